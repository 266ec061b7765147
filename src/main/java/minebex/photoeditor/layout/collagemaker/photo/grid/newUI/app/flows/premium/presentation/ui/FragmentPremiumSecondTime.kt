/*
 * Runs a premium offer screen: when observers are set up it logs a view event, shows or hides the
 * close button from the view model, and fills the offer text from the repository's product list.
 * An empty product list opens a no-internet bottom sheet whose retry closes the screen rather than
 * reloading. Close, policy and continue clicks all go to PremiumClickListener, with flags 0, 1 and
 * 2.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import com.belberen.billing.dataClasses.ProductType
import es.PremiumClickListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.NavigationHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.bottomSheet.BottomSheetNoInternet
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.premium.presentation.viewModels.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import pq.PremiumPackageProvider
import tq.AnalyticsTracker
import zp.FragmentPremiumSecondTimeBinding

class FragmentPremiumSecondTime :
    BaseFragment<FragmentPremiumSecondTimeBinding>(FragmentPremiumSecondTimeBinding::inflate) {

    /**
     * Lazy, so globalContext is first read when the product observer looks for a match.
     */
    private val dpPremium by lazy { PremiumPackageProvider(globalContext) }
    private val viewModel by viewModels<PremiumViewModel>()

    override fun initObservers() {
        AnalyticsTracker.logEvent("PREMIUM_ST")
        viewModel.closeButtonVisible.observe(viewLifecycleOwner) {
            binding!!.mbClosePremiumSecondTime.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Runs on every emission, so each empty list shows another bottom sheet.
        premiumRepository().state().products.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                val bottomSheetNoInternet = BottomSheetNoInternet()
                bottomSheetNoInternet.onRetry = {
                    closeScreen(false)
                }
                bottomSheetNoInternet.show(
                    childFragmentManager,
                    BottomSheetNoInternet::class.java.simpleName
                )
            } else {
                // Matches a subscription against index 2 of both subsIds and basePlanIds, so each
                // list needs at least three entries; with no match the text is left as it was.
                val product = it.find { product ->
                    product.productType == ProductType.subs &&
                            product.productId == dpPremium.subsIds[2] &&
                            product.basePlanId == dpPremium.basePlanIds[2]
                }
                if (product != null) {
                    // A positive trialDays picks the trial string (3 days formats 3 and the
                    // price); zero or less falls back to the price-only string.
                    val description = if (product.trialDays > 0) {
                        context?.getString(
                            R.string.premium_offer_trial,
                            product.trialDays,
                            product.price
                        )
                    } else {
                        // context?. makes description null if the fragment is detached when the
                        // list arrives.
                        context?.getString(R.string.premium_offer_without_trial, product.price)
                    }
                    binding!!.mtvTrialPremiumSecondTime.text = description
                }
            }
        }


        // Starts the shake once each time initObservers runs.
        val animation = AnimationUtils.loadAnimation(globalContext, R.anim.anim_shake)
        binding!!.mbContinuePremiumSecondTime.startAnimation(animation)

        binding!!.mbClosePremiumSecondTime.setOnClickListener(
            PremiumClickListener(this, DEFAULT_FLAG)
        )
        binding!!.mbPolicyPremiumSecondTime.setOnClickListener(
            PremiumClickListener(this, 1)
        )
        binding!!.mbContinuePremiumSecondTime.setOnClickListener(
            PremiumClickListener(this, 2)
        )
    }

    fun closeScreen(cross: Boolean) {
        // Only the close button path passes true; the retry from the bottom sheet passes false and
        // logs nothing.
        if (cross) AnalyticsTracker.logEvent("PREMIUM_ST_CROSS")
        NavigationHelper.navigate(this, R.id.fragmentPremiumSecondTime)
    }

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}
