/*
 * Handles slider changes on the collage text screen for one of three text styles picked by mode: 0
 * for opacity, 1 for shadow and any other value for blur. Each change shows the whole-number value
 * in the matching label and stores the float in the CacheStore. It then reapplies the current
 * style value to the sticker view through the fragment's editor, but only when the fragment's
 * regret list is non-empty and its position lies inside it. An empty list makes the fragment call
 * refreshRegret(0, null) instead, and an out-of-range position is logged and reported without
 * applying anything.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import dev.pegasus.stickers.StickerView;

import java.util.ArrayList;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageText;

public final class SliderValueListener implements ValueChangeListener {
    public final ControlsBinding views;
    public final CacheStore settings;
    public final FragmentCollageText fragment;

    public SliderValueListener(ControlsBinding views, CacheStore settings, FragmentCollageText fragment, int type) {
        this.mode = type;
        this.views = views;
        this.settings = settings;
        this.fragment = fragment;
    }

    /**
     * Fixed at construction; selects which label, setting and editor call onValueChange uses.
     */
    public final int mode;

    @Override
    public final void onValueChange(com.google.android.material.slider.b slider, float value) {
        Slider s = (Slider) slider;
        int mode = this.mode;
        FragmentCollageText fragment = this.fragment;
        CacheStore settings = this.settings;
        ControlsBinding views = this.views;
        switch (mode) {
            case 0:
                ((TextView) views.opacityText).setText(String.valueOf((int) value));
                settings.opacity = value;
                ArrayList regretStack = fragment.regretList;
                if (!regretStack.isEmpty()) {
                    try {
                        // regretPosition must be below the list size; a position of 3 with a size
                        // of 3 takes the error branch.
                        if (fragment.regretPosition < regretStack.size()) {
                            StickerEditor stickerManager = fragment.getEditor();
                            StickerView stickerView = ((CollageTextBinding) fragment.binding).stickerView;
                            // Dereferencing stickerView here makes a null view fail with
                            // NullPointerException before the editor is used.
                            stickerView.getClass();
                            // The editor gets the opacity from the style holder's current entry,
                            // not from the slider value passed in.
                            float opacity = fragment.styleHolder.current().opacity;
                            stickerManager.applyOpacity(stickerView, opacity);
                        } else {
                            // The exception is only built to carry the message for logging and
                            // reporting; it is not thrown.
                            IndexOutOfBoundsException e = new IndexOutOfBoundsException(
                                    "Regret Position " + fragment.regretPosition + " while Size of RegretManager is " + regretStack.size());
                            ParametersBase.logError(fragment.getLogTag(), "setOpacity", "else", String.valueOf(e.getMessage()));
                            Analytics.reportError("FragmentCollageText: setOpacity: Index out of Bound!", e);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        // Catches an IndexOutOfBoundsException raised inside the editor lookup or
                        // the apply call, then reports it and logs it with the fragment's tag
                        // instead of letting it leave the listener.
                        Analytics.reportError("FragmentCollageText: setOpacity: Catch: Index out of Bound!", e);
                        HashCombiner.logException(e, fragment.getLogTag(), "setOpacity", "catch");
                    }
                } else {
                    // An empty regret list skips the editor and asks the fragment to refresh its
                    // regret state starting at 0.
                    fragment.refreshRegret(0, null);
                }
                return;
            // Same flow as opacity, but using the shadow label, the shadow setting and
            // applyShadow.
            case 1:
                ((TextView) views.shadowText).setText(String.valueOf((int) value));
                settings.shadow = value;
                ArrayList regretStack2 = fragment.regretList;
                if (!regretStack2.isEmpty()) {
                    try {
                        if (fragment.regretPosition < regretStack2.size()) {
                            StickerEditor stickerManager2 = fragment.getEditor();
                            StickerView stickerView2 = ((CollageTextBinding) fragment.binding).stickerView;
                            stickerView2.getClass();
                            // As with opacity, the applied shadow comes from the style holder's
                            // current entry.
                            float shadow = fragment.styleHolder.current().shadow;
                            stickerManager2.applyShadow(stickerView2, shadow);
                        } else {
                            IndexOutOfBoundsException e = new IndexOutOfBoundsException(
                                    "Regret Position " + fragment.regretPosition + " while Size of RegretManager is " + regretStack2.size());
                            ParametersBase.logError(fragment.getLogTag(), "setShadow", "else", String.valueOf(e.getMessage()));
                            Analytics.reportError("FragmentCollageText: setShadow: Index out of Bound!", e);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Analytics.reportError("FragmentCollageText: setShadow: Catch: Index out of Bound!", e);
                        HashCombiner.logException(e, fragment.getLogTag(), "setShadow", "catch");
                    }
                } else {
                    fragment.refreshRegret(0, null);
                }
                return;
            // Any mode other than 0 or 1 lands here and drives blur through the same checks.
            default:
                views.blurText.setText(String.valueOf((int) value));
                settings.blur = value;
                ArrayList regretStack3 = fragment.regretList;
                if (!regretStack3.isEmpty()) {
                    try {
                        if (fragment.regretPosition < regretStack3.size()) {
                            StickerEditor stickerManager3 = fragment.getEditor();
                            StickerView stickerView3 = ((CollageTextBinding) fragment.binding).stickerView;
                            stickerView3.getClass();
                            // The blur passed on is the style holder's current blur, not the raw
                            // slider value.
                            float blur = fragment.styleHolder.current().blur;
                            stickerManager3.applyBlur(stickerView3, blur);
                        } else {
                            IndexOutOfBoundsException e = new IndexOutOfBoundsException(
                                    "Regret Position " + fragment.regretPosition + " while Size of RegretManager is " + regretStack3.size());
                            ParametersBase.logError(fragment.getLogTag(), "setBlur", "else", String.valueOf(e.getMessage()));
                            Analytics.reportError("FragmentCollageText: setBlur: Index out of Bound!", e);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Analytics.reportError("FragmentCollageText: setBlur: Catch: Index out of Bound!", e);
                        HashCombiner.logException(e, fragment.getLogTag(), "setBlur", "catch");
                    }
                } else {
                    fragment.refreshRegret(0, null);
                }
        }
    }
}
