/*
 * Stand-in for com.dialogbox.codes.ads.Platinum, an outside ads SDK no registry serves. Only the
 * member the app calls: get(context), which the app calls first thing in MainActivity.onCreate.
 * Like an ad service that cannot be reached, it sets nothing up and serves nothing; get returns
 * the one instance.
 */
package com.dialogbox.codes.ads;

import android.content.Context;

public final class Platinum {
    private static Platinum instance;

    private Platinum() {
    }

    public static synchronized Platinum get(Context context) {
        if (instance == null) {
            instance = new Platinum();
        }
        return instance;
    }
}
