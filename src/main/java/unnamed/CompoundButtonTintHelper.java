/*
 * Keeps tint settings for a compound button or checked text view and applies them to that view's
 * button or check-mark drawable. tintList and tintMode hold a ColorStateList and a
 * PorterDuff.Mode, and each is applied only when its has-flag is set. loadFromAttributes reads a
 * button's drawable, tint list and tint mode from styled attributes. The three-argument
 * constructor reuses the same fields for another job: tintList holds an Activity, tintMode a
 * layout listener and view the target view. In that role registerGlobalLayoutListener adds the
 * listener to the window and the target view, and hasTintList records that registration is done.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class CompoundButtonTintHelper {
    public final View view;
    public boolean hasTintList;
    public Object tintList;
    public boolean hasTintMode;
    public Object tintMode;
    public boolean loaded;

    public CompoundButtonTintHelper(TextView textView) {
        this.tintList = null;
        this.tintMode = null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.view = textView;
    }

    public CompoundButtonTintHelper(Activity activity, LayoutListeningView targetView, LayoutListeningView listener) {
        this.tintList = activity;
        this.view = targetView;
        this.tintMode = listener;
    }

    /**
     * Does nothing unless the button has a drawable and at least one tint flag is set. mutate()
     * gives this view its own drawable state, so tinting does not change other views that share
     * the same drawable resource.
     */
    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) this.view;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null && (this.hasTintList || this.hasTintMode)) {
            Drawable drawable = buttonDrawable.mutate();
            if (this.hasTintList) {
                drawable.setTintList((ColorStateList) this.tintList);
            }

            if (this.hasTintMode) {
                drawable.setTintMode((PorterDuff.Mode) this.tintMode);
            }

            // Copying the view's drawable state keeps a stateful drawable, such as a selector,
            // showing the current checked or pressed look after it is tinted.
            if (drawable.isStateful()) {
                drawable.setState(button.getDrawableState());
            }

            // Setting the tinted copy back makes the button use it and redraw.
            button.setButtonDrawable(drawable);
        }

    }

    /**
     * Same steps as applyButtonTint, applied to the check-mark drawable of a TintCheckedTextView.
     */
    public void applyCheckMarkTint() {
        TintCheckedTextView textView = (TintCheckedTextView) this.view;
        Drawable checkMarkDrawable = textView.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
            Drawable drawable = checkMarkDrawable.mutate();
            if (this.hasTintList) {
                drawable.setTintList((ColorStateList) this.tintList);
            }

            if (this.hasTintMode) {
                drawable.setTintMode((PorterDuff.Mode) this.tintMode);
            }

            if (drawable.isStateful()) {
                drawable.setState(textView.getDrawableState());
            }

            textView.setCheckMarkDrawable(drawable);
        }

    }

    /**
     * Reads entries of StyleableAttrs.compoundButton by index: 1 and then 0 as the button
     * drawable, 2 as the tint list and 3 as the tint mode. The attribute data is also saved on the
     * view.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] styleable = StyleableAttrs.compoundButton;
        StyledAttributes styled = StyledAttributes.obtain(defStyleAttr, 0, context, attrs, styleable);
        TypedArray typedArray = (TypedArray) styled.typedArray;
        ViewAttributes.saveAttributeData(button, button.getContext(), styleable, attrs, (TypedArray) styled.typedArray, defStyleAttr);
        boolean buttonSet = true;

        try {
            int resourceId;
            // A zero resource id counts as no value. A missing resource is caught rather than
            // thrown, so the fallback below can try index 0.
            if (typedArray.hasValue(1) && (resourceId = typedArray.getResourceId(1, 0)) != 0) {
                try {
                    button.setButtonDrawable(ResourceLoader.getDrawable(button.getContext(), resourceId));
                } catch (Resources.NotFoundException e) {
                    buttonSet = false;
                }
            } else {
                buttonSet = false;
            }

            // Fall back to the second drawable attribute when the first one was absent or failed to load
            if (!buttonSet) {
                if (typedArray.hasValue(0)) {
                    resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        button.setButtonDrawable(ResourceLoader.getDrawable(button.getContext(), resourceId));
                    }
                }
            }

            if (typedArray.hasValue(2)) {
                button.setButtonTintList(styled.getColorStateList(2));
            }

            if (typedArray.hasValue(3)) {
                // The stored int is turned into a PorterDuff.Mode by TintModes.parse, with null
                // given as its fallback.
                button.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), (PorterDuff.Mode) null));
            }
        } finally {
            // Recycling in finally releases the styled attributes even when loading a drawable
            // throws.
            styled.recycle();
        }

    }

    /**
     * Adds the listener to the activity's decor-view observer when the activity, its window and
     * the decor view all exist. It also attaches it through a ViewTreeListenerBinding on the
     * target view. Repeat calls do nothing once hasTintList is set.
     */
    public void registerGlobalLayoutListener() {
        LayoutListeningView listener = (LayoutListeningView) this.tintMode;
        if (!this.hasTintList) {
            Activity activity = (Activity) this.tintList;
            ViewTreeObserver observer = null;
            if (activity != null) {
                Window window = activity.getWindow();
                View decorView;
                ViewTreeObserver decorObserver;
                if (window != null && (decorView = window.getDecorView()) != null) {
                    decorObserver = decorView.getViewTreeObserver();
                } else {
                    decorObserver = null;
                }

                if (decorObserver != null) {
                    decorObserver.addOnGlobalLayoutListener(listener);
                }
            }

            LayoutListeningView targetView = (LayoutListeningView) this.view;
            Config config = ServiceHub.instance.config;
            ViewTreeListenerBinding binding = new ViewTreeListenerBinding(targetView, listener);
            // The binding holds the target view through a WeakReference. A cleared reference, or
            // an observer that is no longer alive, leaves observer null, and the binding is not
            // attached.
            View boundView = (View) ((WeakReference) binding.viewRef).get();
            if (boundView != null) {
                ViewTreeObserver viewTreeObserver = boundView.getViewTreeObserver();
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    observer = viewTreeObserver;
                }
            }

            if (observer != null) {
                binding.attach(observer);
            }

            // Set even when neither observer was found, so a later call does not retry.
            this.hasTintList = true;
        }

    }
}
