// Stand-in for com.google.android.gms.ads.AdActivity (Google Mobile Ads SDK), the activity that
// shows full-screen ads. The app only tests whether the current activity is one; since no ad is
// ever shown here, none is ever started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
