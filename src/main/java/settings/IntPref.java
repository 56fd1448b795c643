package settings;

import android.content.SharedPreferences;

import runtime.Checks;

/**
 * Classe specifica per la gestione delle preferenze di tipo intero in un'app Android.
 * Estende la classe PrefLiveData con Int come tipo generico.
 * La classe gestisce la lettura e la scrittura delle preferenze di tipo intero.
 *
 * @param preferences Oggetto SharedPreferences utilizzato per gestire le preferenze.
 * @param key Chiave associata alla preferenza di tipo intero.
 * @param defaultValue Valore predefinito da utilizzare se la chiave non è presente nelle preferenze.
 */
public final class IntPref extends PrefLiveData<Integer> {

  public final boolean useStringStorage;

  public IntPref(SharedPreferences preferences, String key, int defaultValue) {
    super(preferences, key, defaultValue);
    // This is always true, so the getInt/putInt branches are never taken and values are stored as
    // decimal strings.
    this.useStringStorage = true;
  }

  @Override
  public final Object readValue(final Object value, final String key) {

    int i = ((Number) value).intValue();

    Checks.checkNotNullParameter(key, "key");

    // il valore può essere salvato come stringa
    boolean useStringStorage = this.useStringStorage;
    SharedPreferences preferences = this.preferences;

    if (useStringStorage) {

      String stored = preferences.getString(key, String.valueOf(i));
      if (stored != null) {
        // A stored string that is not a decimal integer, such as "12.5" or "", throws
        // NumberFormatException.
        return Integer.parseInt(stored);
      }
    } else {

      return preferences.getInt(key, i);
    }
    return 0;
  }

  public final void writeValue(final Object value, final String key) {

    int i = ((Number) value).intValue();

    Checks.checkNotNullParameter(key, "key");

    // preferenze scrittura sul file
    SharedPreferences.Editor edit = preferences.edit();

    if (this.useStringStorage) {

      // The value is stored as text, e.g. 42 becomes "42", which readValue parses back.
      edit.putString(key, String.valueOf(i));

    } else {

      edit.putInt(key, i);
    }

    edit.apply();
  }
}
