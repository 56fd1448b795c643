package it.bralabex.zpellettracker.ui.settings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared instance, so every settings FunctionObserver holds this same function.
 */
public final class BooleanNoOpAction extends Lambda implements Function1 {
    public static final BooleanNoOpAction INSTANCE = new BooleanNoOpAction();

    @Override
    public final Object invoke(Object p1) {
        // The cast only checks the type; the value itself is ignored.
        Boolean value = (Boolean) p1;
        return Unit.INSTANCE;
    }

    public BooleanNoOpAction() {
        super(1);
    }

}
