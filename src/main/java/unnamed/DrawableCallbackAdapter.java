/*
 * Forwards each Drawable.Callback call to a DrawableOwner's own invalidate and schedule methods,
 * ignoring which drawable made the request, so a wrapped drawable's redraws and scheduled
 * runnables go through the owner.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter
  implements Drawable.Callback
{
  public final DrawableOwner owner;
  
  public DrawableCallbackAdapter(DrawableOwner drawableOwner)
  {
    this.owner = drawableOwner;
  }
  
  @Override
  public final void invalidateDrawable(Drawable drawable)
  {
    this.owner.invalidateSelf();
  }
  
  @Override
  public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when)
  {
    this.owner.scheduleSelf(runnable, when);
  }
  
  @Override
  public final void unscheduleDrawable(Drawable drawable, Runnable runnable)
  {
    this.owner.unscheduleSelf(runnable);
  }
}
