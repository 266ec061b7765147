/*
 * Animates an alpha set on the layout's z member, moving linearly from fromAlpha to toAlpha over
 * the animation.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SpinnerAlphaAnimation extends Animation {
   public final SwipeRefreshLayout layout;
   public final int fromAlpha;
   public final int toAlpha;

   public SpinnerAlphaAnimation(SwipeRefreshLayout layout, int fromAlpha, int toAlpha) {
      this.layout = layout;
      this.fromAlpha = fromAlpha;
      this.toAlpha = toAlpha;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, @NonNull Transformation transformation) {
      // Interpolates linearly and truncates: from 76 to 255 at time 0.5 gives 76 + 179 × 0.5 =
      // 165.5, which is set as 165.
      this.layout.z.setAlpha((int)((float)this.fromAlpha + (float)(this.toAlpha - this.fromAlpha) * interpolatedTime));
   }
}
