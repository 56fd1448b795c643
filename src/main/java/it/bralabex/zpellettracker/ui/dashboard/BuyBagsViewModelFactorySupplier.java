package it.bralabex.zpellettracker.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.NullaryFunction;

import runtime.Checks;
import runtime.LambdaBase;

public final class BuyBagsViewModelFactorySupplier extends LambdaBase implements NullaryFunction {
  public final Fragment fragment;

  public BuyBagsViewModelFactorySupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // The factory is the hosting activity's default one. requireActivity() throws
    // IllegalStateException while the fragment is not attached.
    ViewModelProvider.Factory viewModelFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    Checks.checkNotNullExpressionValue(viewModelFactory, "requireActivity().defaultViewModelProviderFactory");
    return viewModelFactory;
  }
}
