/*
 * Builds the charts binding from an inflated layout. It gathers the layout's views into an array
 * indexed through viewIds and hands the four charts to the parent constructor. No variables are
 * bound, so the dirty flags only track whether the first pass is pending: h sets a single bit, g
 * reports it, and e clears it without touching any view.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import it.bralabex.zpellettracker.R;

public final class ChartsBindingImpl extends ChartsBinding {
    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is the root ScrollView and has
     * no entry here; slots 1 to 12 hold the cards, labels and charts in groups of three. A new
     * view needs an id entry here and a larger count in the constructor.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.lastWeekChartCard, 1);
        sparseIntArray.put(R.id.lblLastWeekChart, 2);
        sparseIntArray.put(R.id.chartLastWeek, 3);
        sparseIntArray.put(R.id.periodMonthsBagsBurntChartCard, 4);
        sparseIntArray.put(R.id.lblPeriodMonthsBagsBurntChart, 5);
        sparseIntArray.put(R.id.chartPeriodMonthsBagsBurnt, 6);
        sparseIntArray.put(R.id.periodBagsBurntChartCard, 7);
        sparseIntArray.put(R.id.lblPeriodBagsBurntChart, 8);
        sparseIntArray.put(R.id.chartPeriodBagsBurnt, 9);
        sparseIntArray.put(R.id.periodAvgPriceChartCard, 10);
        sparseIntArray.put(R.id.lblPeriodAvgPriceChart, 11);
        sparseIntArray.put(R.id.chartPeriodAvgPrice, 12);
    }

    /**
     * Starts at -1, so every bit is set and a pass counts as pending even before h runs.
     */
    public long dirtyFlags = -1;

    public ChartsBindingImpl(final DataBindingComponent component, final View widgetsRoot) {
        // The length 13 must exceed the highest slot listed in viewIds (12), or that view has no
        // place in the array.
        final Object[] bindings = ViewDataBinding.j(widgetsRoot, 13, viewIds);

        final BarChart lastWeekChart = (BarChart) bindings[3];
        final BarChart periodAvgPriceChart = (BarChart) bindings[12];
        final BarChart periodBagsBurntChart = (BarChart) bindings[9];
        final BarChart periodMonthsBagsBurntChart = (BarChart) bindings[6];

        // The cards and labels are cast but not kept. Only the charts are passed on and stored.
        final CardView lastWeekChartCard = (CardView) bindings[1];

        final TextView lblLastWeekChart = (TextView) bindings[2];
        final TextView lblPeriodAvgPriceChart = (TextView) bindings[11];
        final TextView lblPeriodBagsBurntChart = (TextView) bindings[8];
        final TextView lblPeriodMonthsBagsBurntChart = (TextView) bindings[5];

        final CardView periodAvgPriceChartCard = (CardView) bindings[10];
        final CardView periodBagsBurntChartCard = (CardView) bindings[7];
        final CardView periodMonthsBagsBurntChartCard = (CardView) bindings[4];

        super(component, widgetsRoot, lastWeekChart, periodAvgPriceChart, periodBagsBurntChart, periodMonthsBagsBurntChart);
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that reads that tag
        // from the view finds this instance.
        widgetsRoot.setTag(R.id.dataBinding, this);
        h();
    }

    /**
     * There are no bound values to push into views, so a pass only resets the flags to 0.
     */
    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit is set: 1 after h, 0 after e.
     */
    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 1 instead of OR-ing, then calls m.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        m();
    }

    /**
     * Returns false for every change, since no observable field is registered here.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
