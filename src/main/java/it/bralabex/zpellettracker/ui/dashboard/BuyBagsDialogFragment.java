/*
 * Builds the buy-bags dialog's view from a data-bound layout, gives it a BagTypeViewModel shared
 * through the host activity, and subscribes three observers that pass error and settings values to
 * handlers. The view model comes lazily from the activity-based suppliers. onCreateView fills
 * binding and registers the observers, getInputLayouts maps keys to the binding's layouts, and
 * onDestroyView drops the binding.
 */
package it.bralabex.zpellettracker.ui.dashboard;

import dialogs.BaseDialogFragment;
import dialogs.PurchaseErrorEventHandler;
import dialogs.PurchaseErrorMessageHandler;
import dialogs.PurchaseSettingsHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.Lazy;

import app.binding.PurchaseFormBinding;
import app.tracker.BagTypeViewModel;
import app.bags3.BagsTypeAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import runtime.Checks;
import kotlin.jvm.JvmClassMappingKt;
import theming.ThemedContext;
import it.bralabex.zpellettracker.R;

public final class BuyBagsDialogFragment extends BaseDialogFragment {
  /**
   * Created on first getValue from the activity's store, extras and factory, so fragments of the
   * same activity share one BagTypeViewModel.
   */
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, JvmClassMappingKt.getKotlinClass(BagTypeViewModel.class), new BuyBagsViewModelStoreSupplier(this), new BuyBagsViewModelOwnerSupplier(this), new BuyBagsViewModelFactorySupplier(this));
  public PurchaseFormBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Checks.checkNotNullParameter(inflater, "inflater");
    // Themed inflater copy; attachToRoot is false because the framework attaches the returned
    // view.
    PurchaseFormBinding binding = (PurchaseFormBinding) DataBindingUtil.inflate(inflater.cloneInContext(new ThemedContext(requireContext(), R.style.Theme_ZPelletTracker)), R.layout.fragment_buy_bags_dialog, container, false, null);
    this.binding = binding;
    Checks.checkNotNull(binding);
    binding.setViewModel((BagTypeViewModel) this.viewModel.getValue());
    ViewDataBinding viewDataBinding = this.binding;
    Checks.checkNotNull(viewDataBinding);
    viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
    this.binding.setAdapter(new BagsTypeAdapter(requireContext()));

    // Same instance the binding received, fetched once for the three subscriptions.
    BagTypeViewModel aViewModel = (BagTypeViewModel) this.viewModel.getValue();
    aViewModel.errorMessage.observe(getViewLifecycleOwner(), new BuyBagsObserver(new PurchaseErrorMessageHandler(this)));
    aViewModel.settingsLiveData.observe(getViewLifecycleOwner(), new BuyBagsObserver(new PurchaseSettingsHandler(this)));
    // Observers follow the view lifecycle and are removed when the view is destroyed.
    aViewModel.errorEvent.observe(getViewLifecycleOwner(), new BuyBagsObserver(new PurchaseErrorEventHandler(this)));

    View root = this.binding.e;
    Checks.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final Map<String, TextInputLayout> getInputLayouts() {
    // Reads binding directly, so call it only while the view exists; after onDestroyView binding
    // is null and this throws NullPointerException.
    return MapsKt.mapOf(new Pair<>("INPUT_PRICE", this.binding.notesLayout), new Pair<>("INPUT_QUANTITY", this.binding.amountLayout), new Pair<>("INPUT_BAG_TYPE", this.binding.bagTypeLayout));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }
}
