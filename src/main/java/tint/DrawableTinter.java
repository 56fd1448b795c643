package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * DrawableTinter è una classe di utilità che prepara un Drawable alla tinta
 * in modo sicuro e compatibile con diverse versioni di Android.
 * <p>
 * La classe include un metodo statico che, se è presente una lista di colori, avvolge e muta il Drawable
 * e ne imposta la modalità di PorterDuff. Viene utilizzata la compatibilità con le librerie di supporto di Android
 * per garantire la compatibilità su un ampio range di versioni.
 */
public final class DrawableTinter {

  /**
   * Returns null for a null drawable. With a null color the same instance comes back unwrapped and
   * without a tint mode.
   */
  public static Drawable tintDrawable(final Drawable drawable, final ColorStateList color, final PorterDuff.Mode mode) {

    // Determina se è necessario mutare il Drawable
    boolean mutate = Build.VERSION.SDK_INT < 23;

    Drawable tinted;
    if (drawable != null) {
      if (color != null) {

        // Ottieni una versione wrappata del Drawable e mutala
        tinted = DrawableCompat.wrap(drawable).mutate();

        // Se viene specificata una modalità, imposta la modalità di tinta del Drawable
        if (mode != null) {
          DrawableCompat.setTintMode(tinted, mode);
        }

      } else {

        // Below API 23 the drawable is still mutated, so later changes to it do not reach other
        // drawables that share its state.
        if (mutate) {
          drawable.mutate();
        }
        tinted = drawable;
      }
    } else {

      tinted = null;
    }

    // Restituisci il Drawable
    return tinted;
  }
}
