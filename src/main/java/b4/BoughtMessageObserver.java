/*
 * Observes the history's purchase message; only the presence of unhandled content counts, and its
 * text is never read.
 */
package b4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import livedata.Event;

/** The history's button: a new entry opens. */
public final class BoughtMessageObserver implements Observer<Event<String>> {
    public final Fragment fragment;

    public BoughtMessageObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<String> event) {
        if (event.getContentIfNotHandled() != null) {
            // A null entry makes openBuy reset the shared view model before the dialog opens.
            HistoryNavigation.openBuy(fragment, null);
        }
    }
}
