/*
 * Observes the events that SwipeCallback posts and hands each entry still unhandled to the app
 * repository's delete. It reaches the repository through the activity's Application, cast to
 * AppBasic.
 */
package b4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.bags2.DatedTotalizer;
import it.bralabex.zpellettracker.AppBasic;
import livedata.Event;

/** A swiped history row: its purchase or burn is deleted. */
public final class EntryEventObserver implements Observer<Event<DatedTotalizer>> {
    public final Fragment fragment;

    public EntryEventObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<DatedTotalizer> event) {
        DatedTotalizer entry = event.getContentIfNotHandled();
        // The entry may be a purchase or a burn; both pass through the same delete.
        if (entry != null) {
            ((AppBasic) fragment.requireActivity().getApplication()).getAppRepository().delete(entry);
        }
    }
}
