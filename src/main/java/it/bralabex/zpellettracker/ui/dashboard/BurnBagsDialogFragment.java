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

import androidx.activity.l_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import app.binding.BagFormBinding;
import app.tracker.BagEntryViewModel;
import app.tracker.ExpenseItemsHandler;
import app.bags3.BagsTypeAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import collections.MapSupport;
import kotlin.Pair;
import runtime.Checks;
import runtime.ClassReferences;
import theming.ThemedContext;

/**
 * Dialog built on fragment_burn_bags_dialog. Its BagEntryViewModel comes from l_2.w, whose store,
 * extras and factory suppliers all read from the hosting activity.
 */
public final class BurnBagsDialogFragment extends BaseDialogFragment {
  public final i0_2 viewModel = l_2.w(this, ClassReferences.forClass(BagEntryViewModel.class), new BurnBagsViewModelStoreSupplier(this), new BurnBagsViewModelOwnerSupplier(this), new BurnBagsViewModelFactorySupplier(this));
  public BagFormBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Checks.checkNotNullParameter(inflater, "inflater");
    // Cloning the inflater onto a ThemedContext makes the layout resolve its attributes against
    // Theme_ZPelletTracker. Passing false leaves adding the root to the caller.
    BagFormBinding binding = (BagFormBinding) DataBindingUtil.inflate(inflater.cloneInContext(new ThemedContext(g(), it.bralabex.zpellettracker.R.style.Theme_ZPelletTracker)), it.bralabex.zpellettracker.R.layout.fragment_burn_bags_dialog, container, false, null);
    this.binding = binding;
    Checks.checkNotNull(binding);
    binding.setViewModel(getViewModel());
    ViewDataBinding viewDataBinding = this.binding;
    Checks.checkNotNull(viewDataBinding);
    viewDataBinding.o(q());
    this.binding.setAdapter(new BagsTypeAdapter(j()));

    // Every observer uses q() as owner. settingsLiveData feeds two of them: SettingsHandler
    // directly, and BagItemHandler through the source built with ExpenseItemsHandler.
    getViewModel().errorMessage.observe(q(), new BurnBagsObserver(new ErrorMessageHandler(this)));
    getViewModel().settingsLiveData.observe(q(), new BurnBagsObserver(new SettingsHandler(this)));
    getViewModel().errorEvent.observe(q(), new BurnBagsObserver(new ErrorEventHandler(this)));
    g0_2.a(getViewModel().settingsLiveData, new ExpenseItemsHandler(getViewModel())).observe(q(), new BurnBagsObserver(BagItemHandler.INSTANCE));
    getViewModel().bagSearchResults.observe(q(), new BurnBagsObserver(BagSearchResultsHandler.INSTANCE));

    View root = this.binding.e;
    Checks.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  /**
   * Two error codes share each layout. Once the binding is cleared, the values are null instead of
   * throwing.
   */
  @Override
  public final Map<String, TextInputLayout> getInputLayouts() {
    return MapSupport.ofPairs(new Pair<>("INPUT_QUANTITY_ZERO", this.binding != null ? this.binding.notesLayout : null), new Pair<>("INPUT_QUANTITY_EXCEED", this.binding != null ? this.binding.notesLayout : null), new Pair<>("INPUT_DATE_TO", this.binding != null ? this.binding.priceLayout : null), new Pair<>("INPUT_FROM_TO_EXCEED", this.binding != null ? this.binding.priceLayout : null));
  }

  @Override
  public final void C() {
    super.C();
    this.binding = null;
  }

  public final BagEntryViewModel getViewModel() {
    return (BagEntryViewModel) viewModel.a();
  }
}
