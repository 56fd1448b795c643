/*
 * Zero-argument function giving the host activity's default creation extras, so the buy-bags view
 * model is created with the activity's defaults, not the fragment's.
 */
package it.bralabex.zpellettracker.ui.dashboard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BuyBagsViewModelOwnerSupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public BuyBagsViewModelOwnerSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
  }
}
