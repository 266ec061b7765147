/*
 * Thanksgiving variant of the premium event screen: it passes its generated view binding's
 * inflater to BaseFragmentPremiumEvent and overrides that base class's members with this event's
 * enum value, its views, navigation destination, ribbon text and entry-source flags. The three
 * flags come from the navigation arguments.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui

import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumThanksgivingBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent
import unnamed.PremiumEventViews
import unnamed.PremiumThanksgivingFragmentArgs

class PremiumThanksgivingFragment : BaseFragmentPremiumEvent<FragmentPremiumThanksgivingBinding>(
    FragmentPremiumThanksgivingBinding::inflate
) {

    override val premiumEvent = PremiumEvent.THANKSGIVING

    /**
     * Being a getter, this builds a new PremiumEventViews on every access; the eighth slot is null
     * because this layout supplies no view for it.
     */
    override val buttonsBinding: PremiumEventViews
        get() = PremiumEventViews(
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
     * navArgs reads the fragment's arguments bundle lazily, on first access.
     */
    private val args by navArgs<PremiumThanksgivingFragmentArgs>()

    override val destinationId = R.id.premiumThanksgivingFragment
    override val ribbonTextRes = R.string.premium_event_ribbon_thanksgiving
    /**
     * These flags read args, so they only work once the fragment has its arguments.
     */
    override val isFromSplash: Boolean
        get() = args.isFromSplash
    override val isFromOnboarding: Boolean
        get() = args.isFromOnBoarding
    override val isFromEditor: Boolean
        get() = args.isFromEditorScreen

}
