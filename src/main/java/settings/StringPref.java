package settings;

import android.content.SharedPreferences;

import runtime.Checks;

/**
 * Classe specifica per la gestione delle preferenze di tipo stringa in un'app Android.
 * Estende la classe PrefLiveData con String come tipo generico.
 * La classe gestisce la lettura e la scrittura delle preferenze di tipo stringa.
 *
 * @param preferences Oggetto SharedPreferences utilizzato per gestire le preferenze.
 */
public final class StringPref extends PrefLiveData<String> {

  public StringPref(SharedPreferences preferences) {
    // The key is fixed to "weightUnit" with default "kg". The key passed to readValue or
    // writeValue is not checked against it.
    super(preferences, "weightUnit", "kg");
  }

  @Override
  public final Object readValue(final Object value, final String key) {

    String defValue = (String) value;

    Checks.checkNotNullParameter(key, "key");
    Checks.checkNotNullParameter(defValue, "defValue");

    String pref = preferences.getString(key, defValue);

    // A null read becomes the empty string, so this method never returns null.
    if (pref == null) {
      pref = "";
    }

    return pref;
  }

  public final void writeValue(final Object value, final String key) {

    String pref = (String) value;

    Checks.checkNotNullParameter(key, "key");

    SharedPreferences.Editor edit = preferences.edit();
    edit.putString(key, pref);
    edit.apply();
  }
}
