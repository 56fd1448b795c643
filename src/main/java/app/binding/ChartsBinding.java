/*
 * Exposes the four bar charts of a statistics layout as final fields, with no bound variables. The
 * constructor passes 0, the root view and the component to the ViewDataBinding base.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class ChartsBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final BarChart chartLastWeek;
    public final BarChart chartPeriodAvgPrice;
    public final BarChart chartPeriodBagsBurnt;
    public final BarChart chartPeriodMonthsBagsBurnt;

    static {
        NO_ID = 0;
    }

    /**
     * The parameter names differ from the field names. Each chart argument goes to the field with
     * the same suffix, so the argument order matters.
     */
    public ChartsBinding(Object bindingComponent, View root, BarChart lastWeekChart,
                         BarChart periodAvgPriceChart, BarChart periodBagsBurntChart,
                         BarChart periodMonthsBagsBurntChart) {
        super(0, root, bindingComponent);
        this.chartLastWeek = lastWeekChart;
        this.chartPeriodAvgPrice = periodAvgPriceChart;
        this.chartPeriodBagsBurnt = periodBagsBurntChart;
        this.chartPeriodMonthsBagsBurnt = periodMonthsBagsBurntChart;
    }
}
