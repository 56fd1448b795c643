package settings;

import android.content.SharedPreferences;

import runtime.Checks;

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

    Checks.checkNotNullParameter(prefLiveData, "this$0");

    // Changes to other keys in the same preferences file are ignored. A removed key is re-read and
    // falls back to the default.
    if (Checks.areEqual(key, prefLiveData.keyValue)) {

      Checks.checkNotNullExpressionValue(key, "key");

      // Aggiornamento del valore associato al proprietario con il nuovo valore della preferenza
      prefLiveData.setValue(prefLiveData.readValue(prefLiveData.defaultValue, key));
    }
  }
}
