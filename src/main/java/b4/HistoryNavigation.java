package b4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.bags2.BagsBoughtTotalizer;
import app.bags2.BagsBurntTotalizer;
import app.tracker.BagEntryViewModel;
import app.tracker.BagTypeViewModel;
import it.bralabex.zpellettracker.R;

/**
 * Opens the buy or burn dialog from the history, for a new entry or for an entry to edit, through
 * the view models the dialogs share with the activity.
 */
final class HistoryNavigation {

    private HistoryNavigation() {
    }

    static void openBuy(Fragment fragment, BagsBoughtTotalizer entry) {
        BagTypeViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(BagTypeViewModel.class);
        if (entry == null) {
            viewModel.reset();
        } else {
            viewModel.bagLiveData.setValue(entry);
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.navigation_buy_dialog);
    }

    static void openBurn(Fragment fragment, BagsBurntTotalizer entry) {
        BagEntryViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(BagEntryViewModel.class);
        if (entry == null) {
            viewModel.reset();
        } else {
            // the entry's own bags are back in stock while it is edited
            viewModel.lastQuantity = entry.bagsBurnt.quantity;
            viewModel.isSaveEnabled.setValue(false);
            viewModel.bagItemLiveData.setValue(entry);
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.navigation_burn_dialog);
    }
}
