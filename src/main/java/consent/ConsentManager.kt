package consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import unnamed.ConsentFormDismissListener

/**
 * The splash's UMP consent step (FragmentEntrance): once the consent information is updated the
 * consent form is loaded and, while consent is required, shown; whatever the outcome,
 * [onConsentResult] is called once so the splash goes on. [canRequestAds] is the gate the ad
 * requests read.
 */
class ConsentManager {
    var activity: Activity? = null
    var onConsentResult: (() -> Unit)? = null
    var consentInformation: ConsentInformation? = null

    /** Ads may be requested only once UMP says so; before the update nothing may be requested. */
    val canRequestAds: Boolean
        get() = consentInformation?.canRequestAds() == true

    fun loadConsentForm(consentInformation: ConsentInformation) {
        this.consentInformation = consentInformation
        val activity = activity ?: return finish()
        UserMessagingPlatform.loadConsentForm(activity, { consentForm ->
            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(activity, ConsentFormDismissListener(this)::onConsentFormDismissed)
            } else {
                finish()
            }
        }, { formError ->
            Log.e("TAG_MyTag", "consent Form Load to fail: ${formError.message}")
            finish()
        })
    }

    fun onConsentInfoUpdateFailed(formError: FormError) {
        Log.e("TAG_MyTag", "consent Info Update to fail: ${formError.message}")
        finish()
    }

    /** Drops the activity and the result callback, so the result is delivered only once. */
    fun release() {
        activity = null
        onConsentResult = null
    }

    private fun finish() {
        val callback = onConsentResult ?: return
        release()
        callback.invoke()
    }
}
