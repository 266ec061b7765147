/*
 * Shows a premium offer screen with monthly, yearly and lifetime plans and hides ads while its
 * view exists. setupViews turns ads off, fills the price texts and subscribes to the billing
 * prices. Each emission overwrites the stored prices and redraws them through updatePrices. Taps
 * on the plan rows call selectPlan, which highlights one row and then starts the matching purchase
 * with a callback that may log it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium.newYear

import androidx.navigation.fragment.findNavController

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumOfferNewYearBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.postDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

class FragmentPremiumOfferNewYear: BaseFragment<FragmentPremiumOfferNewYearBinding>(FragmentPremiumOfferNewYearBinding::inflate) {

    private val packageName = "minebex.photoeditor.layout.collagemaker.photo.grid"
    /**
     * Product and base plan IDs are paired by position: index 0 is the monthly subscription and
     * index 1 the yearly one, matching the indices selectPlan receives.
     */
    private val productIds = listOf("basic_product_monthly_two", "basic_product_yearly_thirty")
    private val planIds = listOf("basic-plan-monthly-two", "basic-plan-yearly-thirty")

    /**
     * A value above zero switches the yearly text to the trial wording.
     */
    private var trialDays = 0

    /**
     * These texts are shown until the prices observer first runs; updatePrices reads all three
     * fields.
     */
    private var yearlyPrice = "$-"
    private var monthlyPrice = "$-"
    private var lifetimePrice = "$-"

    override fun setupViews() {
        // Ads stay off until onDestroyView turns them back on.
        viewModel().appState().adsEnabled = false

        updatePrices()

        // After two seconds the screen closes itself; the check keeps findNavController from
        // running once the view is gone.
        postDelayed(2000) {
            if (isViewDestroyed().not()) {
                findNavController().navigateUp()
            }
        }

        viewModel().billing().prices.observe(viewLifecycleOwner) { prices ->
            yearlyPrice = prices["yearly"] ?: "$40"
            monthlyPrice = prices["monthly"] ?: "$7"
            lifetimePrice = prices["lifetime"] ?: "$60"
            trialDays = prices["trial_days"]?.toIntOrNull() ?: 0

            updatePrices()
        }

        binding!!.apply {
            mbClosePremiumOfferNewYear.setOnClickListener {
                findNavController().navigateUp()
            }

            llMonthlyPremiumOfferNewYear.setOnClickListener {
                selectPlan(0)
            }

            llYearlyPremiumOfferNewYear.setOnClickListener {
                selectPlan(1)
            }

            llLifetimePremiumOfferNewYear.setOnClickListener {
                selectPlan(2)
            }

            // The footer button starts the yearly plan, the same as tapping the yearly row.
            mbFooterPremiumOfferNewYear.setOnClickListener {
                selectPlan(1)
            }
        }
    }

    fun selectPlan(index: Int) {
        context?.let { context ->
            val mainColor = context.getColor(R.color.white)
            val secondColor = context.getColor(R.color.colorTextTitle)
            val thirdColor = context.getColor(R.color.colorTextBody)

            // All rows are reset to the plain look first, so only the chosen one ends up
            // highlighted. An index outside 0..2 leaves every row plain.
            binding!!.apply {
                llMonthlyPremiumOfferNewYear.setBackgroundResource(R.drawable.bg_half_round_shape_white)
                llYearlyPremiumOfferNewYear.setBackgroundResource(R.drawable.bg_half_round_shape_white)
                llLifetimePremiumOfferNewYear.setBackgroundResource(R.drawable.bg_half_round_shape_white)

                mtvTitleMonthlyPremiumOfferNewYear.setTextColor(secondColor)
                mtvTitleYearlyPremiumOfferNewYear.setTextColor(secondColor)
                mtvTitleLifetimePremiumOfferNewYear.setTextColor(secondColor)

                mtvMonthlyPremiumOfferNewYear.setTextColor(thirdColor)
                mtvYearlyPremiumOfferNewYear.setTextColor(thirdColor)
                mtvLifetimePremiumOfferNewYear.setTextColor(thirdColor)

                when(index) {
                    0 -> {
                        llMonthlyPremiumOfferNewYear.setBackgroundResource(R.drawable.bg_half_round_shape_gradient)

                        mtvTitleMonthlyPremiumOfferNewYear.setTextColor(mainColor)
                        mtvMonthlyPremiumOfferNewYear.setTextColor(mainColor)
                    }

                    1 -> {
                        llYearlyPremiumOfferNewYear.setBackgroundResource(R.drawable.bg_half_round_shape_gradient)

                        mtvTitleYearlyPremiumOfferNewYear.setTextColor(mainColor)
                        mtvYearlyPremiumOfferNewYear.setTextColor(mainColor)
                    }

                    2 -> {
                        llLifetimePremiumOfferNewYear.setBackgroundResource(R.drawable.bg_half_round_shape_gradient)

                        mtvTitleLifetimePremiumOfferNewYear.setTextColor(mainColor)
                        mtvLifetimePremiumOfferNewYear.setTextColor(mainColor)
                    }
                }
            }
        }

        val source = when (index) {
            0 -> "Monthly"
            1 -> "Yearly"
            else -> "Lifetime"
        }

        // This callback goes to billing and logs the purchase with the plan label only when
        // consumeNavigationFlag returns true.
        val block = {
            if (viewModel().navigationState().consumeNavigationFlag()) {
                viewModel().eventLogger().logPremiumNewYearPurchase(source)
            }
        }

        // Index 2 buys the lifetime product by package name. Any index outside 0..2 starts no
        // purchase.
        when (index) {
            0 -> {
                viewModel().billing().purchaseSubscription(hostActivity(), productIds[0], planIds[0], block)
            }

            1 -> {
                viewModel().billing().purchaseSubscription(hostActivity(), productIds[1], planIds[1], block)
            }

            2 -> {
                viewModel().billing().purchaseLifetime(hostActivity(), packageName, block)
            }
        }
    }

    fun updatePrices() {
        binding!!.apply {
            // With trialDays 7 and yearlyPrice "$40" this reads "Enjoy 7-days free Trial, then
            // $40/Year"; with 0 it reads "Only $40".
            mtvYearlyPremiumOfferNewYear.text = if (trialDays > 0) {
                "Enjoy $trialDays-days free Trial, then $yearlyPrice/Year"
            } else {
                "Only $yearlyPrice"
            }
            mtvMonthlyPremiumOfferNewYear.text = monthlyPrice
            mtvLifetimePremiumOfferNewYear.text = lifetimePrice
        }
    }

    override fun onDestroyView() {
        // Ads are turned back on before the view is torn down, undoing the change made in
        // setupViews.
        viewModel().appState().adsEnabled = true
        super.onDestroyView()
    }

}
