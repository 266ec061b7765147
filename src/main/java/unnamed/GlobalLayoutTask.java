/*
 * One global-layout listener whose type picks which target it works on, and the target must be of
 * the class that branch casts to. Types 0, 3, 4 and 6 unregister on their first call, and type 5
 * only once its container has height. Types 1 and 2, and any value outside 0 to 6, stay registered
 * and re-show or dismiss a popup on every layout pass.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import dev.pegasus.colorpickerview.ColorPickerView;

import java.util.ArrayList;
import java.util.Iterator;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;

public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int type;

  public final Object target;

  public GlobalLayoutTask(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout() {
    switch (type) {
      case 0: {
        final var that = (androidx.appcompat.widget.c) target;
        // Calls f.show only when the internal popup is not yet showing; the listener is then
        // removed, unless the view has no tree observer.
        if (!that.getInternalPopup().isShowing()) {
          that.f.show(that.getTextDirection(), that.getTextAlignment());
        }
        final ViewTreeObserver vto = that.getViewTreeObserver();
        if (vto != null) {
          vto.removeOnGlobalLayoutListener(this);
        }
        break;
      }

      case 1: {
        final var that = (SpinnerDropdown) target;
        View anchor = that.anchorView;
        // getGlobalVisibleRect fills visibleRect and returns false when no part of the anchor is
        // visible, so a detached or hidden anchor dismisses the dropdown.
        if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(that.visibleRect)) {
          that.prepareLayout();
          that.show();
        } else {
          that.dismiss();
        }
        break;
      }

      case 2: {
        final var that = (CascadingPopup) target;
        ArrayList c = that.shownMenus;
        // Only a showing popup with at least one menu whose first window is not modal is touched;
        // a modal first window leaves all of them alone.
        if (that.isShowing() && c.size() > 0 && !((CascadingMenuEntry) c.get(0)).window.modal) {
          View anchor = that.anchorView;
          if (anchor == null || !anchor.isShown()) {
            that.dismiss();
          } else {
            // Every shown menu window is shown again, in list order.
            for (Iterator i = c.iterator(); i.hasNext(); ) {
              final var e = ((CascadingMenuEntry) i.next()).window;
              e.show();
            }
          }
        }
        break;
      }

      case 3: {
        final var that = (ColorPickerView) target;
        // Removed first so the restore below runs once.
        that.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final PreferenceStore routine = that.s;

        // Lets the parent draw children outside their bounds.
        if (that.getParent() != null && that.getParent() instanceof ViewGroup) {
          ((ViewGroup)that.getParent()).setClipChildren(false);
        }
        if (that.getPreferenceName() != null) {
          // Restore the saved color and selector position
          final SharedPreferences prefs = (SharedPreferences) routine.preferences;
          if (that.getPreferenceName() != null) {
            final String preferenceName = that.getPreferenceName();
            that.setPureColor(prefs.getInt(preferenceName + "_COLOR", Color.WHITE));
            // The selector defaults to the measured center when no position is saved, e.g. (200,
            // 150) for a 400 by 300 view.
            var defaultPoint = new Point(that.getMeasuredWidth() / 2, that.getMeasuredHeight() / 2);
            final var xx = new Point(prefs.getInt(StringUtils.concat(preferenceName, "_SELECTOR_X"), defaultPoint.x), prefs.getInt(StringUtils.concat(preferenceName, "_SELECTOR_Y"), defaultPoint.y));
            final int x = xx.x;
            final int y = xx.y;
            that.b = that.a = prefs.getInt(preferenceName + "_COLOR", Color.WHITE);
            that.c = new Point(x, y);
            that.f(x, y);
            that.a(that.getColor());
            that.c(that.c);
          }
          final int storedColor = prefs.getInt(that.getPreferenceName() + "_COLOR", Color.WHITE);
          // Color.WHITE is -1, so the runnable is not posted when the saved color is white or no
          // color was saved.
          if (that.d.getDrawable() instanceof PaletteDrawable && storedColor != -1) {
            that.post(new ColorPickerRunnable(that, storedColor, 1));
          }
        } else {
          // No saved state: place the selector at the center
          var point = PointMapper.resolve(that, new Point(that.getMeasuredWidth() / 2, that.getMeasuredHeight() / 2));
          that.b = that.a = that.b(point.x, point.y);
          that.c = new Point(point.x, point.y);
          that.f(point.x, point.y);
          that.a(that.getColor());
          that.c(that.c);
        }
        break;
      }
      case 4: {
        final var that = (FragmentCollageDraw) target;
        // Calling getClass on the binding throws a NullPointerException if the binding is null.
        that.binding.getClass();
        final var raw = ((FragmentCollageDrawBinding) that.binding).drawView;
        // Unregistered before setup, so setup runs once.
        raw.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        that.binding.getClass();
        raw.setup();
        break;
      }
      case 5: {
        final var that = (FragmentCollageLayout) target;
        // Wait until the container has been measured
        if (that.binding.getClass() != null && ((CollageToolbarHolder)that.binding).container.getHeight() > 0) {
          final var stub = ((CollageToolbarHolder)that.binding).container;
          // On zero-height passes the listener stays registered; once it is removed here,
          // setupCollage and setupLayouts run only this once.
          stub.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          that.setupCollage();
          that.setupLayouts();
        }
        break;
      }
      case 6: {
        final var that = (FragmentEditDraw) target;
        ((RecyclerBrushEditBinding)that.binding).brushView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Same pattern as type 4, for the brush view.
        that.binding.getClass();
        ((RecyclerBrushEditBinding)that.binding).brushView.setup();
        break;
      }
      // Any type outside 0 to 6 expects a SingleMenuPopup and works like type 2, but for a single
      // window.
      default: {
        final var that = (SingleMenuPopup)target;
        MenuDropdownWindow c = that.popup;
        if (that.isShowing() && !c.modal) {
          View anchor = that.anchorView;
          if (anchor == null || !anchor.isShown()) {
            that.dismiss();
          } else {
            c.show();
          }
        }
        break;
      }
    }
  }
}
