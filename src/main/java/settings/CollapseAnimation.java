package settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.textfield.TextInputLayout;

/**
 * CollapseAnimation è una classe che estende Animation e fornisce l'animazione per comprimere
 * l'altezza di un TextInputLayout durante una transizione.
 * Al termine dell'animazione la vista viene resa invisibile.
 *
 * @param view       Il TextInputLayout di cui comprimere l'altezza.
 */
public final class CollapseAnimation extends Animation {

  public final View view;
  public final int startHeight;

  public CollapseAnimation(final TextInputLayout view, final int startHeight) {
    this.view = view;
    this.startHeight = startHeight;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation t) {
    // On the final frame the view is hidden rather than sized to 0. Its layout height stays at the
    // last intermediate value.
    if (interpolatedTime == 1.0F) {
      this.view.setVisibility(View.GONE);
    } else {
      ViewGroup.LayoutParams params = this.view.getLayoutParams();
      // Example: startHeight 200 at time 0.25 gives 200 - 50 = 150.
      params.height = this.startHeight - (int) ((float) this.startHeight * interpolatedTime);
      this.view.requestLayout();
    }
  }

  @Override
  public final boolean willChangeBounds() {
    return true;
  }
}
