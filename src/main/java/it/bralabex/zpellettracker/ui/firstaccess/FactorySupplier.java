/*
 * Returns the host activity's default view model factory each time it is invoked, for use as the
 * factory producer in createViewModelLazy.
 */
package it.bralabex.zpellettracker.ui.firstaccess;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import runtime.Checks;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory.
public final class FactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // Read lazily, when the view model is first requested; requireActivity throws
        // IllegalStateException if the fragment is detached at that moment.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Checks.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }


    public FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
