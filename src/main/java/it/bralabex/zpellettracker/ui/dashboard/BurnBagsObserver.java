/*
 * Equality and hashing are delegated to the wrapped function, so two wrappers around the same
 * function compare equal; onChanged forwards each value and drops whatever the function returns.
 */
package it.bralabex.zpellettracker.ui.dashboard;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import runtime.Checks;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
public final class BurnBagsObserver implements Observer, FunctionAdapter {
  public final Function1 function;

  public BurnBagsObserver(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return function;
  }

  @Override
  public final void onChanged(Object p0) {
    function.invoke(p0);
  }

  /**
   * Any Observer that is also a FunctionAdapter counts as equal when its delegate matches,
   * whatever its class; hashCode uses the same function to stay consistent with this.
   */
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
      return false;
    }
    Function<?> otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();
    return Checks.areEqual(function, otherDelegate);
  }

  @Override
  public final int hashCode() {
    return function.hashCode();
  }
}
