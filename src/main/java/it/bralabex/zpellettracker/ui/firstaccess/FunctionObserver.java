package it.bralabex.zpellettracker.ui.firstaccess;

import androidx.lifecycle.Observer;

import f4.a_2;

import p4.l_2;

import q4.d;
import runtime.Checks;

// Adapts a function to a LiveData observer.
public final class FunctionObserver implements Observer, d {

    public final l_2 function;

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
        // Equality depends only on the wrapped function, not on this class. Any Observer and d
        // holding an equal function matches, and hashCode uses the same function.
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

    public FunctionObserver(l_2 function) {
        this.function = function;
    }
}
