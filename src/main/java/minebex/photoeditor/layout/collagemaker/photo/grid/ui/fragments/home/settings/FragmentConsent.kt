/*
 * Settings screen from which the user can open the consent bottom sheet and, through it, the User
 * Messaging Platform privacy options form. The sheet's onPrivacyClick is assigned in
 * onViewCreated, before any tap can show the sheet. It opens the form only for a live activity.
 * Errors from either branch go through showError, which logs them and shows the message. The
 * toolbar navigates up.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.settings

import android.util.Log
import androidx.navigation.fragment.findNavController
import com.google.android.ump.UserMessagingPlatform
import databinding.FragmentConsentBinding
import model.ConsentError
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.showMessage
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.sheets.BottomSheetConsent

class FragmentConsent : BaseFragmentStable<FragmentConsentBinding>(R.layout.fragment_consent) {

    /**
     * Set from outside through FragmentConsentOpenBottomSheetCallback.
     */
    var bottomSheetResult = false
    /**
     * The same sheet instance is reused on every tap. It is created on first access, which is the
     * onPrivacyClick assignment.
     */
    private val bottomSheet: BottomSheetConsent by lazy { BottomSheetConsent() }

    override fun onViewCreated() {

        bottomSheet.onPrivacyClick = {

            val activity = activity

            // Receives the outcome of the privacy options form; null means no error
            val showError: (ConsentError?) -> Unit = { error ->
                Log.e("TAG_MyTag", "onPrivacyClick: launchPrivacyForm: $error")
                error?.message?.let {
                    showMessage(it)
                }
            }

            when {
                activity != null && !activity.isDestroyed && !activity.isFinishing -> {
                    // A form error is wrapped in ConsentError, so both branches report through the
                    // same showError path.
                    UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                        showError(formError?.let { ConsentError(it.message) })
                    }
                }

                else -> {
                    val error =
                        "Something went wrong, try again later"
                    Log.e(
                        "ConsentManager",
                        "launchPrivacyForm, Error: Activity reference is null"
                    )
                    showError(ConsentError(error))
                }
            }

        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.consentButton.setOnClickListener {

            // showNow commits synchronously, and FragmentManager throws IllegalStateException
            // after state is saved, so the sheet is only shown before then.
            if (isAdded && !isStateSaved) {
                if (bottomSheet.isDetached.not()) {
                    // Because showNow commits immediately, the tag is found on a quick second tap,
                    // which keeps the sheet from being added twice.
                    if (childFragmentManager.findFragmentByTag("BottomSheetConsent") == null) {
                        bottomSheet.showNow(childFragmentManager, "BottomSheetConsent")
                    }
                }
            }

        }

        binding.privacyButton.setOnClickListener {

        }

    }

}
