package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui

import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumThanksgivingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent

class PremiumThanksgivingFragment : BaseFragmentPremiumEvent<FragmentPremiumThanksgivingBinding>(
    FragmentPremiumThanksgivingBinding::inflate
) {

    override val premiumEvent = PremiumEvent.THANKSGIVING

    /**
     * Rebuilt from binding on every read, so it always refers to the current views. The eighth
     * slot is null because this layout has no view for that role.
     */
    override val buttonsBinding: Views
        get() = Views(
            binding.mbClosePremiumEvent,
            binding.shimmerPremiumEvent,
            binding.mbContinuePremiumEvent,
            binding.mbContinueMonthlyPremiumEvent,
            binding.mtvNoPaymentNowPremiumEvent,
            binding.mtvBodyPremiumEvent,
            binding.mtvSubtitleOfferPremiumEvent,
            null,
            binding.mtvOldPricePremiumEvent,
            binding.mtvNewPricePremiumEvent,
            binding.mtvFooterPremiumEvent,
            binding.mbPolicyPremiumEvent,
        )

    /**
     * Taken from the fragment's navigation arguments and resolved on first access.
     */
    private val viewModel by navArgs<PremiumEventViewModel>()

    override val layoutId = R.id.premiumThanksgivingFragment
    /**
     * Getters instead of stored values, so the arguments are read only when a flag is queried.
     */
    override val isRewardEarned: Boolean
        get() = viewModel.isRewardEarned
    override val isFromEditor: Boolean
        get() = viewModel.isFromEditor
    override val isPremiumRestored: Boolean
        get() = viewModel.isPremiumRestored
    override val shouldShowInterstitial: Boolean
        get() = viewModel.shouldShowInterstitial

}
