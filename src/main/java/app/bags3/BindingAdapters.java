/*
 * Data-binding conversions between form widgets and view-model values: dates as locale-formatted
 * text, numbers as decimal text, ids stored in a SelectableArrayAdapter, toggle groups as
 * selection strings, and visibility. Each setter comes paired with a getter and, where needed, a
 * listener in this package that calls the binding's onChange, which makes the binding call the
 * getter back. Setters skip writes that would not change the shown value, so that round trip does
 * not rewrite the field on every change.
 */
package app.bags3;

import android.view.View;
import android.widget.ListAdapter;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.tracker.BagHistoryViewModel;
import app.tracker.PeriodFilterViewModel;

import kotlin.Pair;

import settings.DecimalInputWatcher;

import app.converters.Converters;

import it.bralabex.zpellettracker.R;
import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Arrays;

public final class BindingAdapters {

    /**
     * Parsing uses the default locale date style, the same format setDateText and DateSetListener
     * write. Text that does not parse throws a ParseException, which leaves through rethrow
     * undeclared.
     */
    public static final Date getDateFromText(ValidatedTextInputEditText textView) {
        try {
            // Falls back to the current date when the text parses to nothing
            Date date = Calendar.getInstance().getTime();
            String str = textView.getText().toString();
            Date parsedDate = DateFormat.getDateInstance().parse(str);
            if (parsedDate != null) {
                date.setTime(parsedDate.getTime());
            }
            return date;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void setDateText(ValidatedTextInputEditText
                                                 textView, Date date) {
        String s = null;
        if (date != null) {
            // A null date clears the field, since setText receives null.
            s = DateFormat.getDateInstance().format(date);
        }
        textView.setText(s);
    }

    /**
     * The selected id is stored as a string and looked up in the adapter's values array. The label
     * at the same index is then shown. If the value is absent the text is cleared. Nothing happens
     * when the value is already selected, which breaks the loop with the inverse getter.
     */
    public static final void setSelectedId(MaterialAutoCompleteTextView
                                                   pAutoComplete, Integer selectedId) {
        ListAdapter adapter = pAutoComplete.getAdapter();
        if (adapter instanceof SelectableArrayAdapter) {
            SelectableArrayAdapter selectableAdapter = (SelectableArrayAdapter) adapter;
            if (!Objects.equals(selectableAdapter.selectedValue, String.valueOf(selectedId))) {
                String value = selectableAdapter.selectedValue = String.valueOf(selectedId);
                int indexofval = Arrays.asList(selectableAdapter.values).indexOf(value);
                pAutoComplete.setText(indexofval >= 0 ? selectableAdapter.labels[indexofval] : null);
            }
        }
    }

    /**
     * Reads back the string stored by setSelectedId or ItemSelectListener. A null selection, or an
     * adapter of another type, gives null.
     */
    public static final Integer getSelectedId
            (MaterialAutoCompleteTextView pAutoComplete) {
        ListAdapter adapter = pAutoComplete.getAdapter();
        Integer result = null;
        if (adapter instanceof SelectableArrayAdapter) {
            String selectedValue = ((SelectableArrayAdapter) adapter).selectedValue;
            if (selectedValue != null) {
                result = Integer.parseInt(selectedValue);
            }
        }
        return result;
    }

    public static final void setDoubleText
            (ValidatedTextInputEditText view, Double doubleValue) {
        // A null value leaves the field untouched, and zero shows an empty field.
        if (doubleValue == null)
            return;
        String valueAsString;
        if (doubleValue.doubleValue() == 0.0)
            valueAsString = "";
        else {
            // The value is formatted with 2 decimals. If the field shows "3.5" and the format
            // gives "3,50", both become dotted forms before comparing.
            valueAsString = Converters.formatNumber(doubleValue, 2);

            // Skip the update when only the decimal separator differs
            if (Objects.equals(valueAsString.replace(',', '.'),
                    view.getText().toString().replace(',', '.')))
                return;
        }
        view.setText(valueAsString);
    }

    /**
     * Maps a selection string to a button id, taken from the second element of the view model's
     * pairs, for the one of the two known groups this view is. An unknown group or string leaves
     * the checked button as it is.
     */
    public static final void setToggleSelection(MaterialButtonToggleGroup
                                                        view, String selection) {
        int res;
        if (selection == null)
            return;
        if (view.getId() == R.id.toggleGroupWhatToShow) {
            Pair<String, Integer> where = PeriodFilterViewModel.showAlwaysToggle;
            if (Objects.equals("SHOW_ALWAYS", selection))
                res = PeriodFilterViewModel.showAlwaysToggle.getSecond().intValue();
            else if (Objects.equals("SHOW_CURRENT_PERIOD", selection))
                res = PeriodFilterViewModel.showPeriodToggle.getSecond().intValue();
            else return;
        } else if (view.getId() == R.id.toggleGroupBoughtBurnt) {
            Pair<String, Integer> where = BagHistoryViewModel.boughtToggle;
            if (Objects.equals("SHOW_BURNT", selection))
                res = BagHistoryViewModel.burntToggle.getSecond().intValue();
            else if (Objects.equals("SHOW_BOUGHT", selection))
                res = BagHistoryViewModel.boughtToggle.getSecond().intValue();
            else return;
        } else return;
        view.check(res);
    }

    public static final void addDecimalWatcher
            (ValidatedTextInputEditText editText, int decimalDigits) {
        editText.addTextChangedListener
                (new DecimalInputWatcher(editText, decimalDigits));
    }

    public static final void setDateClickListener
            (ValidatedTextInputEditText textView,
             InverseBindingListener newTextAttrChanged) {
        textView.setOnClickListener
                (new DateClickListener(textView, newTextAttrChanged));
    }

    public static final Double getDoubleValue
            (ValidatedTextInputEditText view) {
        // Empty text, or text starting with a separator such as ".5", reads as 0.0. Otherwise a
        // comma becomes a dot, so "3,25" gives 3.25. Any other text that Double.valueOf rejects
        // throws NumberFormatException.
        if (!Objects.equals(view.getText().toString(), "")
                && !view.getText().toString().startsWith(".")
                && !view.getText().toString().startsWith(",")) {
            return Double.valueOf(view.getText().toString().replace(",", "."));
        }
        return 0.0;
    }

    /**
     * This is the inverse of setToggleSelection. It gives null when the group is unknown or no
     * known button is checked.
     */
    public static final String getToggleSelection
            (MaterialButtonToggleGroup view) {
        if (view.getId() == R.id.toggleGroupWhatToShow) {
            Pair<String, Integer> where = PeriodFilterViewModel.showAlwaysToggle;
            if (PeriodFilterViewModel.showAlwaysToggle.getSecond().intValue() == view.getCheckedButtonId()) {
                return "SHOW_ALWAYS";
            }
            if (PeriodFilterViewModel.showPeriodToggle.getSecond().intValue() == view.getCheckedButtonId()) {
                return "SHOW_CURRENT_PERIOD";
            }
        } else if (view.getId() == R.id.toggleGroupBoughtBurnt) {
            Pair<String, Integer> where = BagHistoryViewModel.boughtToggle;
            if (BagHistoryViewModel.burntToggle.getSecond().intValue() == view.getCheckedButtonId()) {
                return "SHOW_BURNT";
            }
            if (BagHistoryViewModel.boughtToggle.getSecond().intValue() == view.getCheckedButtonId()) {
                return "SHOW_BOUGHT";
            }
        }
        return null;
    }

    public static final void setVisibleOrGone
            (View view, boolean visible) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets checked exceptions pass through a method that declares none. The
        // declared RuntimeException return is never reached and only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
