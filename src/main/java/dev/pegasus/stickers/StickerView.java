/*
 * Keeps stickers in a list, drawn in order over the child views, each placed by its own matrix. A
 * down on an icon of the current sticker hands the gesture to that icon's event, which can call
 * zoomAndRotateCurrentSticker and notifyZoomFinished back; a down elsewhere picks the topmost
 * sticker under the finger and drags it. The gesture state lives in fields set on down and read on
 * move and up.
 */
package dev.pegasus.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerIcon;
import unnamed.Sticker2;

/**
 * The sticker canvas: holds stickers over its background, draws a border and the corner icons
 * around the current one, and moves it with a finger; icons run their own events.
 */
public class StickerView extends FrameLayout {
    /**
     * Which gesture the last down started: none, dragging the current sticker, or driving a
     * touched icon.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ICON = 2;

    /**
     * In draw order; the last one is drawn on top and is the first found by a touch.
     */
    public final ArrayList<Sticker2> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    public Sticker2 currentSticker;
    /**
     * locked hands touches to FrameLayout and hides the border and icons; constrained keeps a
     * dragged sticker's centre inside the view.
     */
    public boolean locked;
    public boolean constrained;
    public boolean bordersVisible = true;
    public boolean handlesVisible = true;
    public boolean editing = true;
    public OnStickerOperationListener listener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_NONE;
    private StickerIcon touchedIcon;
    private float lastX;
    private float lastY;
    /**
     * Where the finger went down, for telling a tap from a drag on up; lastX and lastY hold the
     * previous point for each drag step.
     */
    private float downX;
    private float downY;
    /**
     * Distance and angle from the sticker's centre to the finger at the last icon step, the bases
     * for the next zoom and turn.
     */
    private float startDistance;
    private float startAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setBordersVisible(boolean visible) {
        this.bordersVisible = visible;
        invalidate();
    }

    public void setHandlesVisible(boolean visible) {
        this.handlesVisible = visible;
        invalidate();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker2 getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** Adds the sticker centred on the view at up to half its width, and makes it current. */
    public void addSticker(Sticker2 sticker) {
        // Before the first layout getWidth is 0, so the measured size is tried; with neither, the
        // sticker keeps an identity matrix and sits at the origin at its own size.
        int w = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int h = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        sticker.matrix.reset();
        if (w > 0 && h > 0) {
            // Capped at 1 so small stickers are not enlarged. An 800 by 400 sticker in a 1080 by
            // 1920 view gets min(540/800, 960/400) = 0.675, so 540 by 270, moved to (270, 825).
            float scale = Math.min(1f, Math.min(w / 2f / sticker.getWidth(), h / 2f / sticker.getHeight()));
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((w - sticker.getWidth() * scale) / 2f, (h - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) listener.onStickerAdded(sticker);
        invalidate();
    }

    public boolean removeCurrentSticker() {
        Sticker2 sticker = currentSticker;
        // Returns false, changing nothing, with no current sticker or one not in the list.
        if (sticker == null || !stickers.remove(sticker)) return false;
        currentSticker = null;
        if (listener != null) listener.onStickerDeleted(sticker);
        invalidate();
        return true;
    }

    /**
     * The view with its stickers, without handles, at the picture's own size (the view's when the
     * picture has none): the stickers land where they show over the stretched picture.
     */
    public Bitmap renderOver(Drawable picture) {
        // The flags are saved and put back around the draw so the on-screen view keeps its border
        // and icons.
        boolean handles = handlesVisible, borders = bordersVisible;
        setHandlesVisible(false);
        setBordersVisible(false);
        int width = picture != null && picture.getIntrinsicWidth() > 0 ? picture.getIntrinsicWidth() : getWidth();
        int height = picture != null && picture.getIntrinsicHeight() > 0 ? picture.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A 2000 by 1000 picture over a 1000 by 500 view scales by 2 on both axes; unequal ratios
        // stretch the stickers as well.
        canvas.scale((float) width / getWidth(), (float) height / getHeight());
        draw(canvas);
        setHandlesVisible(handles);
        setBordersVisible(borders);
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker2 sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker2 current = currentSticker;
        if (current == null || locked || !editing) return;
        // Four mapped corners as x, y pairs; the lines join corner 0 to 1 and 2, and corner 3 to 1
        // and 2, so 0 and 3 are opposite.
        float[] c = current.getMappedCorners();
        if (bordersVisible) {
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        }
        if (handlesVisible) {
            for (StickerIcon icon : icons) {
                // Each icon is moved onto the corner its position names on every draw, so hit
                // tests on down use where it was last drawn.
                icon.x = c[icon.position * 2];
                icon.y = c[icon.position * 2 + 1];
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                touchedIcon = null;
                if (currentSticker != null && handlesVisible) {
                    // Icons are tested only while a sticker is current and icons are shown; when
                    // several are hit, the last one in the list wins.
                    for (StickerIcon icon : icons) {
                        if (icon.hit(x, y)) touchedIcon = icon;
                    }
                }
                if (touchedIcon != null) {
                    mode = MODE_ICON;
                    // Measured from the down point, so the first icon move step compares against
                    // where the finger started.
                    float[] center = currentSticker.getMappedCenter();
                    startDistance = distance(center[0], center[1], x, y);
                    startAngle = angle(center[0], center[1], x, y);
                    if (touchedIcon.iconEvent != null) touchedIcon.iconEvent.onActionDown(this, event);
                } else {
                    // Empty space clears the current sticker, which hides the border and icons.
                    currentSticker = findStickerAt(x, y);
                    mode = currentSticker != null ? MODE_DRAG : MODE_NONE;
                    if (currentSticker != null && listener != null) listener.onStickerTouchedDown(currentSticker);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG && currentSticker != null) {
                    // Moves by the step since the last event, not since down, so each move adds to
                    // the translation.
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    if (constrained) constrainCurrentSticker();
                } else if (mode == MODE_ICON && touchedIcon != null && touchedIcon.iconEvent != null) {
                    touchedIcon.iconEvent.onActionMove(this, event);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_ICON && touchedIcon != null && touchedIcon.iconEvent != null) {
                    touchedIcon.iconEvent.onActionUp(this, event);
                } else if (mode == MODE_DRAG && currentSticker != null && listener != null
                        && Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                    // A drag that stayed within 10 pixels of the down point on both axes counts as
                    // a tap.
                    listener.onStickerClicked(currentSticker);
                }
                mode = MODE_NONE;
                touchedIcon = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Scales and turns the current sticker so that its corner follows the finger. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        Sticker2 sticker = currentSticker;
        // A zero start distance means the finger went down on the centre; the scale ratio would
        // divide by it.
        if (sticker == null || startDistance == 0f) return;
        float[] center = sticker.getMappedCenter();
        float newDistance = distance(center[0], center[1], event.getX(), event.getY());
        float newAngle = angle(center[0], center[1], event.getX(), event.getY());
        // Scales and turns about the centre by the change since the last step: from 100 to 120
        // pixels away and from 30 to 45 degrees, the sticker grows 1.2 times and turns 15 degrees.
        // Storing the new values keeps the next step relative.
        sticker.matrix.postScale(newDistance / startDistance, newDistance / startDistance, center[0], center[1]);
        sticker.matrix.postRotate(newAngle - startAngle, center[0], center[1]);
        startDistance = newDistance;
        startAngle = newAngle;
        invalidate();
    }

    public void notifyZoomFinished() {
        if (currentSticker != null && listener != null) listener.onStickerZoomFinished(currentSticker);
    }

    private Sticker2 findStickerAt(float x, float y) {
        // From the last added down, so the sticker drawn on top wins where stickers overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    /** Keeps the sticker's centre inside the view. */
    private void constrainCurrentSticker() {
        // Only the centre is held in: a centre at (-30, 50) moves 30 pixels right, while the
        // sticker's edges may still hang outside.
        float[] center = currentSticker.getMappedCenter();
        float dx = 0, dy = 0;
        if (center[0] < 0) dx = -center[0];
        if (center[0] > getWidth()) dx = getWidth() - center[0];
        if (center[1] < 0) dy = -center[1];
        if (center[1] > getHeight()) dy = getHeight() - center[1];
        currentSticker.matrix.postTranslate(dx, dy);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /** What the screens hear of the stickers. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker2 sticker);

        void onStickerClicked(Sticker2 sticker);

        void onStickerDeleted(Sticker2 sticker);

        void onStickerTouchedDown(Sticker2 sticker);

        void onStickerZoomFinished(Sticker2 sticker);
    }
}
