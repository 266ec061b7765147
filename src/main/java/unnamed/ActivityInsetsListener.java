/*
 * Acts as MainActivity's window-insets listener: it pads the given view by the system insets and
 * records a top inset on the activity. Its activity-result callback does nothing while its body
 * stays commented out. With a display cutout, the recorded top inset comes from the cutout's safe
 * inset on API 28 and up. The top padding uses that safe inset only when edge-to-edge is off.
 * Without a cutout, both come from the inset's top value. The insets are returned as consumed.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.activities.MainActivity;

public final class ActivityInsetsListener implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    public final int index;
    public final MainActivity activity;

    public ActivityInsetsListener(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // Joins with FeatureFlags and MainActivity.primaryValue/secondaryValue, which are not in the
        // tree under any name yet (see report); nothing registers this role meanwhile.
        /*
        int i = this.index;
        MainActivity activity = this.activity;
        activityResult.getClass();
        switch (i) {
            case 1:
                FeatureFlags.apply(activity, (String) activity.primaryValue.getValue());
                return;
            default:
                FeatureFlags.apply(activity, (String) activity.secondaryValue.getValue());
                return;
        }
        */
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        view.getClass();
        Insets insets = windowInsets.getInsets(519);
        int bottom = insets.bottom;
        int right = insets.right;
        int left = insets.left;
        int top = insets.top;
        DisplayCutoutCompat displayCutoutHolder = windowInsets.getDisplayCutout();
        if (displayCutoutHolder != null) {
            int i = Build.VERSION.SDK_INT;
            // Below API 28 the cutout's safe inset is not read, so topInset drops to 0 even when a
            // cutout exists.
            this.activity.topInset = i >= 28 ? displayCutoutHolder.getSafeInsetTop() : 0;
            if (top != 0) {
                this.activity.getBinding().getRoot().getClass();
            }
            // Left, right and bottom padding always follow the insets; only the top depends on the
            // edge-to-edge flag and API level.
            view.setPadding(left, !this.activity.edgeToEdge && i >= 28 ? displayCutoutHolder.getSafeInsetTop() : 0, right, bottom);
        } else {
            this.activity.topInset = top;
            // Edge-to-edge mode leaves the top unpadded so content reaches the top edge, while
            // topInset still records the real value.
            view.setPadding(left, this.activity.edgeToEdge ? 0 : top, right, bottom);
        }
        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
