/*
 * Static helper that sets all four edges of a view in one call through View.setLeftTopRightBottom.
 */
package unnamed;

import android.view.View;

public abstract class ViewLayoutHelper
{
  public static void setLayoutBounds(View child, int left, int top, int right, int bottom)
  {
    child.setLeftTopRightBottom(left, top, right, bottom);
  }
}
