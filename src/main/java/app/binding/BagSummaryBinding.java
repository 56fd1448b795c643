/*
 * Declares the abstract binding for the bag summary screen. It holds final references to a bar
 * chart, two child floating action buttons, a charts card, an action button, a period toggle group
 * and nine text labels. It also holds the current PeriodFilterViewModel. A concrete subclass
 * supplies every view through the constructor and implements setViewModel, which fills mViewModel
 * so that getViewModel can return it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.tracker.PeriodFilterViewModel;

import it.bralabex.zpellettracker.ui.views.ChildGroupedFloatingActionButton;

public abstract class BagSummaryBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public final ChildGroupedFloatingActionButton childFabOne;

    public final ChildGroupedFloatingActionButton childFabTwo;

    public final CardView chartsCard;

    public final Button actionButton;

    public final TextView averageLabel;

    public final BarChart chartLastWeek;

    public final TextView totalLabel;

    public final MaterialButtonToggleGroup toggleGroup;

    public final TextView boughtLabel;

    public final TextView lastWeekLabel;

    public final TextView expiringLabel;

    public final TextView boughtCountLabel;

    public final TextView burntLabel;

    public final TextView avgPriceLabel;

    public final TextView totalSpentLabel;

    /**
     * Stays null until setViewModel runs. BagSummaryBindingImpl reads it in its update, toggle and
     * click code, and skips all view model work while it is null.
     */
    public PeriodFilterViewModel mViewModel;

    /**
     * Parameters come in a different order from the field declarations, and BagSummaryBindingImpl
     * passes them by position from its bindings array. Reordering them would silently wire views
     * to the wrong fields.
     */
    public BagSummaryBinding(Object _bindingComponent, View _root, BarChart chartLastWeek, ChildGroupedFloatingActionButton childFabOne, ChildGroupedFloatingActionButton childFabTwo, CardView chartsCard,
            Button actionButton, MaterialButtonToggleGroup toggleGroup, TextView avgPriceLabel, TextView lastWeekLabel, TextView boughtLabel, TextView boughtCountLabel, TextView expiringLabel, TextView totalSpentLabel,
            TextView burntLabel , TextView totalLabel, TextView averageLabel) {
        // 13 equals the number of localFieldId cases, 0 through 12, that BagSummaryBindingImpl.k
        // maps to dirty bits.
        super(13, _root, _bindingComponent);
        this.childFabOne = childFabOne;
        this.childFabTwo = childFabTwo;
        this.chartLastWeek = chartLastWeek;
        this.chartsCard = chartsCard;
        this.actionButton = actionButton;
        this.toggleGroup = toggleGroup;
        this.avgPriceLabel = avgPriceLabel;
        this.lastWeekLabel = lastWeekLabel;
        this.boughtLabel = boughtLabel;
        this.boughtCountLabel = boughtCountLabel;
        this.expiringLabel = expiringLabel;
        this.totalSpentLabel = totalSpentLabel;
        this.burntLabel = burntLabel;
        this.totalLabel = totalLabel;
        this.averageLabel = averageLabel;
    }

    /**
     * Implementations must store the model in mViewModel, because getViewModel and the subclass's
     * update code read only that field.
     */
    public abstract void setViewModel(PeriodFilterViewModel viewModel);

    public PeriodFilterViewModel getViewModel() {
        return mViewModel;
    }

}
