package it.bralabex.zpellettracker.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.NullaryFunction;

import runtime.Checks;
import runtime.LambdaBase;

public final class BuyBagsViewModelStoreSupplier extends LambdaBase implements NullaryFunction {
  public final Fragment fragment;

  public BuyBagsViewModelStoreSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // requireActivity() throws IllegalStateException if the fragment is not attached, so this must
    // run only after attachment.
    ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
    Checks.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
