package it.bralabex.zpellettracker.ui.firstaccess;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Second producer of the shared view model, taken from the activity.
public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // Returned as is, without the f_2.d step the other suppliers apply, and read anew on every
        // call.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
