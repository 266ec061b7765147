/*
 * Contract for a video surface: it exposes its view and SurfaceHolder, takes a callback, and sets
 * visibility and layout size.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.syc.zb.lud;

public interface PlayerSurface {
    View getView();

    SurfaceHolder getHolder();

    void setCallback(lud callback);

    void setVisibility(int visibility);

    void setLayoutSize(int width, int height);
}
