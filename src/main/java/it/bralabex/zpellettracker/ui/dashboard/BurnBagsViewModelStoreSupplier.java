/*
 * Zero-argument function returning the host activity's ViewModelStore, which scopes the burn-bags
 * dialog's view model to the activity instead of the fragment.
 */
package it.bralabex.zpellettracker.ui.dashboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class BurnBagsViewModelStoreSupplier extends Lambda implements Function0 {
  public final Fragment fragment;

  public BurnBagsViewModelStoreSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Needs an attached fragment, since requireActivity throws otherwise; a null store fails the
    // check.
    ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
    Checks.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
