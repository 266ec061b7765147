// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform, public API; no
// registry here serves it). No form is ever available here, so none is ever made.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
