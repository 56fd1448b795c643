package it.bralabex.zpellettracker.ui.settings;

import androidx.fragment.app.Fragment;

import p4.a_2;

import q4.g_2;

// Second producer of the shared view model, taken from the activity.
public final class ActivityStoreSupplier extends g_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final Object f() {
        // Returned as is, without the f_2.d step the other suppliers apply, and read anew on every
        // call.
        return this.fragment.O().h();
    }

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
