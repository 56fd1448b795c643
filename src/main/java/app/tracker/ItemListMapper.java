package app.tracker;

import runtime.Checks;

import java.util.List;

public final class ItemListMapper extends q4.g_2 implements p4.l_2 {
    public static final ItemListMapper INSTANCE = new ItemListMapper();

    /**
     * Hands the list unchanged to r0.a_2.b.
     */
    @Override
    public final Object e(Object obj) {
        List list = (List) obj;
        Checks.checkNotNullParameter(list, "it");
        return r0.a_2.b(list);
    }

    public ItemListMapper() {
        super(1);
    }
}
