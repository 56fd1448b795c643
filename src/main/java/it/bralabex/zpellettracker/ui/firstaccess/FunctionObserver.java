/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, calling it with each changed value
 * and discarding its result.
 */
package it.bralabex.zpellettracker.ui.firstaccess;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import runtime.Checks;

// Adapts a function to a LiveData observer.
public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Equality follows the wrapped function, so two adapters around the same function count as the
     * same observer; any Observer that is also a FunctionAdapter can compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Checks.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Kept consistent with equals by hashing the same function.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }
}
