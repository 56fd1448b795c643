/*
 * Renders one purchase into a row of text views and forwards clicks on the row to the view model.
 * Setters and the entity-change hook k() record what changed as bits in mDirtyFlags: 1 for an
 * entity field, 2 for the totalizer, 4 for the view model, and 8 for a full rebind from h(). e()
 * takes and clears those bits and rebuilds only the texts whose mask is hit. The row shows the day
 * of month, the date tinted on Sundays, the bag count, the total price, the price per bag and the
 * bag type value with its unit.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bags2.BagTypeEntity2;
import app.bags2.BagsBoughtEntity;
import app.bags2.BagsBoughtTotalizer;
import app.binding2.TextBindingAdapter;
import app.converters.Converters;
import livedata.Event;
import app.listeners.ClickListener;
import app.tracker.BagHistoryViewModel;
import runtime.Checks;

import settings.AndroidUtils;

import it.bralabex.zpellettracker.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public final class BagsBoughtBinding extends AbstractPurchaseBinding implements ClickListener.ClickCallback {
    /**
     * Starts at -1, every bit set, until the constructor's call to h() replaces it with 8; it is
     * read and written under this object's lock.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;
    /**
     * Created with this binding as callback and id 1; e() installs it on the root layout whenever
     * bit 8 is set.
     */
    public final ClickListener mCallback1;

    public BagsBoughtBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor casts entry 0 of this array to the root ConstraintLayout and
        // entries 1 to 6 to the text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.j(root, 7, null));
    }

    private BagsBoughtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        this.dayText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.bagTypeText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.totalText.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        // Records this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        // Sets bit 8, so the next e() pass fills every text view and installs the click listener.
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
        BagsBoughtEntity entity = (BagsBoughtEntity) variable;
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
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BagsBoughtTotalizer bagsBoughtTotalizer = this.bagsBought;
        // Mask 11 is bits 1, 2 and 8: an entity field change, a new totalizer or a full rebind. A
        // view model change alone (bit 4) skips all text work.
        long dirtyBought = 11 & dirtyFlags;
        double entityquantity;
        String priceString;
        String dayTextDateTextValue;
        String dateTextDateTextValue;
        int oneBag;
        String priceTextValue;
        int dateTextColor;
        String pieces;
        if (dirtyBought != 0) {
            BagsBoughtEntity entity = bagsBoughtTotalizer != null ? bagsBoughtTotalizer.bagsBought : null;
            // Passes the current entity under local field id 0, the same id k() reacts to.
            q(0, entity, o);
            double entityprice;
            Date eventDate;
            if (entity != null) {
                entityprice = entity.price;
                eventDate = entity.eventDate;
                entityquantity = entity.quantity;
            } else {
                eventDate = null;
                entityprice = 0.0d;
                entityquantity = 0.0d;
            }
            // The total keeps two decimals, truncated rather than rounded: 1234.567 becomes
            // 1,234.56 in an English locale, followed by a space and Converters.currencySymbol().
            DecimalFormat classicFormat = new DecimalFormat("#,##0.00");
            classicFormat.setRoundingMode(RoundingMode.DOWN);
            String formattedPrice = classicFormat.format(entityprice);
            String symbol = Converters.currencySymbol();
            Checks.checkNotNullExpressionValue(symbol, "getInstance(Locale.getDefault()).symbol");
            priceString = formattedPrice + " " + symbol;
            Checks.checkNotNull(eventDate, "date");
            Calendar cal = Calendar.getInstance();
            cal.setTime(eventDate);
            int sunday;
            // Calendar field 7 is DAY_OF_WEEK and 1 is SUNDAY, so sunday is 1 only for a date
            // falling on Sunday in the default time zone.
            if (cal.get(7) != 1) {
                sunday = 0;
            } else {
                sunday = 1;
            }
            SimpleDateFormat dayText2 = new SimpleDateFormat("dd", Locale.getDefault());
            dayTextDateTextValue = dayText2.format(eventDate);
            Checks.checkNotNullExpressionValue(dayTextDateTextValue, "format.format(date)");
            dateTextDateTextValue = Converters.formatDate(eventDate);
            // Price per bag: price 30 and quantity 4 give 7.5, shown as 7.50 plus the symbol.
            // oneBag is set only for a quantity of exactly 1.0, so 1.5 or 0.99 take the plural
            // text.
            double oneBag2 = entityprice / entityquantity;
            if (entityquantity == 1.0d) {
                oneBag = 1;
            } else {
                oneBag = 0;
            }
            // Mask 11 is always hit inside this branch, so exactly one of 32 (one bag) or 16 (any
            // other quantity) joins the local copy; bit 16 later decides whether the plural text
            // is built.
            if ((dirtyFlags & 11) != 0) {
                if (oneBag != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            int highlightDate;
            if (sunday == 1) {
                highlightDate = 1;
            } else {
                highlightDate = 0;
            }
            // Likewise 128 marks a Sunday date and 64 any other day.
            if ((dirtyFlags & 11) != 0) {
                if (highlightDate != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            DecimalFormat unitFormat = new DecimalFormat("#,##0.00");
            unitFormat.setRoundingMode(RoundingMode.DOWN);
            String formattedUnitPrice = unitFormat.format(oneBag2);
            String unitSymbol = Converters.currencySymbol();
            Checks.checkNotNullExpressionValue(unitSymbol, "getInstance(Locale.getDefault()).symbol");
            priceTextValue = formattedUnitPrice + " " + unitSymbol;
            Context context;
            int colorAttr;
            // Sunday dates take the theme's colorPrimary and other days textColorSecondary,
            // resolved through AndroidUtils.resolveColor.
            if (highlightDate != 0) {
                context = this.e.getContext();
                colorAttr = android.R.attr.colorPrimary;
            } else {
                context = this.e.getContext();
                colorAttr = android.R.attr.textColorSecondary;
            }
            dateTextColor = AndroidUtils.resolveColor(context, colorAttr);
            // Mask 10 leaves out bit 1, so the bag type text is rebuilt for a new totalizer or a
            // full rebind but not for an entity-only change.
            if ((10 & dirtyFlags) != 0) {
                BagTypeEntity2 bagsBoughtTotalizerbagType;
                if (bagsBoughtTotalizer != null) {
                    bagsBoughtTotalizerbagType = bagsBoughtTotalizer.bagType;
                } else {
                    bagsBoughtTotalizerbagType = null;
                }
                double bagTypeEntityvalue;
                String measureUnit;
                if (bagsBoughtTotalizerbagType != null) {
                    bagTypeEntityvalue = bagsBoughtTotalizerbagType.value;
                    measureUnit = bagsBoughtTotalizerbagType.measureUnit;
                } else {
                    measureUnit = null;
                    bagTypeEntityvalue = 0.0d;
                }
                // The bag type value goes through Converters.formatNumber with 2, then a space and
                // the measure unit are appended.
                pieces = Converters.formatNumber(bagTypeEntityvalue, 2).concat(" ") + measureUnit;
            } else {
                pieces = null;
            }
        } else {
            // With none of bits 1, 2 or 8 set, every output stays empty and no view is written
            // below.
            pieces = null;
            priceString = null;
            dateTextColor = 0;
            dayTextDateTextValue = null;
            dateTextDateTextValue = null;
            priceTextValue = null;
            oneBag = 0;
            entityquantity = 0.0d;
        }
        String bagsCount;
        // The plural text is built only when bit 16 was set above; for example, quantity 2.5 goes
        // through Converters.formatNumber(2.5, 2) into the n_bags string.
        if ((16 & dirtyFlags) != 0) {
            String formattedQuantity = Converters.formatNumber(entityquantity, 2);
            bagsCount = this.countText.getResources().getString(R.string.n_bags, formattedQuantity);
        } else {
            bagsCount = null;
        }
        long dirtyFlags3 = 11 & dirtyFlags;
        if (dirtyFlags3 != 0) {
            // A quantity of exactly 1.0 uses the one_bag string in place of the plural form.
            if (oneBag != 0) {
                bagsCount = this.countText.getResources().getString(R.string.one_bag);
            }
        } else {
            bagsCount = null;
        }
        // Texts go through TextBindingAdapter.setTextIfChanged, while the date color is applied
        // directly on every pass that hits mask 11.
        if (dirtyFlags3 != 0) {
            TextBindingAdapter.setTextIfChanged(this.dayText, dayTextDateTextValue);
            TextBindingAdapter.setTextIfChanged(this.priceText, priceTextValue);
            TextBindingAdapter.setTextIfChanged(this.dateText, dateTextDateTextValue);
            this.dateText.setTextColor(dateTextColor);
            TextBindingAdapter.setTextIfChanged(this.countText, bagsCount);
            TextBindingAdapter.setTextIfChanged(this.totalText, priceString);
        }
        if ((10 & dirtyFlags) != 0) {
            TextBindingAdapter.setTextIfChanged(this.bagTypeText, pieces);
        }
        // Within this class bit 8 comes only from h(), so the listener is installed at
        // construction and on each full rebind.
        if ((8 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void setBagsBought(BagsBoughtTotalizer BagsBoughtTotalizer) {
        this.bagsBought = BagsBoughtTotalizer;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        d(1);
        m();
    }

    @Override
    public final void setViewModel(BagHistoryViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        d(7);
        m();
    }

    @Override
    public final void onClick(int callbackArg_0) {
        BagsBoughtTotalizer bagsBought2 = this.bagsBought;
        BagHistoryViewModel viewModel2 = this.viewModel;
        boolean viewModelNotNull = viewModel2 != null;
        if (viewModelNotNull) {
            Checks.checkNotNull(bagsBought2, "bagsBought");
            viewModel2.boughtEvents.setValue(new Event<>(bagsBought2));
        }
    }
}
