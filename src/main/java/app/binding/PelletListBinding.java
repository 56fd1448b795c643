/*
 * Binds a list screen to a BagHistoryViewModel. e() reads the burntFilter string into the toggle
 * group. It derives a net balance from boughtLive and burntLive to decide whether the burn button
 * may show. It also derives monthly entries from all three sources to switch between the item list
 * and the empty-state title and icon. Toggle changes flow back into burntFilter through
 * toggleAttrChanged, and the two child buttons turn clicks into "burn" and "buy" message events.
 * Dirty bits, raised under the object lock by k, h and setViewModel, choose which parts each pass
 * refreshes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.bags3.BindingAdapters;
import app.bags3.ToggleChangeListener;
import livedata.CombinedLiveData;
import livedata.Event;
import livedata.TripleLiveData;
import app.listeners.ClickListener;
import app.tracker.BagHistoryViewModel;
import app.tracker.MonthlyEntriesBuilder;
import app.tracker.NetBalanceMapper;

import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.ui.views.ChildGroupedFloatingActionButton;
import it.bralabex.zpellettracker.ui.views.GroupedFloatingActionButton;

import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class PelletListBinding extends ListFabBinding implements ClickListener.ClickCallback {
    // Views With IDs
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toggleButtonPeriod, 10 - 3);
        sViewsWithIds.put(R.id.toggleButtonAlways, 11 - 3);
        sViewsWithIds.put(R.id.fabAdd, 12 - 3);
    }
    /// Bidirectional listeners
    public final InverseBindingListener toggleAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Local variables from getter
            final String value = BindingAdapters.getToggleSelection(toggleGroup);
            // Setting from local variable
            final BagHistoryViewModel vm = PelletListBinding.this.viewModel;
            if (vm != null) {
                final MutableLiveData<String> filter = vm.burntFilter;
                if (filter != null) {
                    filter.setValue(value);
                }
            }
        }
    };
    public final ImageView iconView;
    // Clickable listeners
    public final ClickListener addClickListener;
    public final ClickListener burnClickListener;
    // Dirty flags
    public long pendingDirtyFlags;

    public PelletListBinding(final DataBindingComponent bindingComponent, final View root) {
        // The public constructor gathers the view array, and the private one unpacks it by slot.
        this(bindingComponent, root, j(root, 10, PelletListBinding.sViewsWithIds));
    }

    private PelletListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] arr) {
        super(bindingComponent, root,
                (RecyclerView) arr[1],
                (ChildGroupedFloatingActionButton) arr[5],
                (ChildGroupedFloatingActionButton) arr[6],
                (TextView) arr[2],
                (MaterialButtonToggleGroup) arr[4]);
        // Starts with all bits set; h() at the end of the constructor replaces this with the
        // first-pass bit 16.
        this.pendingDirtyFlags = -1L;
        final GroupedFloatingActionButton addFab = (GroupedFloatingActionButton) arr[9];
        final Button alwaysButton = (Button) arr[8];
        final Button periodButton = (Button) arr[7];
        this.itemList.setTag((Object)null);
        this.firstFab.setTag((Object)null);
        this.secondFab.setTag((Object)null);
        this.titleText.setTag((Object)null);
        ((CoordinatorLayout) arr[0]).setTag((Object)null);
        (this.iconView = (ImageView) arr[3]).setTag((Object)null);
        this.toggleGroup.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Ids 2 and 1 tie these listeners to the branches of onClick: the add listener goes on
        // secondFab and the burn listener on firstFab.
        this.addClickListener = new ClickListener((ClickListener.ClickCallback)this, 2);
        this.burnClickListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        this.h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 is in every mask of e() and is the only bit that
            // enables listener attachment, so the next pass is a full first pass.
            this.pendingDirtyFlags = 16L;
        }
        m();
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.pendingDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return this.onChangeViewModelLabelLive(fieldId);
            case 2:
                return this.onChangeViewModelSelectedLive(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelSelectedLive(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLabelLive(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.pendingDirtyFlags != 0L;
        }
    }

    @Override
    public final void e() {
        // Flags are copied and cleared under the lock, so changes made during this pass wait for
        // the next one.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }
        final BagHistoryViewModel viewModel = this.viewModel;
        String dynamicString_1 = null;
        boolean liveDataValue_1 = false;
        boolean bindingIf1 = false;
        boolean bindingIf2 = false;
        // Each inner mask is 0x18 (view model or first pass) plus one source bit, so flags of 0x02
        // alone re-read only the net balance.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                // read from viewModel burntFilter
                MutableLiveData<String> sld = null;
                if (viewModel != null)
                    sld = viewModel.burntFilter;
                p(0, sld);
                // read (viewModel.burntFilter).d()
                dynamicString_1 = ((sld != null) ? sld.getValue() : null);
            }
            // A new mapped LiveData is built from the view model's sources each time this block
            // runs, and its current value is read straight away; a null balance is handed to n as
            // is.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                // net balance mapped from boughtLive and burntLive
                LiveData netBalance = null;
                if (viewModel != null) {
                    final LiveData boughtLive = viewModel.boughtLive;
                    final LiveData burntLive = viewModel.burntLive;
                    netBalance = Transformations.map(new CombinedLiveData<>(boughtLive, burntLive), NetBalanceMapper.instance);
                }
                p(1, netBalance);
                final Double d_1 = (Double) ((netBalance != null) ? netBalance.getValue() : null);
                // The burn button may be shown only when n of the balance is above zero.
                liveDataValue_1 = n(d_1) > 0.0;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                // monthly entries mapped from boughtLive, burntLive and burntFilter
                LiveData monthlyEntries = null;
                if (viewModel != null) {
                    final LiveData burntLive = viewModel.burntLive;
                    final MutableLiveData burntFilter = viewModel.burntFilter;
                    final LiveData boughtLive = viewModel.boughtLive;
                    monthlyEntries = Transformations.map(new TripleLiveData<>(boughtLive, burntLive, burntFilter), MonthlyEntriesBuilder.instance);
                }
                p(2, monthlyEntries);
                final List list1 = (List) ((monthlyEntries != null) ? monthlyEntries.getValue() : null);
                final int size = (list1 != null) ? list1.size() : 0;
                // The two flags are complements: size 0 passes true to the title and icon and
                // false to the list, and any positive size, say 3, does the reverse. A null list
                // counts as size 0.
                bindingIf1 = size == 0;
                bindingIf2 = size > 0;
            }
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            BindingAdapters.setVisibleOrGone(this.itemList, bindingIf2);
            BindingAdapters.setVisibleOrGone(this.titleText, bindingIf1);
            BindingAdapters.setVisibleOrGone(this.iconView, bindingIf1);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // Runs only on the pass after h(), since only h() sets bit 16, so the click and toggle
            // listeners are attached once.
            this.firstFab.setOnClickListener(this.burnClickListener);
            this.secondFab.setOnClickListener(this.addClickListener);
            final MaterialButtonToggleGroup mbt = this.toggleGroup;
            final InverseBindingListener toggleListener = this.toggleAttrChanged;
            mbt.addOnButtonCheckedListener(new ToggleChangeListener(toggleListener));
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            final ChildGroupedFloatingActionButton burnFab = this.firstFab;
            burnFab.setCanBeShown(liveDataValue_1);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // A null filter, the default when no model is set, is passed to setToggleSelection as
            // is.
            BindingAdapters.setToggleSelection(this.toggleGroup, dynamicString_1);
        }
    }

    @Override
	public final void onClick(final int sourceId) {
        // Source id 1 (firstFab) posts "burn" to burntMessages and id 2 (secondFab) posts "buy" to
        // boughtMessages; any other id or a missing view model does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final BagHistoryViewModel viewModel_2 = this.viewModel;
                if (viewModel_2 != null) {
                    viewModel_2.boughtMessages.setValue(new Event<String>("buy"));
                }
            }
        }
        else {
            final BagHistoryViewModel viewModel_3 = this.viewModel;
            if (viewModel_3 != null) {
                viewModel_3.burntMessages.setValue(new Event<String>("burn"));
            }
        }
    }

    @Override
    public final void setViewModel(final BagHistoryViewModel viewModel) {
        // Bit 8 is in every value mask but not in 0x10, so a new model refreshes all three derived
        // values without attaching the listeners again.
        this.viewModel = viewModel;
        synchronized (this){
            pendingDirtyFlags |= 8L;
        }
        d(7);
        m();
    }
}
