/*
 * Zero-argument function returning the host activity's default ViewModel factory, used by the
 * burn-bags dialog's lazy view model.
 */
package it.bralabex.zpellettracker.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class BurnBagsViewModelFactorySupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public BurnBagsViewModelFactorySupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached; the check
    // fails fast if no factory comes back.
    ViewModelProvider.Factory viewModelFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    Checks.checkNotNullExpressionValue(viewModelFactory, "requireActivity().defaultViewModelProviderFactory");
    return viewModelFactory;
  }
}
