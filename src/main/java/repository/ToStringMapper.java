/*
 * Maps a Pair of month numbers, start first and end second, to a BurnPeriodSettings; the shared
 * instance serves as a one-argument Kotlin function.
 */
package repository;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.bags2.BurnPeriodSettings;

/**
 * The cold season's start and end month preferences to their BurnPeriodSettings.
 */
public final class ToStringMapper extends Lambda implements Function1 {
    public static final ToStringMapper instance = new ToStringMapper();

    public ToStringMapper() {
        // 1 is the function's arity.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Pair months = (Pair) o;
        return new BurnPeriodSettings((Integer) months.getFirst(), (Integer) months.getSecond());
    }
}
