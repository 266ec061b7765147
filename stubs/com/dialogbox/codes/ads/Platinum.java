// Stand-in for com.dialogbox.codes.ads.Platinum, outside code that no registry serves; the app calls
// only Platinum.get(activity) at the start of MainActivity.onCreate. What the real one does is not
// known; this one keeps a single instance and does nothing visible.
package com.dialogbox.codes.ads;

import android.app.Activity;

public final class Platinum {
    private static Platinum instance;

    private Platinum() {
    }

    public static synchronized Platinum get(Activity activity) {
        if (instance == null) {
            instance = new Platinum();
        }
        return instance;
    }
}
