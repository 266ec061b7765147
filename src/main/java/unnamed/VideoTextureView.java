/*
 * A TextureView that acts as a player surface. Setting a callback also makes the view its own
 * SurfaceTextureListener. Surface availability, updates and destruction are then forwarded to that
 * callback. Before setCallback is called, no listener is installed, so surface events go unseen.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.syc.zb.lud;
import com.bytedance.sdk.openadsdk.oty.sya;

public final class VideoTextureView
        extends TextureView
        implements TextureView.SurfaceTextureListener, PlayerSurface {

    /**
     * Callback currently bound to this surface.
     */
    public lud callback;

    /**
     * Creates a new video texture surface.
     *
     * @param context context
     * @param attrs   XML attributes
     */
    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setCallback(lud callback) {
        // The field is assigned before the listener is registered, so any event that follows
        // already finds the callback.
        this.callback = callback;
        this.setSurfaceTextureListener(this);
    }

    @Override
    public SurfaceHolder getHolder() {
        // A TextureView has no SurfaceHolder, so callers must use the view itself.
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void setLayoutSize(int width, int height) {
        // This requires the view to already have layout params, since they are modified in place.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = height;
        params.width = width;
        this.setLayoutParams(params);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityListener listener) {
    }

    @Override
    public final void onDetachedFromWindow() {
        // Any error while detaching is caught and passed to the reporter instead of propagating.
        try {
            super.onDetachedFromWindow();
        } catch (Throwable error) {
            sya.ycx(error, "", "", "", 58);
        }
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        SurfaceCallback cb = this.callback;
        if (cb != null) {
            cb.onSurfaceAvailable(surface, width, height);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        SurfaceCallback cb = this.callback;
        // Returning true lets the TextureView release the SurfaceTexture. With no callback it
        // returns false, and the texture is not released here.
        return cb != null && cb.onSurfaceDestroyed(surface);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        SurfaceCallback cb = this.callback;
        if (cb != null) {
            cb.onSurfaceUpdated(surface);
        }
    }
}
