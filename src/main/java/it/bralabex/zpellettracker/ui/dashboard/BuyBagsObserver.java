package it.bralabex.zpellettracker.ui.dashboard;

import androidx.lifecycle.Observer;

import core.FunctionMarker;

import functions.UnaryFunction;

import runtime.FunctionDelegateHolder;
import runtime.Checks;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
public final class BuyBagsObserver implements Observer, FunctionDelegateHolder {
  public final UnaryFunction function;

  public BuyBagsObserver(UnaryFunction function) {
    this.function = function;
  }

  @Override
  public final FunctionMarker<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final void onChanged(Object p0) {
    function.apply(p0);
  }

  /**
   * Equality ignores the concrete class: any Observer that is also a FunctionDelegateHolder with
   * an equal function matches.
   */
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Observer) || !(other instanceof FunctionDelegateHolder)) {
      return false;
    }
    FunctionMarker<?> otherDelegate = ((FunctionDelegateHolder) other).getFunctionDelegate();
    return Checks.areEqual(function, otherDelegate);
  }

  /**
   * Hashes the function alone, which keeps it consistent with equals.
   */
  @Override
  public final int hashCode() {
    return function.hashCode();
  }
}
