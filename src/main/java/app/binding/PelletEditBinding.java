/*
 * Binds a bag input form to a BagInputViewModel in both directions. e() copies two IntPref
 * sources, the StringPref secondBagLive and the entity values inside two label LiveData into two
 * dropdowns, a text dropdown and two decimal inputs. The five InverseBindingListener fields copy
 * user edits back. Dirty bits, raised by k, h and setViewModel under the object lock and consumed
 * by e, decide which fields a pass rewrites. The save button reaches onClick, which either posts
 * an event naming the zero-valued inputs or writes every preference, stamps the measure unit onto
 * the bag types and queues a save.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.bags2.BagTypeEntity2;
import app.bags3.BindingAdapters;
import app.bags3.ItemSelectListener;
import app.binding2.TextBindingAdapter;
import repository.AppRepository;
import livedata.Event;
import livedata.EventList;
import app.listeners.ClickListener;
import tasks.SaveTask;
import app.tracker.BagInputViewModel;

import settings.BooleanPref;
import settings.IntPref;
import settings.StringPref;

import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

import java.util.ArrayList;

import kotlin.Pair;
import java.util.List;

public final class PelletEditBinding extends PelletEditBindingBase implements ClickListener.ClickCallback {
    // Views with ID
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coverImg, 9);
        sViewsWithIds.put(R.id.lblTitle, 10);
        sViewsWithIds.put(R.id.lblSubTitle, 11);
        sViewsWithIds.put(R.id.lblTitleColdPeriod, 12);
        sViewsWithIds.put(R.id.TxtFromLayout, 13);
        sViewsWithIds.put(R.id.TxtToLayout, 14);
        sViewsWithIds.put(R.id.halfGuide, 15);
        sViewsWithIds.put(R.id.lblTitleBags, 16);
        sViewsWithIds.put(R.id.txtMeasureUnitLayout, 17);
    }
    public final Button saveButton;
    // Clickable listeners
    public final ClickListener saveClickListener;
    // Inverse Change listeners
    public final InverseBindingListener unitAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Local variables from getter
            final Integer value = BindingAdapters.getSelectedId(categoryDropdown);
            // Setting from local variable
            final BagInputViewModel vm = PelletEditBinding.this.viewModel;
            if (vm != null) {
                final IntPref source = vm.firstBagSource;
                if (source != null) {
                    source.setValue(value);
                }
            }
        }
    };
    /**
     * Copies the typed text of unitDropdown into secondBagLive; e() later sends that same string
     * back to the dropdown and to the suffix of both input layouts.
     */
    public final InverseBindingListener labelAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Local variables from getter
            final String value = unitDropdown.getText().toString();
            // Setting from local variable
            final BagInputViewModel vm = PelletEditBinding.this.viewModel;
            if (vm != null) {
                final StringPref unitSource = vm.secondBagLive;
                if (unitSource != null) {
                    unitSource.setValue(value);
                }
            }
        }
    };
    /**
     * Works like the category listener, but for currencyDropdown, writing its selected id into
     * secondBagSource.
     */
    public final InverseBindingListener periodAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Local variables from getter
            final Integer value = BindingAdapters.getSelectedId(currencyDropdown);
            // Setting from local variable
            final BagInputViewModel vm = PelletEditBinding.this.viewModel;
            if (vm != null) {
                final IntPref source = vm.secondBagSource;
                if (source != null) {
                    source.setValue(value);
                }
            }
        }
    };
    /**
     * Writes the decimal read from priceInput into the value field of the entity held by
     * firstBagLabel, changing that entity in place; the LiveData is not set again, and nothing is
     * written while the label holds no entity.
     */
    public final InverseBindingListener weightAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Local variables from getter
            final Double value = BindingAdapters.getDoubleValue(priceInput);
            // Setting from local variable
            final BagInputViewModel vm = PelletEditBinding.this.viewModel;
            if (vm != null) {
                final LiveData label = vm.firstBagLabel;
                if (label != null) {
                    final BagTypeEntity2 bte = (BagTypeEntity2) label.getValue();
                    if (bte != null) {
                        bte.value = value;
                    }
                }
            }
        }
    };
    /**
     * Same as the price listener, but from quantityInput into the entity held by secondBagLabel.
     */
    public final InverseBindingListener densityAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Local variables from getter
            final Double value = BindingAdapters.getDoubleValue(quantityInput);
            // Setting from local variable
            final BagInputViewModel vm = PelletEditBinding.this.viewModel;
            if (vm != null) {
                final LiveData label = vm.secondBagLabel;
                if (label != null) {
                    final BagTypeEntity2 bte = (BagTypeEntity2) label.getValue();
                    if (bte != null) {
                        bte.value = value;
                    }
                }
            }
        }
    };
    // Dirty flags
    public long pendingDirtyFlags;

    public PelletEditBinding(final DataBindingComponent bindingComponent, final View root) {
        // The public constructor only gathers the view array and hands it to the private one,
        // which unpacks it by slot.
        this(bindingComponent, root, j(root, 18, PelletEditBinding.sViewsWithIds));
    }

    private PelletEditBinding(final DataBindingComponent bindingComponent, final View root, final Object[] arr) {
        super(bindingComponent, root,
                (MaterialAutoCompleteTextView) arr[1],
                (MaterialAutoCompleteTextView) arr[3],
                (MaterialAutoCompleteTextView) arr[2],
                (ValidatedTextInputEditText) arr[5],
                (TextInputLayout) arr[4],
                (ValidatedTextInputEditText) arr[7],
                (TextInputLayout) arr[6]);
        // Starts with every bit set; the h() call at the end of the constructor replaces this with
        // the single first-pass bit 64.
        this.pendingDirtyFlags = -1;
        final TextInputLayout fromLayout = (TextInputLayout) arr[13];
        final TextInputLayout toLayout = (TextInputLayout) arr[14];
        final ImageView coverImage = (ImageView) arr[9];
        final Guideline halfGuide = (Guideline) arr[15];
        final TextView subTitleLabel = (TextView) arr[11];
        final TextView titleLabel = (TextView) arr[10];
        final TextView bagsTitleLabel = (TextView) arr[16];
        final TextView coldPeriodTitleLabel = (TextView) arr[12];
        final TextInputLayout measureUnitLayout = (TextInputLayout) arr[17];
        // Each bound view's plain tag is cleared, while the root is tagged with this binding under
        // the R.id.dataBinding key.
        this.categoryDropdown.setTag((Object)null);
        ((ScrollView) arr[0]).setTag((Object)null);
        (this.saveButton = (Button) arr[8]).setTag((Object)null);
        this.unitDropdown.setTag((Object)null);
        this.currencyDropdown.setTag((Object)null);
        this.priceInput.setTag((Object)null);
        this.priceLayout.setTag((Object)null);
        this.quantityInput.setTag((Object)null);
        this.quantityLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Source id 1 is what onClick receives from the save button; onClick does not look at the
        // id, since this is its only ClickListener.
        this.saveClickListener = new ClickListener((ClickListener.ClickCallback)this, 1);
        // Must run last, after every field above is assigned, because it marks the binding dirty
        // and calls m.
        this.h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs. 64 is the bit that, in e(), makes every value block run and
            // attaches the listeners, so after this call the next pass is a full first pass.
            this.pendingDirtyFlags = 64L;
        }
        m();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            // True while any dirty bit is still waiting for e() to consume it.
            return this.pendingDirtyFlags != 0L;
        }
    }

    /**
     * Maps each observed source slot to its dirty bit: slot 0 secondBagLive to bit 1, slot 1
     * secondBagLabel to 2, slot 2 firstBagSource to 4, slot 3 secondBagSource to 8, and slot 4
     * firstBagLabel to 16. Bit 32 comes from setViewModel and bit 64 from h. Only fieldId 0 counts
     * as a change; any other fieldId or slot returns false and marks nothing.
     */
    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        pendingDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return this.onChangeViewModelSecondBagLabel(fieldId);
            case 2:
                return this.onChangeViewModelFirstBagSource(fieldId);
            case 3:
                return this.onChangeViewModelSecondBagSource(fieldId);
            case 4:
                return this.onChangeViewModelFirstBagLabel(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each of these four helpers ORs in one bit under the lock, so bits set between passes are
     * kept, and reports true only for fieldId 0.
     */
    public final boolean onChangeViewModelFirstBagLabel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondBagLabel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFirstBagSource(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondBagSource(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 32 is raised, so the pass that bit triggers reads the new
     * model. 32 is in every value mask in e(), so all five fields are re-read, but it is not in
     * 0x40, so the listeners are not attached again.
     */
    @Override
    public final void setViewModel(final BagInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingDirtyFlags |= 32L;
        }
        d(6);
        m();
    }

    @Override
    public final void e() {
        // Flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0L;
        }
        // The defaults below are what the views receive when the model or a source is null: null
        // text and ids, and 0.0 for both decimals.
        final BagInputViewModel viewModel = this.viewModel;
        String dynamicString_1 = null;
        double liveDataValue_1 = 0.0;
        double liveDataValue_2 = 0.0;
        Integer dynamicInt_1 = null;
        Integer dynamicInt_2 = null;
        // 0x7F covers all seven bits. Each inner mask is 0x60 (view model or first pass) plus one
        // source bit, so flags of 0x04 re-read only firstBagSource, while 0x20 re-reads all five.
        if ((dirtyFlags & 0x7FL) != 0x0L) {
            if ((dirtyFlags & 0x61L) != 0x0L) {
                // read from viewModel secondBagLive
                StringPref sld = null;
                if (viewModel != null)
                    sld = viewModel.secondBagLive;
                // The slot numbers given to p in this method, 0 to 4, are the same localFieldId
                // cases that k handles.
                p(0, sld);
                // read (viewModel.secondBagLive).d()
                dynamicString_1 = ((sld != null) ? sld.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                // read from viewModel secondBagLabel
                LiveData secondLabel = null;
                if (viewModel != null)
                    secondLabel = viewModel.secondBagLabel;
                p(1, secondLabel);
                // read (viewModel.secondBagLabel).d()
                final BagTypeEntity2 bte1 = (BagTypeEntity2) ((secondLabel != null) ? secondLabel.getValue() : null);
                // read (viewModel.secondBagLabel).d().value
                liveDataValue_2 = ((bte1 != null) ? bte1.value : 0.0);
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                // read from viewModel firstBagSource
                IntPref firstSource = null;
                if (viewModel != null)
                    firstSource = viewModel.firstBagSource;
                p(2, firstSource);
                // read (viewModel.firstBagSource).d()
                dynamicInt_1 = ((firstSource != null) ? firstSource.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                // read from viewModel secondBagSource
                IntPref secondSource = null;
                if (viewModel != null)
                    secondSource = viewModel.secondBagSource;
                p(3, secondSource);
                // read (viewModel.secondBagSource).d()
                dynamicInt_2 = ((secondSource != null) ? secondSource.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                // read from viewModel firstBagLabel
                LiveData firstLabel = null;
                if (viewModel != null)
                    firstLabel = viewModel.firstBagLabel;
                p(4, firstLabel);
                // read (viewModel.firstBagLabel).d()
                final BagTypeEntity2 bte2 = (BagTypeEntity2) ((firstLabel != null) ? firstLabel.getValue() : null);
                // read (viewModel.firstBagLabel).d().value
                if (bte2 != null)
                    liveDataValue_1 = bte2.value;
            }
        }
        // The category dropdown shows firstBagSource's id; a null id is passed through to
        // setSelectedId as is.
        if ((dirtyFlags & 0x64L) != 0x0L)
            BindingAdapters.setSelectedId(this.categoryDropdown, dynamicInt_1);
        // Listeners are attached only on the first binding pass
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // Runs only when bit 64 is set, and only h() sets that bit, so each listener is
            // attached once per h() call rather than on every data change.
            final AutoCompleteTextView autoComplete = this.categoryDropdown;
            final InverseBindingListener categoryListener = this.unitAttrChanged;
            autoComplete.setOnItemClickListener(new ItemSelectListener(categoryListener));
            this.saveButton.setOnClickListener(this.saveClickListener);
            TextBindingAdapter.setTextWatcher(this.unitDropdown, this.labelAttrChanged);
            final AutoCompleteTextView currencyView = this.currencyDropdown;
            final InverseBindingListener currencyListener = this.periodAttrChanged;
            currencyView.setOnItemClickListener(new ItemSelectListener(currencyListener));
            BindingAdapters.addDecimalWatcher(this.priceInput, 0);
            TextBindingAdapter.setTextWatcher(this.priceInput, this.weightAttrChanged);
            BindingAdapters.addDecimalWatcher(this.quantityInput, 0);
            TextBindingAdapter.setTextWatcher(this.quantityInput, this.densityAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            // One string feeds three views: with secondBagLive holding "l", the dropdown shows "l"
            // and both the price and quantity layouts carry the suffix "l".
            TextBindingAdapter.setTextIfChanged(this.unitDropdown, dynamicString_1);
            this.priceLayout.setSuffixText((CharSequence)dynamicString_1);
            this.quantityLayout.setSuffixText((CharSequence)dynamicString_1);
        }
        if ((dirtyFlags & 0x68L) != 0x0L)
            BindingAdapters.setSelectedId(this.currencyDropdown, dynamicInt_2);
        // The price field shows firstBagLabel's entity value and the quantity field shows
        // secondBagLabel's; either shows 0.0 when its entity is missing.
        if ((dirtyFlags & 0x70L) != 0x0L)
            BindingAdapters.setDoubleText(this.priceInput, liveDataValue_1);
        if ((dirtyFlags & 0x62L) != 0x0L)
            BindingAdapters.setDoubleText(this.quantityInput, liveDataValue_2);
    }

    /**
     * Validates before saving: an entity value of exactly 0, or a missing entity counted as 0,
     * adds that input's pair to the list. With a first value of 0 and a second of 2.5, the list
     * holds only inputTypeOne, so one event is posted and nothing is written. With 1.0 and 2.5 the
     * list is empty and the save path runs.
     */
    @Override
	public final void onClick(final int sourceId) {
        final BagInputViewModel viewModel = this.viewModel;
        // With no view model the click does nothing.
        if (viewModel != null) {
            final ArrayList<Pair<String, Integer>> inputTypes = new ArrayList<>();
            final BagTypeEntity2 firstEntity = (BagTypeEntity2) viewModel.firstBagLabel.getValue();
            double x1 = 0;
            if (firstEntity != null) {
                x1 = firstEntity.value;
            }
            final boolean b1 = x1 == 0;
            if (b1) {
                inputTypes.add(BagInputViewModel.inputTypeOne);
            }
            final BagTypeEntity2 secondEntity = (BagTypeEntity2) viewModel.secondBagLabel.getValue();
            double x2 = 0;
            if (secondEntity != null) {
                x2 = secondEntity.value;
            }
            final boolean b2 = x2 == 0;
            if (b2) {
                inputTypes.add(BagInputViewModel.inputTypeTwo);
            }
            final boolean b3;
            if (!inputTypes.isEmpty()) {
                // All missing inputs go out together as one EventList wrapped in a single Event.
                viewModel.inputEvents.setValue(new Event<EventList>(new EventList(inputTypes)));
                b3 = false;
            }
            else {
                b3 = true;
            }
            if (b3) {
                final BooleanPref firstBagLive = viewModel.firstBagLive;
                // firstBagLive is set to false just before its current value is read and written
                // under its key.
                firstBagLive.setValue(false);
                final Object firstValue = firstBagLive.getValue();
                // Each preference is written under its own keyValue, and only when its current
                // value is non-null.
                if (firstValue != null) {
                    firstBagLive.writeValue(firstValue, firstBagLive.keyValue);
                }
                final StringPref secondBagLive = viewModel.secondBagLive;
                final Object unitValue = secondBagLive.getValue();
                if (unitValue != null) {
                    secondBagLive.writeValue(unitValue, secondBagLive.keyValue);
                }
                final IntPref firstBagSource = viewModel.firstBagSource;
                final Object firstSourceValue = firstBagSource.getValue();
                if (firstSourceValue != null) {
                    firstBagSource.writeValue(firstSourceValue, firstBagSource.keyValue);
                }
                final IntPref secondBagSource = viewModel.secondBagSource;
                final Object secondSourceValue = secondBagSource.getValue();
                if (secondSourceValue != null) {
                    secondBagSource.writeValue(secondSourceValue, secondBagSource.keyValue);
                }
                // Every bag type gets secondBagLive's current value as its measure unit before the
                // whole list goes to a SaveTask; with no list nothing is saved, but the close
                // message is still posted.
                final List<BagTypeEntity2> list = (List<BagTypeEntity2>) viewModel.bagTypeLive.getValue();
                if (list != null) {
                    for (final BagTypeEntity2 bagTypeEntity2 : list) {
                        bagTypeEntity2.measureUnit = String.valueOf(secondBagLive.getValue());
                    }
                    final AppRepository repository = viewModel.settingsSource;
                    // The list is handed to the repository's background executor as an
                    // UPDATE_BAG_TYPES SaveTask.
                    repository.executors.background.execute(new SaveTask(repository, SaveTask.UPDATE_BAG_TYPES, list));
                }
                // Posted on every path that passes validation, after the save task is handed off.
                viewModel.inputMessages.setValue(new Event<String>("close"));
            }
        }
    }
}
