/*
 * A one-argument Kotlin function kept as one shared INSTANCE: given burn-period settings, it
 * returns the period that contains the moment of the call.
 */
package app.tracker;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bags2.BurnPeriodSettings;

/**
 * The season settings to the season of today.
 */
public final class BagListMapper extends Lambda implements Function1 {
    public static final BagListMapper INSTANCE = new BagListMapper();

    public BagListMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The date is taken at each call, so the same settings can map to another period on a
        // later day.
        return ((BurnPeriodSettings) o).getPeriodForDate(new Date());
    }
}
