package settings;

import android.content.SharedPreferences;

import q4.f_2;

/**
 * Listener per i cambiamenti delle preferenze condivise.
 *
 * @param owner Il PrefLiveData da aggiornare quando cambia la sua preferenza.
 */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  public final PrefLiveData owner;

  public PrefChangeListener(PrefLiveData owner) {
    this.owner = owner;
  }

  @Override
  public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {

    PrefLiveData prefLiveData = owner;

    f_2.e(prefLiveData, "this$0");

    // Changes to other keys in the same preferences file are ignored. A removed key is re-read and
    // falls back to the default.
    if (f_2.a(key, prefLiveData.keyValue)) {

      f_2.d(key, "key");

      // Aggiornamento del valore associato al proprietario con il nuovo valore della preferenza
      prefLiveData.k(prefLiveData.readValue(prefLiveData.defaultValue, key));
    }
  }
}
