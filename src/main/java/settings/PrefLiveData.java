package settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

/**
 * Classe astratta osservabile per gestire le preferenze condivise in un'app Android.
 *
 * @param <T> Il tipo di dato contenuto.
 * @param keyValue Chiave associata alla preferenza.
 * @param defaultValue Valore predefinito da utilizzare se la chiave non è presente nelle preferenze.
 */
public abstract class PrefLiveData<T> extends MutableLiveData<T> {

  public final String keyValue;
  public final T defaultValue;
  public final PrefChangeListener listener;
  public final SharedPreferences preferences;

  public PrefLiveData(final SharedPreferences preferences, final String keyValue, final T defaultValue) {
    this.preferences = preferences;
    this.keyValue = keyValue;
    this.defaultValue = defaultValue;
    this.listener = new PrefChangeListener(this);
  }

  /**
   * Subclasses read key from preferences, using value as the fallback when the key is absent.
   */
  public abstract Object readValue(Object value, String key);

  @Override
  public final void onActive() {

    // legge il valore corrente della preferenza e registra il listener
    String keyValue = this.keyValue;
    // The current value is read before the listener is registered, so this value reflects storage
    // at registration time; later changes arrive through the listener.
    setValue((T) readValue(defaultValue, keyValue));
    this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
  }

  @Override
  public final void onInactive() {

    // rimuove il listener delle preferenze
    this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
  }
}
