package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bags2.BagsBoughtTotalizer;
import app.tracker.BagHistoryViewModel;

/**
 * The binding of a purchase row of the history, like AbstractBagsBinding for a burn.
 */
public abstract class AbstractPurchaseBinding extends ViewDataBinding {
    public BagsBoughtTotalizer bagsBought;
    public final TextView dayText;
    public final TextView priceText;
    public final TextView bagTypeText;
    public final TextView dateText;
    public final TextView countText;
    public final TextView totalText;
    public BagHistoryViewModel viewModel;

    public abstract void setBagsBought(BagsBoughtTotalizer bagsBoughtTotalizer);

    public abstract void setViewModel(BagHistoryViewModel bagHistoryViewModel);

    /** The views in the order day, unit price, bag type, date, count, total price. */
    public AbstractPurchaseBinding(Object _bindingComponent, View _root, TextView dayText, TextView priceText, TextView bagTypeText,
                                   TextView dateText, TextView countText, TextView totalText) {
        super(1, _root, _bindingComponent);
        this.dayText = dayText;
        this.priceText = priceText;
        this.bagTypeText = bagTypeText;
        this.dateText = dateText;
        this.countText = countText;
        this.totalText = totalText;
    }
}
