/*
 * Base binding for one bags-burnt row. It keeps four text views fixed at construction. It also
 * holds the BagsBurntTotalizer and BagHistoryViewModel, which a concrete subclass receives through
 * the two abstract setters and renders into those views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bags2.BagsBurntTotalizer;
import app.tracker.BagHistoryViewModel;

public abstract class AbstractBagsBinding extends ViewDataBinding {
    public BagsBurntTotalizer bagsBurnt;
    public final TextView countText;
    public final TextView dateText;
    public final TextView dayText;
    public final TextView priceText;
    public BagHistoryViewModel viewModel;

    public abstract void setBagsBurnt(BagsBurntTotalizer bagsBurntTotalizer);

    public abstract void setViewModel(BagHistoryViewModel bagHistoryViewModel);

    /**
     * The views arrive already inflated; the constructor only stores them in the final fields.
     */
    public AbstractBagsBinding(Object _bindingComponent, View _root, TextView dayText2, TextView priceText2, TextView dateText2, TextView countText2) {
        super(1, _root, _bindingComponent);
        this.dayText = dayText2;
        this.priceText = priceText2;
        this.dateText = dateText2;
        this.countText = countText2;
    }
}
