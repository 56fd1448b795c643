/*
 * Observes a LiveData only to keep it active: each value goes to BooleanNoOpAction, which drops
 * it.
 */
package it.bralabex.zpellettracker.ui.settings;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import runtime.Checks;

// Observer that forwards every value to BooleanNoOpAction.
public final class FunctionObserver implements Observer, FunctionAdapter {

    /**
     * Every instance wraps the same singleton, so any two instances compare equal and hash alike.
     */
    public final Function1 function = BooleanNoOpAction.INSTANCE;

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Matches any Observer that is also a FunctionAdapter whose delegate equals
        // BooleanNoOpAction.INSTANCE.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Checks.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
