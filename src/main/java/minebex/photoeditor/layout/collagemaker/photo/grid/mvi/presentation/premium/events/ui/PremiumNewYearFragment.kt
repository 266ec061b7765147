/*
 * Sets up the New Year premium offer screen by supplying BaseFragmentPremiumEvent with the binding
 * inflater, PremiumEvent value, navigation destination and ribbon text for this event.
 * Launch-origin flags are read from the navigation arguments, and the layout's views are passed as
 * one PremiumEventViews.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.ui

import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.entity.billing.PremiumEvent
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumNewYearBinding
import unnamed.PremiumEventViews
import unnamed.PremiumNewYearArgs

class PremiumNewYearFragment : BaseFragmentPremiumEvent<FragmentPremiumNewYearBinding>(
    FragmentPremiumNewYearBinding::inflate
) {
    /**
     * navArgs() builds this object lazily from the fragment's arguments bundle on first use.
     */
    private val args: PremiumNewYearArgs by navArgs()
    override val premiumEvent = PremiumEvent.NEW_YEAR
    override val destinationId = R.id.premiumNewYearFragment
    override val ribbonTextRes = R.string.premium_event_ribbon_new_year

    // Launch flags are read from the navigation arguments on each access
    override val isFromSplash: Boolean
        get() = args.isFromSplash
    /**
     * Maps the isFromOnBoarding argument onto isFromOnboarding.
     */
    override val isFromOnboarding: Boolean
        get() = args.isFromOnBoarding
    override val isFromEditor: Boolean
        get() = args.isFromEditorScreen

    //  region Event Views
    override val buttonsBinding: PremiumEventViews
        get() = binding.run {
            // Rebuilt from the current binding on every read; arguments are positional, so
            // swapping two views of the same type would still compile but wire them wrongly.
            PremiumEventViews(
                mbClosePremiumEvent, shimmerPremiumEvent, mbContinuePremiumEvent,
                mbContinueMonthlyPremiumEvent, mtvNoPaymentNowPremiumEvent,
                mtvBodyPremiumEvent, mtvSubtitleOfferPremiumEvent, mtvRibbonPremiumEvent,
                mtvOldPricePremiumEvent, mtvNewPricePremiumEvent, mtvFooterPremiumEvent,
                mbPolicyPremiumEvent
            )
        }
    //  endregion
}
