/*
 * Hosts the avatar credits bottom sheet. Its two buttons each get a ButtonClickListener built from
 * this sheet plus index 0 or 1, next to the two nullable callbacks. setTimeLeft writes the given
 * text into the time label, and the shimmer is stopped as the view is torn down.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.bottomSheet

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.BottomSheetAvatarCreditsBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.bottomSheet.BaseSheet
import unnamed.ButtonClickListener
import unnamed.SheetCallback

class AvatarCreditsBottomSheet : BaseSheet<BottomSheetAvatarCreditsBinding>(
    BottomSheetAvatarCreditsBinding::inflate
) {
    /** Upgrade to premium. */
    @JvmField
    var onPrimaryClick: SheetCallback? = null

    /** Wait for the free credits. */
    @JvmField
    var onSecondaryClick: SheetCallback? = null

    override fun initViews() {
        // The two buttons share one listener type and differ only by the index, 0 for upgrade and
        // 1 for wait.
        binding.mbUpgradePremiumBottomSheetAvatarCredits.setOnClickListener(ButtonClickListener(this, 0))
        binding.mbWaitForFreeBottomSheetAvatarCredits.setOnClickListener(ButtonClickListener(this, 1))
    }

    fun setTimeLeft(timeLeft: String?) {
        // Text is written only while the sheet is added to its host; a value passed at any other
        // time is dropped, not stored for later.
        if (isAdded) {
            binding.mtvTimeLeftBottomSheetAvatarCredits.text = timeLeft
        }
    }

    override fun onDestroyView() {
        // The shimmer is stopped before the base teardown runs.
        binding.shimmerPremiumAvatarCredits.stopShimmer()
        super.onDestroyView()
    }
}
