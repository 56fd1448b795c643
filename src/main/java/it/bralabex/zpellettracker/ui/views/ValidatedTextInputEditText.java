package it.bralabex.zpellettracker.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A form's text field; its errors are shown on the TextInputLayout around it.
 */
public class ValidatedTextInputEditText extends TextInputEditText {

    public ValidatedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
