/*
 * Observes burn-row events and, when an event still has content, opens the burn dialog on that
 * entry through HistoryNavigation.
 */
package b4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.bags2.BagsBurntTotalizer;
import livedata.Event;

/** A tapped history row: its entry opens for editing. */
public final class BurntEventObserver implements Observer<Event<BagsBurntTotalizer>> {
    public final Fragment fragment;

    public BurntEventObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<BagsBurntTotalizer> event) {
        BagsBurntTotalizer entry = event.getContentIfNotHandled();
        if (entry != null) {
            // openBurn stores the entry's quantity as lastQuantity and turns saving off before
            // showing the entry.
            HistoryNavigation.openBurn(fragment, entry);
        }
    }
}
