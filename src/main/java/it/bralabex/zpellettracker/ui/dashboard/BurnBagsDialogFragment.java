/*
 * Builds the burn-bags dialog's view from a data-bound layout, hands it a BagEntryViewModel shared
 * through the host activity, and subscribes observers that pass each LiveData value to a handler.
 * The view model is created lazily from the three activity-based suppliers. onCreateView fills
 * binding and registers the observers, and getInputLayouts exposes the binding's input layouts by
 * key. onDestroyView drops the binding, so code that reads binding holds only between those two
 * calls.
 */
package it.bralabex.zpellettracker.ui.dashboard;

import dialogs.BagItemHandler;
import dialogs.BagSearchResultsHandler;
import dialogs.BaseDialogFragment;
import dialogs.ErrorEventHandler;
import dialogs.ErrorMessageHandler;
import dialogs.SettingsHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;
import kotlin.Lazy;

import app.binding.BagFormBinding;
import app.tracker.BagEntryViewModel;
import app.tracker.ExpenseItemsHandler;
import app.bags3.BagsTypeAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import runtime.Checks;
import kotlin.jvm.JvmClassMappingKt;
import theming.ThemedContext;
import it.bralabex.zpellettracker.R;

public final class BurnBagsDialogFragment extends BaseDialogFragment {
  /**
   * Resolved on first getValue; store, creation extras and factory all come from the activity, so
   * every fragment of that activity asking for BagEntryViewModel gets one instance.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(BagEntryViewModel.class), new BurnBagsViewModelStoreSupplier(this), new BurnBagsViewModelOwnerSupplier(this), new BurnBagsViewModelFactorySupplier(this));
  public BagFormBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Checks.checkNotNullParameter(inflater, "inflater");
    // Inflates through a copy of the inflater bound to the themed context, with attachToRoot false
    // because the fragment framework attaches the returned view itself.
    BagFormBinding binding = (BagFormBinding) DataBindingUtil.inflate(inflater.cloneInContext(new ThemedContext(requireContext(), R.style.Theme_ZPelletTracker)), R.layout.fragment_burn_bags_dialog, container, false, null);
    this.binding = binding;
    Checks.checkNotNull(binding);
    binding.setViewModel(getViewModel());
    ViewDataBinding viewDataBinding = this.binding;
    Checks.checkNotNull(viewDataBinding);
    // Without a lifecycle owner the layout's LiveData expressions would not refresh.
    viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
    this.binding.setAdapter(new BagsTypeAdapter(requireContext()));

    // Each observer is tied to the view lifecycle, so it stops receiving values and is removed
    // when the view is destroyed.
    getViewModel().errorMessage.observe(getViewLifecycleOwner(), new BurnBagsObserver(new ErrorMessageHandler(this)));
    getViewModel().settingsLiveData.observe(getViewLifecycleOwner(), new BurnBagsObserver(new SettingsHandler(this)));
    getViewModel().errorEvent.observe(getViewLifecycleOwner(), new BurnBagsObserver(new ErrorEventHandler(this)));
    // Derives a second stream from settingsLiveData through ExpenseItemsHandler and hands each
    // derived value to BagItemHandler.
    Transformations.map(getViewModel().settingsLiveData, new ExpenseItemsHandler(getViewModel())).observe(getViewLifecycleOwner(), new BurnBagsObserver(BagItemHandler.INSTANCE));
    getViewModel().bagSearchResults.observe(getViewLifecycleOwner(), new BurnBagsObserver(BagSearchResultsHandler.INSTANCE));

    View root = this.binding.e;
    Checks.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  /**
   * Two keys share each layout; after onDestroyView the map is still built, with every value null
   * instead of a thrown exception.
   */
  @Override
  public final Map<String, TextInputLayout> getInputLayouts() {
    return MapsKt.mapOf(new Pair<>("INPUT_QUANTITY_ZERO", this.binding != null ? this.binding.notesLayout : null), new Pair<>("INPUT_QUANTITY_EXCEED", this.binding != null ? this.binding.notesLayout : null), new Pair<>("INPUT_DATE_TO", this.binding != null ? this.binding.priceLayout : null), new Pair<>("INPUT_FROM_TO_EXCEED", this.binding != null ? this.binding.priceLayout : null));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing binding lets the view hierarchy be freed while the fragment itself lives on.
    this.binding = null;
  }

  /**
   * Goes through the lazy on every call; the first call creates or fetches the shared instance and
   * needs the fragment attached to its activity.
   */
  public final BagEntryViewModel getViewModel() {
    return (BagEntryViewModel) viewModel.getValue();
  }
}
