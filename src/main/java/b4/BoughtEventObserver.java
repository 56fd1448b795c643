/*
 * Observes purchase-row events and, when an event still has content, opens the buy dialog on that
 * entry through HistoryNavigation.
 */
package b4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.bags2.BagsBoughtTotalizer;
import livedata.Event;

/** A tapped history row: its entry opens for editing. */
public final class BoughtEventObserver implements Observer<Event<BagsBoughtTotalizer>> {
    public final Fragment fragment;

    public BoughtEventObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<BagsBoughtTotalizer> event) {
        // A null here means there is nothing to act on, and then nothing opens.
        BagsBoughtTotalizer entry = event.getContentIfNotHandled();
        if (entry != null) {
            HistoryNavigation.openBuy(fragment, entry);
        }
    }
}
