/*
 * Opens a date picker when the date field is tapped. The picker starts on the date currently in
 * the field, or on today when the text does not parse. A DateSetListener, sharing the same field
 * and binding listener, writes the chosen date back and notifies data binding. Any other failure
 * is rethrown unchanged through rethrow.
 */
package app.bags3;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public final class DateClickListener implements View.OnClickListener {
    /**
     * The field is stored as a plain TextView, so this listener and DateSetListener only need
     * getText and setText.
     */
    public final TextView textView;
    public final InverseBindingListener textAttrChanged;

    public DateClickListener(ValidatedTextInputEditText textView, InverseBindingListener textAttrChanged) {
        this.textView = textView;
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public final void onClick(View it) {
        try {
            TextView textView = this.textView;
            InverseBindingListener newTextAttrChanged = this.textAttrChanged;

            // Start the picker on the date shown in the field, if it parses
            Date date = new Date();
            String str = textView.getText().toString();
            // Text that does not parse, including an empty field, throws ParseException. It is
            // caught here, and the picker opens on today.
            try {
                // Parsing uses the default locale date style, the format DateSetListener writes,
                // so a date picked earlier reopens on the same day.
                Date parsedDate = DateFormat.getDateInstance().parse(str);
                if (parsedDate != null) {
                    date.setTime(parsedDate.getTime());
                }
            } catch (ParseException unparsable) {
                // the date stays today's
            }
            Context context = it.getContext();
            DateSetListener dateSetListener = new DateSetListener(textView, newTextAttrChanged);
            // All three calendars are set from the same date. Calendar.MONTH is zero-based, as
            // DatePickerDialog expects, so for March 4 the dialog gets month 2 and day 4.
            Calendar yearCalendar = Calendar.getInstance();
            yearCalendar.setTime(date);
            int year = yearCalendar.get(Calendar.YEAR);
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.setTime(date);
            int month = monthCalendar.get(Calendar.MONTH);
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTime(date);
            int day = dayCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, year, month, day);
            datePickerDialog.show();
        } catch (Throwable thrown) {
            // Errors other than a parse failure, such as a failed dialog show, leave through
            // rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
