/*
 * Turns a view's on-screen position and size into a JSONObject, through BoundsJson or
 * BoundsJsonCompat depending on the method called; a null view gives all zeros.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public final class ViewBoundsReporter {

    /**
     * Scratch array that both methods reuse for the x and y written by getLocationOnScreen, so
     * concurrent calls on one instance overwrite each other's coordinates.
     */
    public final int[] screenLocation;

    public ViewBoundsReporter(int kind) {
        switch (kind) {
            case 1:
                this.screenLocation = new int[2];
                return;
            default:
                this.screenLocation = new int[2];
                return;
        }
    }

    public JSONObject describeView(View view) {
        if (view == null) {
            return BoundsJson.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.screenLocation);
        return BoundsJson.create(screenLocation[0], screenLocation[1], width, height);
    }

    public JSONObject describeViewCompat(View view) {
        if (view == null) {
            return BoundsJsonCompat.create(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.screenLocation);
        return BoundsJsonCompat.create(screenLocation[0], screenLocation[1], width, height);
    }
}
