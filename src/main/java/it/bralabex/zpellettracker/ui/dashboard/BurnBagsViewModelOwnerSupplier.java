package it.bralabex.zpellettracker.ui.dashboard;

import androidx.fragment.app.Fragment;

import functions.NullaryFunction;

import runtime.LambdaBase;

public final class BurnBagsViewModelOwnerSupplier extends LambdaBase implements NullaryFunction {
  public final Fragment fragment;

  public BurnBagsViewModelOwnerSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // requireActivity() throws IllegalStateException when the fragment has no activity.
    return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
  }
}
