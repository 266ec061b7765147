/*
 * Handles the dismissal of a ConsentManager's consent form. It first runs the manager's pending
 * consent-result callback, if there is one. It then either logs the form error or, when there is
 * none, logs the current consent status and the privacy-options requirement read from the
 * manager's ConsentInformation. Apart from release() and the callback, the method only writes log
 * lines.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;
import com.google.android.ump.FormError;

import consent.ConsentManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** ConsentManager's consent form dismissed listener. */
public final class ConsentFormDismissListener {
    public final ConsentManager manager;

    public ConsentFormDismissListener(ConsentManager manager) {
        this.manager = manager;
    }

    /**
     * A null error means the form closed normally; a non-null one skips the status logging and
     * takes the error branch at the end.
     */
    public final void onConsentFormDismissed(FormError foldState) {
        ConsentManager manager = this.manager;
        Log.i("TAG_MyTag", "consent Form Dismissed");
        Function0<Unit> callback = manager.getOnConsentResult();
        if (callback != null) {
            // The callback was read into a local first, so invoking it does not depend on what
            // release() changes in the manager; release() always runs before the callback.
            manager.release();
            callback.invoke();
        }
        boolean noError = true;
        if (foldState != null) {
            noError = false;
        }
        if (noError) {
            Log.d("TAG_MyTag", "Check Consent And Privacy Status After Form Dismissed");
            // Consent information may be absent; each read below turns null into the log line
            // "Consent Information is null" instead of reading a status.
            ConsentInformation consentInfo = manager.getConsentInformation();
            Integer consentStatus;
            if (consentInfo != null) {
                consentStatus = consentInfo.getConsentStatus();
            } else {
                consentStatus = null;
            }
            // Integer codes map to labels here as 0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED and 3
            // OBTAINED; any other non-null code logs nothing.
            if ((consentStatus != null) && consentStatus.intValue() == 2) {
                Log.d("TAG_MyTag", "consentStatus: REQUIRED");
            } else if ((consentStatus != null) && consentStatus.intValue() == 1) {
                Log.d("TAG_MyTag", "consentStatus: NOT_REQUIRED");
            } else if ((consentStatus != null) && consentStatus.intValue() == 3) {
                Log.d("TAG_MyTag", "consentStatus: OBTAINED");
            } else if ((consentStatus != null) && consentStatus.intValue() == 0) {
                Log.d("TAG_MyTag", "consentStatus: UNKNOWN");
            } else if (consentStatus == null) {
                Log.d("TAG_MyTag", "Consent Information is null");
            }
            // ConsentInformation is fetched again rather than reused, and a null result ends the
            // method after logging.
            ConsentInformation consentInfo2 = manager.getConsentInformation();
            PrivacyOptionsRequirementStatus status = consentInfo2 != null ? consentInfo2.getPrivacyOptionsRequirementStatus() : null;
            if (status == null) {
                Log.d("TAG_MyTag", "Consent Information is null");
                return;
            }
            switch (status) {
                case REQUIRED:
                    Log.d("TAG_MyTag", "privacyOptionsRequirementStatus: REQUIRED");
                    return;
                case NOT_REQUIRED:
                    Log.d("TAG_MyTag", "privacyOptionsRequirementStatus: NOT_REQUIRED");
                    return;
                case UNKNOWN:
                    Log.d("TAG_MyTag", "privacyOptionsRequirementStatus: UNKNOWN");
                    return;
                default:
                    // Only the three listed enum constants are handled; any other value throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }
        }
        if (!noError) {
            // Reached only when foldState is non-null, so getMessage() has an object to call on.
            Log.e("TAG_MyTag", "Consent Form Show to fail: " + foldState.getMessage());
            return;
        }
        throw new NoWhenBranchMatchedException();
    }
}
