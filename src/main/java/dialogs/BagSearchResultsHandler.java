package dialogs;

/** The burn dialog's name for BagItemHandler, for its season settings. */
public final class BagSearchResultsHandler extends BagItemHandler {
    public static final BagSearchResultsHandler INSTANCE = new BagSearchResultsHandler();
}
