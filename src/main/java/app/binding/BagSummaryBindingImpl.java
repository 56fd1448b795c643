/*
 * Binds the bag summary layout to a PeriodFilterViewModel with a dirty-bit scheme. Each tracked
 * value owns one bit of mDirtyFlags, which k() sets when that value reports a change. setViewModel
 * adds 0x2000 and h() sets 0x4000, and both of those bits appear in every section mask. e() takes
 * and clears the flags, rebuilds only the derived strings and booleans whose bits are set, then
 * pushes them into the views. In the other direction, toggle selections are written back into
 * periodFilter, and clicks on the charts card and the two child buttons post Event values on the
 * view model.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.tracker.PeriodFilterViewModel;
import app.tracker.BagListMapper;
import app.tracker.EstimatedRunOutMapper;
import app.tracker.AveragePriceFormatter;
import app.tracker.SumCostMapper;
import app.tracker.SumWeightedCostMapper;
import app.tracker.SumQuantityMapper;
import app.tracker.SumLastWeekMapper;
import app.tracker.SumWeightedQuantityMapper;
import app.tracker.NetQuantityMapper;
import app.tracker.TotalCostFormatter;

import app.bags2.BurnPeriod;
import app.bags3.BindingAdapters;
import app.bags3.ToggleChangeListener;
import app.binding2.TextBindingAdapter;
import livedata.CombinedLiveData;
import livedata.Event;
import livedata.TripleLiveData;
import app.listeners.ClickListener;
import app.converters.Converters;
import settings.StringPref;

import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.ui.views.ChildGroupedFloatingActionButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class BagSummaryBindingImpl extends BagSummaryBinding implements ClickListener.ClickCallback {

    // Ids of the layout views that have no binding expressions, mapped to their binding index
    public static final SparseIntArray sparseIdMap = new SparseIntArray();

    /**
     * The id given to each ClickListener comes back to onClick as sourceId: 1 for the charts card,
     * 2 for burn, 3 for add.
     */
    public final ClickListener onChartsClick;

    public final ClickListener onBurnClick;

    public final ClickListener onAddClick;

    /**
     * Attached to the toggle group only in a 0x4000 pass of e(). It writes the current selection
     * into periodFilter only when both the view model and that LiveData are non-null.
     */
    public final InverseBindingListener textAttrChanged;

    static {
        sparseIdMap.put(R.id.toggleButtonAlways, 15);
        sparseIdMap.put(R.id.bagBoughtCard, 16);
        sparseIdMap.put(R.id.lblBagBought, 17);
        sparseIdMap.put(R.id.bagBurntCard, 18);
        sparseIdMap.put(R.id.lblBagBurnt, 19);
        sparseIdMap.put(R.id.guideline1, 20);
        sparseIdMap.put(R.id.bagsRemainingCard, 21);
        sparseIdMap.put(R.id.lblBagsRemaining, 22);
        sparseIdMap.put(R.id.totalSpentCard, 23);
        sparseIdMap.put(R.id.lblTotalSpent, 24);
        sparseIdMap.put(R.id.lblLastWeekChart, 25);
        sparseIdMap.put(R.id.chartLastWeek, 26);
        sparseIdMap.put(R.id.fabAdd, 27);
    }

    /**
     * -1 sets every bit until the constructor's h() call replaces it with 0x4000. Every read and
     * write of this field in the class is done under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public BagSummaryBindingImpl( final DataBindingComponent bindingComponent, final View root) {
        // The private constructor reads the resulting array by slot, from 0 up to 27.
        this(bindingComponent, root, ViewDataBinding.j(root, 28, sparseIdMap));
    }

    private BagSummaryBindingImpl( final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots follow the casts: 0 is the CoordinatorLayout root, 1 to 14 are the bound views,
        // and 26 is the chart, whose id is also in sparseIdMap.
        super(bindingComponent, root, (BarChart) bindings[26],
                (ChildGroupedFloatingActionButton) bindings[13], (ChildGroupedFloatingActionButton) bindings[14],
                (CardView) bindings[11], (Button) bindings[2], (MaterialButtonToggleGroup) bindings[1],
                (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[9]);

        // Pushes the selection of the toggle group back into the view model
        this.textAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the selection before checking the model, so the toggle group is queried
                // even when there is nowhere to store the result.
                String toggleGroupToggleSelection = BindingAdapters.getToggleSelection(toggleGroup);
                PeriodFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> periodFilterLive = viewModel.periodFilter;
                    if (periodFilterLive != null) {
                        periodFilterLive.setValue(toggleGroupToggleSelection);
                    }
                }
            }
        };

        // Each bound view and the root layout get a null tag before the binding itself is stored
        // on the root.
        this.childFabOne.setTag(null);
        this.childFabTwo.setTag(null);
        this.chartsCard.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.toggleGroup.setTag(null);
        this.avgPriceLabel.setTag(null);
        this.lastWeekLabel.setTag(null);
        this.boughtLabel.setTag(null);
        this.boughtCountLabel.setTag(null);
        this.expiringLabel.setTag(null);
        this.totalSpentLabel.setTag(null);
        this.burntLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.averageLabel.setTag(null);
        // After this, getTag(R.id.dataBinding) on the root view returns this binding.
        root.setTag(R.id.dataBinding, this);
        // The two FAB listeners are created out of id order: onAddClick gets 3 and onBurnClick
        // gets 2, as the onClick switch expects.
        this.onChartsClick = new ClickListener(this, 1);
        this.onAddClick = new ClickListener(this, 3);
        this.onBurnClick = new ClickListener(this, 2);
        // Requests the first full pass; the click and toggle listeners in e() are attached only
        // when that 0x4000 bit is present.
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
                mDirtyFlags = 0x4000L;
        }
        m();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k( final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelCountLive(fieldId);
            case 2 :
                return onChangeViewModelFilterLive(fieldId);
            case 3 :
                return onChangeViewModelPeriodFilter(fieldId);
            case 4 :
                return onChangeViewModelBagListLive(fieldId);
            case 5 :
                return onChangeViewModelCombineLive(fieldId);
            case 6 :
                return onChangeViewModelCombineLive2(fieldId);
            case 7 :
                return onChangeViewModelEstimatedRunOutLive(fieldId);
            case 8 :
                return onChangeViewModelLastWeekLive(fieldId);
            case 9 :
                return onChangeViewModelBagsBoughtLive(fieldId);
            case 10 :
                return onChangeViewModelTotalCostLive(fieldId);
            case 11 :
                return onChangeViewModelListLive(fieldId);
            case 12 :
                return onChangeViewModelLastWeekLive2(fieldId);
        }
        return false;
    }

    /**
     * Every onChangeViewModel* method below has this shape: fieldId 0 ORs one bit in under the
     * lock and returns true. Here bit 0x2 rebuilds only boughtCountLabel.
     */
    public final boolean onChangeViewModelCountLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes the action button text from the filter mapping.
     */
    public final boolean onChangeViewModelFilterLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the toggle group selection in e().
     */
    public final boolean onChangeViewModelPeriodFilter( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x10 recomputes the burnt amount and picks which burnt text to build.
     */
    public final boolean onChangeViewModelBagListLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCombineLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCombineLive2( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEstimatedRunOutLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes lastWeekLabel from the summed cost.
     */
    public final boolean onChangeViewModelLastWeekLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBagsBoughtLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x400 feeds totalSpentLabel through the 0x6c00 mask.
     */
    public final boolean onChangeViewModelTotalCostLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x800 belongs to listLive. It lies in both 0x6c00 and 0x7800, so one change rebuilds
     * both totalSpentLabel and totalLabel.
     */
    public final boolean onChangeViewModelListLive( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 rebuilds only totalLabel.
     */
    public final boolean onChangeViewModelLastWeekLive2( final int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final PeriodFilterViewModel Variable) {
        this.mViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        d(5);
        m();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Bits that k() sets while this pass runs
        // are then kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. A null model leaves every derived LiveData null, so each text below stays
        // null and each boolean stays false.
        PeriodFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterLiveD = null;
        java.lang.String toggleGroupToggleSelection = null;
        boolean viewModelBagsCountLiveDDouble0_0Boolean01 = false;
        java.lang.String s = null;
        java.lang.String viewModelNetQuantityText = null;
        boolean javaLangStringEstimatedExpirygetRootStringResourcesGetStringR_StringEstimated_expiring_date = false;
        java.lang.String viewModelSumCostText = null;
        java.lang.String viewModelCombineLive2D = null;
        boolean viewModelBagsCountLiveDDouble0_0 = false;
        java.lang.String totalSpentText = null;
        java.lang.String javaLangStringToComBagBoughtFormatViewModelWeekCountLiveDString = null;
        java.lang.String viewModelTotalCostD = null;
        double constantD3 = 0;
        java.lang.String totalText = null;
        // 0x7fff covers bits 0x1 through 0x4000. When none is set, no view model value is read at
        // all.
        if ((dirtyFlags & 0x7fffL) != 0) {
                // Each section's mask is its own bit plus 0x2000 (new model) and 0x4000 (full
                // refresh). Here the flag is true only when net quantity is above 0.0; 0.0 gives
                // false.
                if ((dirtyFlags & 0x6001L) != 0) {
                        // Each pass through this section builds a new Transformations.map over a
                        // new CombinedLiveData of itemsLive and countLive.
                        LiveData viewModelNetQuantity = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.itemsLive, viewModel.countLive), NetQuantityMapper.INSTANCE) : null;
                        p(0, viewModelNetQuantity);
                        viewModelBagsCountLiveDDouble0_0 = ViewDataBinding.n((viewModelNetQuantity != null) ? (Double) viewModelNetQuantity.getValue() : null) > 0.0;
                }
                if ((dirtyFlags & 0x6002L) != 0) {
                        LiveData viewModelNetQuantity = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.itemsLive, viewModel.countLive), NetQuantityMapper.INSTANCE) : null;
                        p(1, viewModelNetQuantity);
                        // This is the same net quantity as above, formatted with formatNumber(…,
                        // 2) for boughtCountLabel. Its bit 0x2 is separate from 0x1, so either bit
                        // alone recomputes only its own use.
                        viewModelNetQuantityText = Converters.formatNumber(ViewDataBinding.n((viewModelNetQuantity != null) ? (Double) viewModelNetQuantity.getValue() : null), 2);
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                        LiveData viewModelFilter = (viewModel != null) ? Transformations.map(viewModel.filterLive, BagListMapper.INSTANCE) : null;
                        p(2, viewModelFilter);
                        BurnPeriod viewModelFilterLiveD2 = (viewModelFilter != null) ? (BurnPeriod) viewModelFilter.getValue() : null;
                        // The mapped BurnPeriod reaches actionButton through toString(), and a
                        // null value gives null text.
                        viewModelFilterLiveD = (viewModelFilterLiveD2 != null) ? viewModelFilterLiveD2.toString() : null;
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                        MutableLiveData<String> periodFilterLive = (viewModel != null) ? viewModel.periodFilter : null;
                        p(3, periodFilterLive);
                        // periodFilter is read directly rather than mapped, and its value selects
                        // the toggle button.
                        toggleGroupToggleSelection = (periodFilterLive != null) ? periodFilterLive.getValue() : null;
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                        LiveData viewModelBurnt = (viewModel != null) ? Transformations.map(viewModel.countLive, SumLastWeekMapper.INSTANCE) : null;
                        p(4, viewModelBurnt);
                        // The burnt amount comes from countLive through SumLastWeekMapper, and
                        // exactly 1.0 selects the singular text. For example, 1.0 sets 0x10000,
                        // while 3.0 sets 0x8000, so the step after this block formats 3.0 into
                        // n_bags_burnt.
                        constantD3 = ViewDataBinding.n((viewModelBurnt != null) ? (Double) viewModelBurnt.getValue() : null);
                        viewModelBagsCountLiveDDouble0_0Boolean01 = (constantD3 == 1.0);
                        if((dirtyFlags & 0x6010L) != 0) {
                            // Marks which of the two burnt-bags texts has to be built
                            if(viewModelBagsCountLiveDDouble0_0Boolean01) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                        // Combines buildPeriodFilter(), itemsLive and settingsLive in a
                        // TripleLiveData, then places the formatted average price into the
                        // bag_avg_price resource.
                        LiveData viewModelAveragePrice = (viewModel != null) ? Transformations.map(new TripleLiveData<>(viewModel.buildPeriodFilter(), viewModel.itemsLive, viewModel.settingsLive), AveragePriceFormatter.INSTANCE) : null;
                        p(5, viewModelAveragePrice);
                        String viewModelCombineLiveD2 = (viewModelAveragePrice != null) ? (String) viewModelAveragePrice.getValue() : null;
                        javaLangStringToComBagBoughtFormatViewModelWeekCountLiveDString = avgPriceLabel.getResources().getString(R.string.bag_avg_price, viewModelCombineLiveD2);
                }
                if ((dirtyFlags & 0x6040L) != 0) {
                        LiveData viewModelTotalCost = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.buildPeriodFilter(), viewModel.itemsLive), TotalCostFormatter.INSTANCE) : null;
                        p(6, viewModelTotalCost);
                        // The total cost string goes unchanged to averageLabel.
                        viewModelTotalCostD = (viewModelTotalCost != null) ? (String) viewModelTotalCost.getValue() : null;
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                        // Pairs countLive with the same net-quantity mapping used above, then maps
                        // the pair through EstimatedRunOutMapper.
                        LiveData viewModelRunOut = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.countLive, Transformations.map(new CombinedLiveData<>(viewModel.itemsLive, viewModel.countLive), NetQuantityMapper.INSTANCE)), EstimatedRunOutMapper.INSTANCE) : null;
                        p(7, viewModelRunOut);
                        String viewModelRunOutD = (viewModelRunOut != null) ? (String) viewModelRunOut.getValue() : null;
                        // The run-out string fills estimated_expiring_day, and the boolean on the
                        // next line decides whether expiringLabel is visible or gone.
                        s = expiringLabel.getResources().getString(R.string.estimated_expiring_day, viewModelRunOutD);
                        javaLangStringEstimatedExpirygetRootStringResourcesGetStringR_StringEstimated_expiring_date = (viewModelRunOutD != "");
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                        LiveData viewModelSumCost = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.buildPeriodFilter(), viewModel.itemsLive), SumCostMapper.INSTANCE) : null;
                        p(8, viewModelSumCost);
                        // The summed cost for the period becomes lastWeekLabel's text.
                        viewModelSumCostText = Converters.formatNumber(ViewDataBinding.n((viewModelSumCost != null) ? (Double) viewModelSumCost.getValue() : null), 2);
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                        LiveData viewModelSumQuantity = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.buildPeriodFilter(), viewModel.countLive), SumQuantityMapper.INSTANCE) : null;
                        p(9, viewModelSumQuantity);
                        // The summed quantity for the period becomes boughtLabel's text.
                        viewModelCombineLive2D = Converters.formatNumber(ViewDataBinding.n((viewModelSumQuantity != null) ? (Double) viewModelSumQuantity.getValue() : null), 2);
                }
                // Declared outside its block because the 0x7c00 block below appends to it whenever
                // a 0x6c00 bit is set.
                java.lang.String viewModelTotalCostLiveConvertersFormatNumberViewModelTotalCostLiveD2ToString = null;
                if ((dirtyFlags & 0x6c00L) != 0) {
                        LiveData viewModelWeightedCost = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.buildPeriodFilter(), viewModel.itemsLive), SumWeightedCostMapper.INSTANCE) : null;
                        p(10, viewModelWeightedCost);
                        // The formatted weighted cost gets a trailing space so the listLive value
                        // can be appended after it.
                        viewModelTotalCostLiveConvertersFormatNumberViewModelTotalCostLiveD2ToString = Converters.formatNumber(ViewDataBinding.n((viewModelWeightedCost != null) ? (Double) viewModelWeightedCost.getValue() : null), 2).concat(" ");
                }
                java.lang.String viewModelListLiveD = null;
                // 0x7c00 is the union of 0x6c00 and 0x7800, so the preference value is read
                // whenever either totalSpentLabel or totalLabel needs it.
                if ((dirtyFlags & 0x7c00L) != 0) {
                        StringPref viewModelListLive = (viewModel != null) ? viewModel.listLive : null;
                        p(11, viewModelListLive);
                        viewModelListLiveD = (viewModelListLive != null) ? viewModelListLive.getValue() : null;
                        // Built only when a 0x6c00 bit is set; when only 0x1000 changed it stays
                        // null, and totalSpentLabel is not touched then. For example, "12.50 "
                        // plus a preference value "abc" gives "12.50 abc", while a null preference
                        // value is appended as "null".
                        totalSpentText = ((dirtyFlags & 0x6c00L) != 0) ? viewModelTotalCostLiveConvertersFormatNumberViewModelTotalCostLiveD2ToString + viewModelListLiveD : null;
                }
                if ((dirtyFlags & 0x7800L) != 0) {
                        LiveData viewModelWeightedQuantity = (viewModel != null) ? Transformations.map(new CombinedLiveData<>(viewModel.buildPeriodFilter(), viewModel.countLive), SumWeightedQuantityMapper.INSTANCE) : null;
                        p(12, viewModelWeightedQuantity);
                        // Weighted quantity gets the same space-and-preference suffix.
                        // viewModelListLiveD is always filled here because 0x7800 lies inside
                        // 0x7c00.
                        totalText = Converters.formatNumber(ViewDataBinding.n((viewModelWeightedQuantity != null) ? (Double) viewModelWeightedQuantity.getValue() : null), 2).concat(" ") + viewModelListLiveD;
                }
        }
        java.lang.String javaLangStringOneBagBurnt = null;
        if ((dirtyFlags & 0x8000L) != 0) {
                // The counted burnt text is built only when the block above found a value other
                // than 1.0.
                javaLangStringOneBagBurnt = burntLabel.getResources().getString(R.string.n_bags_burnt, Converters.formatNumber(constantD3, 2));
        }
        if ((dirtyFlags & 0x6010L) != 0) {
                // Replaces the text with the singular resource when the value was exactly 1.0.
                if (viewModelBagsCountLiveDDouble0_0Boolean01) {
                        javaLangStringOneBagBurnt = burntLabel.getResources().getString(R.string.one_bag_burnt);
                }
        } else {
                javaLangStringOneBagBurnt = null;
        }
        // Only the 0x4000 full-refresh pass reaches this block, and the constructor's h() call
        // requests that pass.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.childFabOne.setOnClickListener(onBurnClick);
                this.childFabTwo.setOnClickListener(onAddClick);
                this.chartsCard.setOnClickListener(onChartsClick);
                this.toggleGroup.addOnButtonCheckedListener(new ToggleChangeListener(textAttrChanged));
        }
        if ((dirtyFlags & 0x6001L) != 0) {
                // childFabOne carries onBurnClick and may be shown only while net quantity is
                // above zero.
                this.childFabOne.setCanBeShown(viewModelBagsCountLiveDDouble0_0);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.actionButton, viewModelFilterLiveD);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                BindingAdapters.setToggleSelection(this.toggleGroup, toggleGroupToggleSelection);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.avgPriceLabel, javaLangStringToComBagBoughtFormatViewModelWeekCountLiveDString);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.lastWeekLabel, viewModelSumCostText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.boughtLabel, viewModelCombineLive2D);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.boughtCountLabel, viewModelNetQuantityText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.expiringLabel, s);
                // Shows or hides expiringLabel using the flag computed alongside the run-out text.
                BindingAdapters.setVisibleOrGone(this.expiringLabel, javaLangStringEstimatedExpirygetRootStringResourcesGetStringR_StringEstimated_expiring_date);
        }
        if ((dirtyFlags & 0x6c00L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.totalSpentLabel, totalSpentText);
        }
        // Uses either the counted or the singular burnt text, whichever the steps above built.
        if ((dirtyFlags & 0x6010L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.burntLabel, javaLangStringOneBagBurnt);
        }
        if ((dirtyFlags & 0x7800L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.totalLabel, totalText);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                TextBindingAdapter.setTextIfChanged(this.averageLabel, viewModelTotalCostD);
        }
    }

    @Override
    public final void onClick( final int sourceId) {
        final PeriodFilterViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.showChartsEvent.setValue(new Event<>("ShowCharts"));
                }
                return;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.infoMessage.setValue(new Event<>("burn"));
                }
                return;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.errorMessage.setValue(new Event<>("buy"));
                }
                return;
            }
        }
    }
}
