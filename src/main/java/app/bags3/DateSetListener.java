/*
 * Receives the picker's chosen date, writes it into the text field in the default locale date
 * format, and tells data binding that the field changed.
 */
package app.bags3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.text.DateFormat;
import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TextView textView;
    public final InverseBindingListener textAttrChanged;

    public DateSetListener(TextView textView, InverseBindingListener textAttrChanged) {
        this.textView = textView;
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {

        TextView textView = this.textView;

        InverseBindingListener newTextAttrChanged = this.textAttrChanged;

        Calendar currentDateTime = Calendar.getInstance();
        // The month from the picker is zero-based, as Calendar.set expects. The time of day stays
        // the current time, and the default date format drops it.
        currentDateTime.set(year, month, day);

        String str = DateFormat.getDateInstance().format(currentDateTime.getTime());
        textView.setText(str);

        // The text is set before the notify, so the binding's getter reads the new date.
        newTextAttrChanged.onChange();
    }
}
