package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The editor tools' compare button (ShutterTouchListener cases 2-4, 6 and 7, the touch cases of the
 * adjust, background, draw, stickers and text screens): while it is held the original picture
 * shows instead of the edited one.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final View editedView;
    public final View originalView;

    public CompareTouchListener(View editedView, View originalView) {
        this.editedView = editedView;
        this.originalView = originalView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.performClick();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            editedView.setVisibility(View.GONE);
            originalView.setVisibility(View.VISIBLE);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            editedView.setVisibility(View.VISIBLE);
            originalView.setVisibility(View.GONE);
        }
        return true;
    }
}
