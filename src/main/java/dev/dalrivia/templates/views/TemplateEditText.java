/*
 * An edit text for templates that can hide the soft keyboard. It reports a released back key to
 * its listener, and key handling then continues as usual. Back presses are forwarded only after a
 * listener has been set through setOnBackButtonPressedListener.
 */
package dev.dalrivia.templates.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.OnBackButtonPressedListener;

public final class TemplateEditText extends AppCompatEditText {

    public OnBackButtonPressedListener backButtonListener;

    public TemplateEditText( Context context ) {
        // 6 has bit 2 set (6 & 2 = 2), so the attribute set is dropped; it is null here anyway.
        this(context, null, 6);
    }

    public TemplateEditText( Context context, AttributeSet attributeSet ) {
        // 4 has bit 2 clear (4 & 2 = 0), so the given attribute set is passed on.
        this(context, attributeSet, 4);
    }

    // Bit 2 of defaultsMask drops the given attribute set.
    public TemplateEditText(
            Context context,
            AttributeSet attributeSet,
            int defaultsMask
    ) {
        // The default style attribute is always the platform edit text style.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, android.R.attr.editTextStyle);
    }

    public final void hideKeyboard() {
        Context context = this.getContext();
        // With no context or no input method service, the method does nothing.
        Object systemService = context != null ? context.getSystemService("input_method") : null;
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }

    }

    @Override
    public boolean onKeyPreIme( int keyCode, KeyEvent keyEvent ) {
        // Only the release of the back key is forwarded, so one press reaches the listener once
        // rather than once for the down event and once for the up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            OnBackButtonPressedListener listener;
            if((listener = this.backButtonListener) != null) {
                listener.onBackButtonPressed();
            }
        }

        // Always delegates to the superclass, so the key event still gets its default handling
        // after the listener has run.
        return super.onKeyPreIme(keyCode, keyEvent);
    }

    public final void setOnBackButtonPressedListener( OnBackButtonPressedListener buttonPressedListener ) {
        // Rejects null with NullPointerException; to stop forwarding, the public field has to be
        // cleared directly.
        buttonPressedListener.getClass();
        this.backButtonListener = buttonPressedListener;
    }
}
