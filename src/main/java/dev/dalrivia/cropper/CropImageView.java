/*
 * Stacks an ImageView and a CropOverlayView to crop a bitmap. The original bitmap is kept. Every
 * rotation or flip change runs a, which rebuilds the shown bitmap from the original through one
 * matrix and gives the overlay the new pixel size, and that resets the crop window.
 * getCroppedImage then cuts the overlay's rectangle, given in the shown bitmap's pixels, out of
 * the shown bitmap, so what is cropped is what is displayed. Most shape, zoom, progress and label
 * settings are only stored. The aspect ratio, initial rectangle, guidelines and centre moving are
 * passed on to the overlay.
 */
package dev.dalrivia.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import dev.dalrivia.cropper.helper.customViews.CropOverlayView;

/**
 * The in-house cropper's view (written from the editor's calls): the picture, turned by
 * rotation (e) and mirrored by the flags l (horizontal) and m (vertical), shown fit-centred under
 * the crop window of the overlay b. getCroppedImage cuts the window out of the turned picture.
 */
public class CropImageView extends FrameLayout {
    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public enum CropShape { RECTANGLE, OVAL }

    public enum CropCornerShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public final ImageView imageView;
    /** The crop window over the picture. */
    public final CropOverlayView b;
    /** Flipped horizontally / vertically; a(...) applies a change. */
    public boolean l;
    public boolean m;
    /**
     * Kept in 0..359 by e. It is reset to 0 for each new bitmap.
     */
    public int degreesRotated;
    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public CropShape cropShape = CropShape.RECTANGLE;
    public CropCornerShape cornerShape = CropCornerShape.RECTANGLE;
    public boolean multiTouchEnabled;
    public boolean centerMoveEnabled = true;
    public boolean showProgressBar;
    public boolean autoZoomEnabled;
    public boolean showCropLabel;
    public int maxZoom = 4;
    /**
     * The unrotated bitmap. shown is rebuilt from it each time, so repeated turns do not pile up
     * resampling on the same pixels.
     */
    private Bitmap original;
    private Bitmap shown;
    private Uri imageUri;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        b = new CropOverlayView(context, null);
        // The overlay is added after the picture and both fill the view, so it is drawn on top and
        // receives touches first.
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        // A bitmap set directly has no source uri, so getImageUri returns null afterwards.
        imageUri = null;
        // Only the rotation is reset. The flips l and m stay as they were, so a new picture keeps
        // the previous mirroring.
        degreesRotated = 0;
        a(getWidth(), getHeight(), true, false);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** Turns the picture by the given degrees (clockwise) and resets the crop window on it. */
    public void e(int degrees) {
        // The double modulo keeps negative turns in range. From 0, a turn of -90 gives (-90 % 360
        // + 360) % 360 = 270, and from 270 a turn of 180 gives 450 % 360 = 90.
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
        a(getWidth(), getHeight(), true, false);
    }

    /** Rebuilds the shown picture from the original, its rotation and flips, for a width x height view. */
    public void a(int width, int height, boolean center, boolean animate) {
        if (original == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // The rotation is applied before the mirroring, both about the origin. createBitmap shifts
        // the mapped result back into positive coordinates, so the negative scale only mirrors the
        // picture.
        matrix.postRotate(degreesRotated);
        matrix.postScale(l ? -1.0F : 1.0F, m ? -1.0F : 1.0F);
        // Filtering smooths the turned pixels. A 90 or 270 degree turn swaps the size, so a
        // 400x300 picture becomes 300x400.
        shown = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        imageView.setImageBitmap(shown);
        // The overlay resets its window to the new size, so any window the user had set or dragged
        // is lost on each rotation or flip.
        b.setImageSize(shown.getWidth(), shown.getHeight());
    }

    public Bitmap getCroppedImage() {
        if (shown == null) {
            return null;
        }
        // The overlay returns a copy that it keeps inside the shown bitmap, so the copy can be
        // passed straight to createBitmap.
        Rect rect = b.getCropRect();
        return Bitmap.createBitmap(shown, rect.left, rect.top, rect.width(), rect.height());
    }

    public void setCropRect(Rect rect) {
        // The overlay takes a copy of the rectangle. It only decides the window while no fixed
        // aspect ratio is set.
        b.setInitialCropRect(rect);
    }

    public void setFixedAspectRatio(boolean fixed) {
        b.setFixedAspectRatio(fixed);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        b.setAspectRatioX(aspectRatioX);
        b.setAspectRatioY(aspectRatioY);
        // Setting a ratio also fixes it. Each overlay setter resets the window, which ends up as
        // the largest centred x:y rectangle.
        b.setFixedAspectRatio(true);
    }

    public void setFlippedHorizontally(boolean flipped) {
        // The picture is rebuilt only on a real change, so setting the same value again does not
        // reset the crop window.
        if (l != flipped) {
            l = flipped;
            a(getWidth(), getHeight(), true, false);
        }
    }

    public void setFlippedVertically(boolean flipped) {
        if (m != flipped) {
            m = flipped;
            a(getWidth(), getHeight(), true, false);
        }
    }

    public void setGuidelines(Guidelines guidelines) {
        b.guidelines = guidelines;
        b.invalidate();
    }

    public void setShowCropOverlay(boolean show) {
        // INVISIBLE keeps the overlay's layout and rectangle, so a crop can still be taken while
        // the overlay is hidden.
        b.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public void setCornerShape(CropCornerShape cornerShape) {
        this.cornerShape = cornerShape;
    }

    public void setMultiTouchEnabled(boolean enabled) {
        this.multiTouchEnabled = enabled;
    }

    public void setCenterMoveEnabled(boolean enabled) {
        this.centerMoveEnabled = enabled;
        // The value is stored on both views, but only the overlay's copy decides whether a drag
        // moves the window.
        b.centerMoveEnabled = enabled;
    }

    public void setShowProgressBar(boolean show) {
        this.showProgressBar = show;
    }

    public void setAutoZoomEnabled(boolean enabled) {
        this.autoZoomEnabled = enabled;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setShowCropLabel(boolean show) {
        this.showCropLabel = show;
    }
}
