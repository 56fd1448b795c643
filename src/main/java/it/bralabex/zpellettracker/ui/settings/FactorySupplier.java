package it.bralabex.zpellettracker.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import p4.a_2;

import runtime.Checks;
import q4.g_2;

// Supplies the activity's default view model factory.
public final class FactorySupplier extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object f() {
        // Fetched on every f() call rather than stored, so the factory reflects the activity at
        // the time of the call.
        ViewModelProvider.Factory factory = this.fragment.O().x();
        Checks.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }


    public FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
