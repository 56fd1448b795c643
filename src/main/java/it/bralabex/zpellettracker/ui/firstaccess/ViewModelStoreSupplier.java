package it.bralabex.zpellettracker.ui.firstaccess;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import p4.a_2;

import runtime.Checks;
import q4.g_2;

// Supplies the activity's view model store.
public final class ViewModelStoreSupplier extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object f() {
        // Read on each f() call, never at construction, so building the supplier needs no
        // activity.
        ViewModelStore store = this.fragment.O().n();
        Checks.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
