package it.bralabex.zpellettracker.ui.settings;

import androidx.lifecycle.Observer;

import f4.a_2;

import p4.l_2;

import q4.d;
import runtime.Checks;

// Observer that forwards every value to BooleanNoOpAction.
public final class FunctionObserver implements Observer, d {

    /**
     * Always the shared instance, so all observers of this class equal one another and share one
     * hashCode.
     */
    public final l_2 function = BooleanNoOpAction.INSTANCE;

    @Override
    public final a_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.e(p0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof Observer && other instanceof d) {
            result = Checks.areEqual(this.function, ((d) other).a());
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
