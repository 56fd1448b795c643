/*
 * Maps a non-null list through Converters.convert; the single INSTANCE is shared.
 */
package app.tracker;

import runtime.Checks;

import java.util.List;

import app.converters.Converters;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemListMapper extends Lambda implements Function1 {
    public static final ItemListMapper INSTANCE = new ItemListMapper();

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list fails here, before conversion is attempted.
        Checks.checkNotNullParameter(list, "it");
        return Converters.convert(list);
    }

    public ItemListMapper() {
        super(1);
    }
}
