package settings;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.textfield.TextInputLayout;

/**
 * ExpandAnimation è una classe che estende Animation e fornisce l'animazione per espandere l'altezza di un TextInputLayout
 * durante una transizione.
 *
 * @param view         Il TextInputLayout di cui si desidera espandere l'altezza.
 * @param targetHeight  L'altezza finale desiderata per la vista.
 */
public final class ExpandAnimation extends Animation {

  public final View view;
  public final int targetHeight;

  public ExpandAnimation(final TextInputLayout view, final int targetHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation t) {
    // Frame 0 is skipped, so the view keeps its current height until the animation advances.
    if (interpolatedTime > 0.0F) {
      ViewGroup.LayoutParams params = this.view.getLayoutParams();
      // -2 is WRAP_CONTENT, so the view ends at its measured size. Example: targetHeight 300 at
      // time 0.5 gives 150.
      params.height = interpolatedTime == 1.0F ? -2 : (int) ((float) this.targetHeight * interpolatedTime);
      this.view.requestLayout();
    }
  }

  @Override
  public final boolean willChangeBounds() {
    return true;
  }
}
