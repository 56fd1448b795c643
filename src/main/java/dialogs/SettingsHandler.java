/*
 * A Kotlin one-argument function fed with a list of bag-type items. On each call it fetches the
 * dropdown adapter through a supplier and replaces the adapter's items with a copy of the list.
 * The supplier reads the dialog's binding at call time, so a call with no binding, or with a null
 * value, changes nothing.
 */
package dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.bags2.BagTypeEntity;
import app.bags3.BagsTypeAdapter;
import it.bralabex.zpellettracker.ui.dashboard.BurnBagsDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The items of a dialog's bag-type dropdown: here the stock per bag type of the burn dialog. */
public class SettingsHandler extends Lambda implements Function1 {
    private final Supplier<BagsTypeAdapter> adapter;

    public SettingsHandler(BurnBagsDialogFragment dialog) {
        // The lambda reads dialog.binding on each call, not once at construction.
        this(() -> dialog.binding == null ? null : dialog.binding.adapter);
    }

    SettingsHandler(Supplier<BagsTypeAdapter> adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        BagsTypeAdapter dropdown = adapter.get();
        if (dropdown != null && value != null) {
            // A new list, so later changes to the observed list do not reach the adapter.
            dropdown.setItems(new ArrayList<>((List<BagTypeEntity>) value));
            // Tells the dropdown to redraw with the new items.
            dropdown.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
