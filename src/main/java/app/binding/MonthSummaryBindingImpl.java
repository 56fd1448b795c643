/*
 * Shows a month label and a bag count for one BurnPeriodTotalizer summary. setSummary stores the
 * summary and sets dirty bit 1, and h sets bit 2 for the first pass. Bit 3 is both of these
 * together, so either one makes e rewrite both views. e formats refDate as a "MMMM yyyy" string
 * with the first letter title-cased for labelText. For valueText it picks the one-bag string, or
 * the n_bags string with the total formatted to two decimals.
 */
package app.binding;

import runtime.Checks;

import app.binding2.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bags2.BurnPeriodTotalizer;
import app.converters.Converters;

import it.bralabex.zpellettracker.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.text.CharsKt;

public final class MonthSummaryBindingImpl extends AbstractSummaryBinding {
    public long dirtyFlags = -1L;

    public MonthSummaryBindingImpl(DataBindingComponent component, View root) {
        // No id map is passed, so only slots 0 to 2 are filled: the root layout, the label and the
        // value.
        Object[] bindings = ViewDataBinding.j(root, 3, null);
        TextView labelView = (TextView) bindings[1];
        TextView valueView = (TextView) bindings[2];
        super(component, root, labelView, valueView);
        this.labelText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void e() {
        long flags;
        String valueString;
        String bagsText;
        String firstLetter;
        String monthText;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are captured. With a null summary, totalBags stays 0.0 and date is
        // null.
        BurnPeriodTotalizer burnPeriodTotalizer = this.summary;
        boolean notEmpty = false;
        int oneBag = 0;
        double totalBags = 0.0;
        if ((flags & 3) != 0) {
            Date date;
            if (burnPeriodTotalizer != null) {
                totalBags = burnPeriodTotalizer.totalBags;
                date = burnPeriodTotalizer.refDate;
            } else {
                date = null;
            }
            // Only exactly 1.0 selects the singular text. Values such as 0.0 or 1.5 take the
            // plural path, marked by bit 4.
            if (totalBags == 1.0d) {
                oneBag = 1;
            }
            if (oneBag != 0) {
                flags |= 8;
            } else {
                flags |= 4;
            }
            Checks.checkNotNullParameter(date, "date");
            // Uses the default locale, so the month name follows the device language. In languages
            // whose month names start in lowercase, the step below capitalises them.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            String formatted = simpleDateFormat.format(date);
            Checks.checkNotNullExpressionValue(formatted, "format.format(date)");
            // An empty formatted string skips capitalisation, so charAt(0) is never called on it.
            if (formatted.length() > 0) {
                notEmpty = true;
            }
            if (notEmpty) {
                // Capitalize the first letter of the month name
                StringBuilder sb = new StringBuilder();
                char charAt = formatted.charAt(0);
                // Only a lowercase first character is changed, by title-casing it in the default
                // locale. Any other first character is copied as it is.
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    Checks.checkNotNullExpressionValue(locale, "getDefault()");
                    firstLetter = CharsKt.titlecase(charAt, locale);
                } else {
                    firstLetter = String.valueOf(charAt);
                }
                sb.append((Object) firstLetter);
                String rest = formatted.substring(1);
                Checks.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                sb.append(rest);
                monthText = sb.toString();
            } else {
                monthText = formatted;
            }
        } else {
            monthText = null;
            oneBag = 0;
        }
        // Bit 4 is set only in the plural case above, so the n_bags resource is built only when it
        // will be shown. For example, totalBags 2.5 is formatted to two decimal places and passed
        // as the format argument of R.string.n_bags.
        if ((flags & 4) != 0) {
            String formattedBags = Converters.formatNumber(totalBags, 2);
            bagsText = this.valueText.getResources().getString(R.string.n_bags, new Object[]{formattedBags});
        } else {
            bagsText = null;
        }
        // The singular string is looked up here, while the plural one was already built above.
        if ((flags & 3) != 0) {
            if (oneBag != 0) {
                valueString = this.valueText.getResources().getString(R.string.one_bag);
            } else {
                valueString = bagsText;
            }
        } else {
            valueString = null;
        }
        // The views are written only when the summary changed or the first pass is pending;
        // otherwise their text is left as it is.
        if ((flags & 3) != 0) {
            TextBindingAdapter.setTextIfChanged(this.labelText, monthText);
            TextBindingAdapter.setTextIfChanged(this.valueText, valueString);
        }
    }

    /**
     * Returns true while any bit is still set, such as 2 before the first pass or 1 after
     * setSummary.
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
     * Replaces the flags with 2, which falls inside mask 3, so the next pass fills both views.
     */
    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        m();
    }

    /**
     * Returns false for every change, since the summary is a plain field and not observed.
     */
    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Sets bit 1 under the lock before calling d(14) and m, so the next e sees the new summary.
     */
    @Override
    public final void setSummary(BurnPeriodTotalizer summary) {
        this.summary = summary;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(14);
        m();
    }
}
