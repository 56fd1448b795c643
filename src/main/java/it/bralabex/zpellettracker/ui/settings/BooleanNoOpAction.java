package it.bralabex.zpellettracker.ui.settings;

import f4.h_2;

import p4.l_2;

import q4.g_2;

/**
 * Stateless shared instance, so every settings FunctionObserver holds this same function.
 */
public final class BooleanNoOpAction extends g_2 implements l_2 {
    public static final BooleanNoOpAction INSTANCE = new BooleanNoOpAction();

    @Override
    public final Object e(Object p1) {
        // The cast only checks the type; the value itself is ignored.
        Boolean value = (Boolean) p1;
        return h_2.a;
    }

    public BooleanNoOpAction() {
        super(1);
    }

}
