/*
 * Renders one burn record into a row: the day of month, the date tinted on Sundays, the bag count,
 * and in priceText the bag type value with its unit. Change bits in mDirtyFlags follow the same
 * scheme as the purchase row: 1 for an entity field, 2 for the totalizer, 4 for the view model,
 * and 8 for a full rebind from h(). e() consumes these bits to redo only the affected texts.
 * onClick posts the current totalizer as an Event on the view model's burntEvents.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBurntEntity;
import app.bags2.BagsBurntTotalizer;
import app.binding2.TextBindingAdapter;
import app.converters.Converters;
import livedata.Event;
import app.listeners.ClickListener;
import app.tracker.BagHistoryViewModel;
import runtime.Checks;

import settings.AndroidUtils;

import it.bralabex.zpellettracker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BagsBurntBinding extends AbstractBagsBinding implements ClickListener.ClickCallback {
    /**
     * Starts at -1, every bit set, until h() in the constructor replaces it with 8; it is guarded
     * by this object's lock.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback2;

    public BagsBurntBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor reads five entries from this array: 0 is the root layout, 1
        // dayText, 2 dateText, 3 countText and 4 priceText.
        this(bindingComponent, root, ViewDataBinding.j(root, 5, null));
    }

    private BagsBurntBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.dayText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.countText.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Records this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        // Sets bit 8, so the next e() pass fills all views and installs the click listener.
        h();
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        m();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        BagsBurntEntity entity = (BagsBurntEntity) variable;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BagsBurntTotalizer bagsBurnttotalizer = this.bagsBurnt;
        // Mask 11 covers an entity field change, a new totalizer or a full rebind; bit 4 alone
        // redraws nothing.
        long dirtyBurnt = dirtyFlags & 11;
        double bagsBurntQuantity;
        int oneBag;
        String dateTextDateTextValue;
        String dayTextValue;
        int dateTextColor;
        String dateTextDateTextValue2;
        if (dirtyBurnt != 0) {
            BagsBurntEntity bagsBurnt2 = bagsBurnttotalizer != null ? bagsBurnttotalizer.bagsBurnt : null;
            // Passes the current entity under local field id 0, the id k() reacts to.
            q(0, bagsBurnt2, o);
            Date bagsBurntEntityeventDate;
            if (bagsBurnt2 != null) {
                bagsBurntQuantity = bagsBurnt2.quantity;
                bagsBurntEntityeventDate = bagsBurnt2.eventDate;
            } else {
                bagsBurntEntityeventDate = null;
                bagsBurntQuantity = 0.0d;
            }
            // Only a quantity of exactly 1.0 counts as one bag.
            if (bagsBurntQuantity == 1.0d) {
                oneBag = 1;
            } else {
                oneBag = 0;
            }
            Checks.checkNotNull(bagsBurntEntityeventDate, "date");
            Calendar cal = Calendar.getInstance();
            cal.setTime(bagsBurntEntityeventDate);
            int sunday;
            // Calendar field 7 is DAY_OF_WEEK and 1 is SUNDAY.
            if (cal.get(7) != 1) {
                sunday = 0;
            } else {
                sunday = 1;
            }
            dateTextDateTextValue = Converters.formatDate(bagsBurntEntityeventDate);
            SimpleDateFormat dayText2 = new SimpleDateFormat("dd", Locale.getDefault());
            dayTextValue = dayText2.format(bagsBurntEntityeventDate);
            Checks.checkNotNullExpressionValue(dayTextValue, "format.format(date)");
            // Here the bits differ from the purchase row: 128 marks one bag and 64 any other
            // quantity, and 64 gates the plural text below.
            if (dirtyBurnt != 0) {
                if (oneBag != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            int highlightDate;
            if (sunday == 1) {
                highlightDate = 1;
            } else {
                highlightDate = 0;
            }
            // 32 marks a Sunday date and 16 any other day.
            if ((dirtyFlags & 11) != 0) {
                if (highlightDate != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            Context context;
            int colorAttr;
            // Sunday dates use colorPrimary and other days textColorSecondary, resolved through
            // AndroidUtils.resolveColor.
            if (highlightDate != 0) {
                context = this.e.getContext();
                colorAttr = android.R.attr.colorPrimary;
            } else {
                context = this.e.getContext();
                colorAttr = android.R.attr.textColorSecondary;
            }
            dateTextColor = AndroidUtils.resolveColor(context, colorAttr);
            // The priceText content is the bag type value through Converters.formatNumber with 2,
            // then a space and the measure unit. It is rebuilt only for a new totalizer or a full
            // rebind.
            if ((dirtyFlags & 10) != 0) {
                BagTypeEntity2 bagsBurnttotalizerbagType2 = bagsBurnttotalizer != null ? bagsBurnttotalizer.bagType : null;
                double bagTypeEntityvalue;
                String measureUnit;
                if (bagsBurnttotalizerbagType2 != null) {
                    bagTypeEntityvalue = bagsBurnttotalizerbagType2.value;
                    measureUnit = bagsBurnttotalizerbagType2.measureUnit;
                } else {
                    measureUnit = null;
                    bagTypeEntityvalue = 0.0d;
                }
                dateTextDateTextValue2 = Converters.formatNumber(bagTypeEntityvalue, 2).concat(" ") + measureUnit;
            } else {
                dateTextDateTextValue2 = null;
            }
        } else {
            // With none of bits 1, 2 or 8 set, every output stays empty and no view is written
            // below.
            dateTextDateTextValue2 = null;
            dayTextValue = null;
            dateTextColor = 0;
            dateTextDateTextValue = null;
            bagsBurntQuantity = 0.0d;
            oneBag = 0;
        }
        String bagsCount;
        // For example, quantity 3 becomes n_bags with Converters.formatNumber(3.0, 2); exactly 1.0
        // switches to one_bag just below.
        if ((64 & dirtyFlags) != 0) {
            String formattedQuantity = Converters.formatNumber(bagsBurntQuantity, 2);
            bagsCount = this.countText.getResources().getString(R.string.n_bags, formattedQuantity);
        } else {
            bagsCount = null;
        }
        long dirtyFlags3 = 11 & dirtyFlags;
        if (dirtyFlags3 != 0) {
            if (oneBag != 0) {
                bagsCount = this.countText.getResources().getString(R.string.one_bag);
            }
        } else {
            bagsCount = null;
        }
        // The date color is written on every pass that hits mask 11, alongside the text updates.
        if (dirtyFlags3 != 0) {
            TextBindingAdapter.setTextIfChanged(this.dayText, dayTextValue);
            TextBindingAdapter.setTextIfChanged(this.dateText, dateTextDateTextValue);
            this.dateText.setTextColor(dateTextColor);
            TextBindingAdapter.setTextIfChanged(this.countText, bagsCount);
        }
        if ((dirtyFlags & 10) != 0) {
            TextBindingAdapter.setTextIfChanged(this.priceText, dateTextDateTextValue2);
        }
        // Within this class bit 8 comes only from h(), so the listener is set at construction and
        // on full rebinds.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void setBagsBurnt(BagsBurntTotalizer BagsBurntTotalizer) {
        this.bagsBurnt = BagsBurntTotalizer;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        d(2);
        m();
    }

    @Override
    public final void setViewModel(BagHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        d(7);
        m();
    }

    @Override
    public final void onClick(int callbackArg_0) {
        BagsBurntTotalizer bagsBurnt2 = this.bagsBurnt;
        BagHistoryViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            Checks.checkNotNull(bagsBurnt2, "bagsBurnt");
            viewModel.burntEvents.setValue(new Event<>(bagsBurnt2));
        }
    }
}
