/*
 * Keeps the crop rectangle in picture pixels and maps it to the screen only when drawing or
 * reading a drag. Each setter that changes the picture size, initial rectangle or ratio recomputes
 * the window from scratch through resetCropWindow. Because of this the last setter wins and any
 * drag offset is dropped. Drawing and touch share scale(), the fit-centred factor, so a finger
 * movement of n view pixels moves the window by n divided by that scale, in picture pixels.
 */
package dev.dalrivia.cropper.helper.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dev.dalrivia.cropper.CropImageView;

/**
 * The crop window over the picture (in the picture's pixels). With a fixed aspect ratio the window
 * is the largest centred rectangle of that ratio; otherwise the initial rectangle, kept inside the
 * picture, or the whole picture. A drag moves the window. It draws the window fit-centred like the
 * picture, darkening what lies outside.
 */
public class CropOverlayView extends View {
    /**
     * Only ON draws the thirds lines; OFF and ON_TOUCH both draw none.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
    public boolean centerMoveEnabled = true;
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cropRect = new Rect();
    /**
     * Held as a copy, so later changes to the caller's Rect do not move the window.
     */
    private Rect initialRect;
    private boolean fixedAspectRatio;
    /**
     * The ratio setters keep both parts at 1 or more, so the divisions in resetCropWindow never
     * divide by zero.
     */
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int imageWidth;
    private int imageHeight;
    /**
     * The last touch position in view pixels. Every event updates it, so each move is measured
     * from the event before it.
     */
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3.0F);
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        resetCropWindow();
    }

    public void setInitialCropRect(Rect rect) {
        initialRect = rect == null ? null : new Rect(rect);
        resetCropWindow();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropWindow();
    }

    public void setAspectRatioX(int x) {
        // Each ratio setter resets the window, so setting X and then Y resets twice and only the
        // second result is kept.
        aspectRatioX = Math.max(1, x);
        resetCropWindow();
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = Math.max(1, y);
        resetCropWindow();
    }

    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    /**
     * Nothing happens until the picture size is known. The initial rectangle and ratio are stored
     * and applied once setImageSize arrives.
     */
    private void resetCropWindow() {
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        if (fixedAspectRatio) {
            int width = imageWidth;
            // The width is fitted first and shrunk to the height if needed. For a 1000x600 picture
            // at 4:3, the height 1000*3/4 = 750 exceeds 600, so the height becomes 600 and the
            // width 600*4/3 = 800, centred at left 100, top 0. The long cast stops width times
            // ratio from overflowing int.
            int height = (int) ((long) width * aspectRatioY / aspectRatioX);
            if (height > imageHeight) {
                height = imageHeight;
                width = (int) ((long) height * aspectRatioX / aspectRatioY);
            }
            int left = (imageWidth - width) / 2;
            int top = (imageHeight - height) / 2;
            cropRect.set(left, top, left + width, top + height);
        } else {
            cropRect.set(0, 0, imageWidth, imageHeight);
            // An initial rectangle that sticks out of the picture is clipped to it, so
            // (-50,-50,200,200) on a 100x100 picture gives (0,0,100,100). A rectangle wholly
            // outside leaves the whole picture as the window.
            if (initialRect != null && !cropRect.intersect(initialRect)) {
                cropRect.set(0, 0, imageWidth, imageHeight);
            }
        }
        invalidate();
    }

    /** The picture's fit-centred scale in this view. */
    private float scale() {
        // This is the same factor as the ImageView's FIT_CENTER, the smaller of the two ratios. A
        // 1080x1600 view over a 2000x1000 picture gives min(0.54, 1.6) = 0.54.
        return Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is skipped until a picture size and a laid-out width exist, because scale()
        // divides by the image size.
        if (imageWidth <= 0 || getWidth() == 0) {
            return;
        }
        float scale = scale();
        // These offsets centre the scaled picture. With the 0.54 example, dy = (1600 - 540) / 2 =
        // 530.
        float dx = (getWidth() - imageWidth * scale) / 2;
        float dy = (getHeight() - imageHeight * scale) / 2;
        RectF window = new RectF(dx + cropRect.left * scale, dy + cropRect.top * scale, dx + cropRect.right * scale, dy + cropRect.bottom * scale);
        // Four bands around the window shade everything outside it without drawing over the window
        // itself.
        canvas.drawRect(0, 0, getWidth(), window.top, shade);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shade);
        canvas.drawRect(window, border);
        if (guidelines == CropImageView.Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                // The lines sit at one and two thirds of the window's width and height.
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, border);
                canvas.drawLine(window.left, y, window.right, y, border);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!centerMoveEnabled || imageWidth <= 0) {
            return false;
        }
        // Only moves change the window. Down and up just record the position, so the first move is
        // measured from the touch-down point.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = scale();
            // View pixels are divided by the scale and rounded to picture pixels, so at scale 0.5
            // a 7 pixel drag moves the window 14.
            int dx = Math.round((event.getX() - lastX) / scale);
            int dy = Math.round((event.getY() - lastY) / scale);
            // The step is clamped so the window stays inside the picture. With left at 10, a
            // leftward step of -30 becomes -10.
            dx = Math.max(-cropRect.left, Math.min(dx, imageWidth - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, imageHeight - cropRect.bottom));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the whole gesture, so the later moves keep arriving here.
        return true;
    }
}
