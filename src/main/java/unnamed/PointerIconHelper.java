/*
 * Sets a view's pointer icon; View.setPointerIcon exists from API level 24.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {
    public static void setPointerIcon(View view, PointerIcon pointerIcon) {
        view.setPointerIcon(pointerIcon);
    }
}
