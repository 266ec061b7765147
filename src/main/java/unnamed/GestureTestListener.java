/*
 * Updates a GestureController from a string map. Mode 0 reads the gesture key, and any other mode
 * reads test_mode_enabled. A missing or empty value leaves the controller untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzedl;

import java.util.HashMap;

public final class GestureTestListener implements MapEventListener {
    public final GestureController listener;

    public final int mode;

    public GestureTestListener(GestureController shakeEventListener, int i) {
        this.mode = i;
        this.listener = shakeEventListener;
    }

    @Override
    public final void onMapEvent(HashMap map) {
        switch (this.mode) {
            case 0:
                GestureController controller = this.listener;
                String gesture = (String) map.get("gesture");
                if (!TextUtils.isEmpty(gesture)) {
                    int hashCode = gesture.hashCode();
                    // This is a string switch on hash codes, and each hash match is confirmed with
                    // equals, so a colliding string still falls through to NONE.
                    if (hashCode != 97520651) {
                        if (hashCode == 109399814 && gesture.equals("shake")) {
                            controller.setGesture(zzedl.SHAKE, true);
                            return;
                        }
                    } else if (gesture.equals("flick")) {
                        controller.setGesture(zzedl.FLICK, true);
                        return;
                    }
                    // Any other non-empty gesture, for example "tap", sets NONE, still passing
                    // true.
                    controller.setGesture(zzedl.NONE, true);
                    return;
                }
                return;
            default:
                GestureController controller2 = this.listener;
                String testMode = (String) map.get("test_mode_enabled");
                if (!TextUtils.isEmpty(testMode)) {
                    boolean enabled = true;
                    // Only the exact lowercase string "true" enables test mode; "TRUE" or "1"
                    // disable it.
                    if (!testMode.equals("true")) {
                        enabled = false;
                    }
                    controller2.setTestMode(enabled);
                    return;
                }
                return;
        }
    }
}
