package dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps a dialog's live data observed while the dialog is open (the burn form reads the season
 * and sets the bag type of a new burn through them); the values themselves need nothing more.
 */
public class BagItemHandler extends Lambda implements Function1 {
    public static final BagItemHandler INSTANCE = new BagItemHandler();

    public BagItemHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
