/*
 * Reshapes a decimal number field after every edit. A leading dot gets a zero in front of it, a
 * second dot is removed by cutting the last character, and digits after the dot are cut to
 * maxDecimals. When the cleaned text differs from the field, it is written back and the cursor
 * moves to the end. Only afterTextChanged does work.
 */
package settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import it.bralabex.zpellettracker.ui.views.ValidatedTextInputEditText;

import runtime.Checks;

public final class DecimalInputWatcher implements TextWatcher {

  public final EditText editText;
  public final int maxDecimals;

  public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
  }

  public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
  }

  public void afterTextChanged(final Editable s) {
    EditText editText = this.editText;
    // The field's own current text is read; the Editable passed in is not used.
    Editable text = editText.getText();
    Checks.checkNotNull(text);
    String original = text.toString();

    if (original.length() == 0) {
      return;
    } else {

      String cleaned = original;
      // Example: ".5" becomes "0.5", which differs from the original and so gets written back.
      if (cleaned.charAt(0) == '.') {
        cleaned = "0" + cleaned;
      }

      int cleanedLength = cleaned.length();

      int dotCount = 0;

      for (int index = 0; index < cleaned.length(); ++index) {
        char ch = cleaned.charAt(index);
        if (".".indexOf(ch) >= 0) {
          ++dotCount;
        }
      }

      String result = "";
      // Example: "1.2." holds two dots, and dropping the final character gives "1.2"; this assumes
      // the extra dot was typed last.
      if (dotCount > 1) {
        // più di un separatore decimale: elimina l'ultimo carattere inserito
        int endIndex = cleaned.length() - 1;
        if (endIndex < 0) {
          endIndex = 0;
        }

        if (!(endIndex >= 0)) {
          throw new IllegalArgumentException("Requested character count " + endIndex + " is less than zero.");
        }

        int length = cleaned.length();
        if (endIndex > length) {
          endIndex = length;
        }

        result = cleaned.substring(0, endIndex);
        Checks.checkNotNullExpressionValue(result, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      } else {
        // limita le cifre dopo il separatore decimale a maxDecimals
        boolean decimalPart = false;
        int decimalCount = 0;

        for (int index = 0; index < cleanedLength; ++index) {
          char ch = cleaned.charAt(index);

          // Trace with maxDecimals 2 on "3.456": '3' is kept, '.' starts the decimal part, '4' and
          // '5' bring the count to 2, and '6' makes it 3, so the loop stops at "3.45".
          if (ch == '.' || decimalPart) {
            if (ch == '.') {
              decimalPart = true;
            } else if (++decimalCount > this.maxDecimals) {
              break;
            }
          }

          result = result + ch;
        }
      }

      // setText fires afterTextChanged again, but that pass finds the text already clean, so it
      // makes no further change.
      if (!Checks.areEqual(result, original)) {
        editText.setText(result);
        Editable newText = editText.getText();
        Checks.checkNotNull(newText);
        // The cursor is moved to the end so typing continues after the cleaned text.
        editText.setSelection(newText.length());
      }

    }
  }

  /**
   * maxDecimals is not checked. With 0, "3.4" becomes "3.", so a trailing dot stays allowed.
   */
  public DecimalInputWatcher(final ValidatedTextInputEditText editText, final int maxDecimals) {

    Checks.checkNotNullParameter(editText, "editText");
    this.editText = editText;
    this.maxDecimals = maxDecimals;
  }
}
