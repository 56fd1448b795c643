/*
 * Base binding for a label and value pair of text views fixed at construction, plus a
 * BurnPeriodTotalizer that a concrete subclass assigns through setSummary and renders.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bags2.BurnPeriodTotalizer;

public abstract class AbstractSummaryBinding extends ViewDataBinding {
    public final TextView labelText;
    public BurnPeriodTotalizer summary;
    public final TextView valueText;

    public abstract void setSummary(BurnPeriodTotalizer burnPeriodTotalizer);

    public AbstractSummaryBinding(Object _bindingComponent, View _root, TextView labelText2, TextView valueText2) {
        super(0, _root, _bindingComponent);
        this.labelText = labelText2;
        this.valueText = valueText2;
    }
}
