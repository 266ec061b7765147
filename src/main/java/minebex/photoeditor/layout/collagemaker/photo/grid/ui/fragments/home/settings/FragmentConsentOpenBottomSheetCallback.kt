/*
 * Callback that stores the bottom sheet's Boolean result in the given FragmentConsent's
 * bottomSheetResult.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.settings

class FragmentConsentOpenBottomSheetCallback(private val consent: FragmentConsent) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        consent.bottomSheetResult = state
    }

}
