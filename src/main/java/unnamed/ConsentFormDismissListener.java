package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus;

public final class ConsentFormDismissListener {
    public final Subscription manager;

    public ConsentFormDismissListener(Subscription manager) {
        this.manager = manager;
    }

    public final void onConsentFormDismissed(FoldState foldState) {
        Subscription manager = this.manager;
        Log.i("TAG_MyTag", "consent Form Dismissed");
        Keyframes callback = (Keyframes) manager.callback;
        if (callback != null) {
            manager.release();
            callback.invoke();
        }
        boolean noError = true;
        if (foldState != null) {
            noError = false;
        }
        if (noError) {
            Log.d("TAG_MyTag", "Check Consent And Privacy Status After Form Dismissed");
            ConsentInfo consentInfo = (ConsentInfo) manager.consentInfo;
            Integer consentStatus;
            if (consentInfo != null) {
                boolean updated;
                synchronized (consentInfo.lock) {
                    updated = consentInfo.updated;
                }
                // The stored status is only read once the consent info has been updated.
                consentStatus = updated ? consentInfo.store.preferences.getInt("consent_status", 0) : 0;
            } else {
                consentStatus = null;
            }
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
            ConsentInfo consentInfo2 = (ConsentInfo) manager.consentInfo;
            PrivacyOptionsRequirementStatus status = consentInfo2 != null ? consentInfo2.getPrivacyOptionsStatus() : null;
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
                    CoroutineIntrinsics.unreachable();
                    return;
            }
        }
        if (!noError) {
            Log.e("TAG_MyTag", "Consent Form Show to fail: " + foldState.message);
            return;
        }
        CoroutineIntrinsics.unreachable();
    }
}
