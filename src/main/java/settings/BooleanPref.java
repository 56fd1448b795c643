package settings;

import android.content.SharedPreferences;

import runtime.Checks;

/**
 * Classe specifica per la gestione delle preferenze booleane.
 * Estende la classe PrefLiveData per fornire funzionalità specifiche per il tipo booleano.
 *
 * <p>Utilizzo:
 * <pre>
 * {@code
 * // Crea un oggetto SharedPreferences
 * final SharedPreferences preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
 *
 * // Inizializza un oggetto BooleanPref con chiave "myBooleanPref" e valore predefinito true
 * final BooleanPref booleanPref = new BooleanPref(preferences, "myBooleanPref");
 * }
 * </pre>
 */
public final class BooleanPref extends PrefLiveData<Boolean> {

  /**
   * Costruttore.
   *
   * @param preferences Oggetto SharedPreferences su cui eseguire le operazioni.
   * @param key Chiave associata alla preferenza booleana.
   */
  public BooleanPref(SharedPreferences preferences, String key) {
    // The default is always true, so a missing key reads as true.
    super(preferences, key, true);
  }

  @Override
  public final Object readValue(final Object value, final String key) {

    // Unboxing throws NullPointerException for a null value and ClassCastException if value is not
    // a Boolean.
    boolean b = (Boolean) value;

    Checks.checkNotNullParameter(key, "key");

    return preferences.getBoolean(key, b);
  }

  public final void writeValue(final Object value, final String key) {

    boolean b = (Boolean) value;

    Checks.checkNotNullParameter(key, "key");

    SharedPreferences.Editor edit = preferences.edit();
    edit.putBoolean(key, b);
    // apply() writes to disk asynchronously, but registered listeners still see the change and
    // re-read the value.
    edit.apply();
  }
}
