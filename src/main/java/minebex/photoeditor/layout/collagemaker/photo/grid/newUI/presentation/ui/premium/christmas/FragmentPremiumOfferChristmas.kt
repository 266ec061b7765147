/*
 * Shows a premium offer screen with three plans (monthly, yearly and lifetime), fills in prices
 * from the billing manager's live data and starts a purchase when a plan is picked. setupViews
 * turns ads off, shows placeholder prices and wires up the plan rows, the footer and the close
 * button; onDestroyView turns ads back on. Prices and trial length are held in mutable fields that
 * the observer overwrites before each call to updateTexts, so the text shows the last product
 * emitted. updateSelectedPlan restyles the rows and also launches the matching purchase, so every
 * call to it opens a purchase flow, including the delayed call made two seconds after setup.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium.christmas

import android.annotation.SuppressLint
import androidx.navigation.fragment.findNavController
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumOfferChristmasBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.postDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

@SuppressLint("SetTextI18n")
class FragmentPremiumOfferChristmas : BaseFragment<FragmentPremiumOfferChristmasBinding>(FragmentPremiumOfferChristmasBinding::inflate) {

    private val packageName = "minebex.photoeditor.layout.collagemaker.photo.grid"
    /**
     * Index 0 is monthly and index 1 is yearly, matching planIds; there is no lifetime entry
     * because the lifetime plan goes through purchaseInApp instead.
     */
    private val productIds = listOf(
        "basic_product_monthly_two", "basic_product_yearly_thirty"
    )

    private val planIds = listOf(
        "basic-plan-monthly-two", "basic-plan-yearly-thirty"
    )

    // Prices and trial info
    private var trialDays = 0
    /**
     * Placeholder text shown until the billing live data first emits.
     */
    private var lifetimePrice = "$-"
    private var monthlyPrice = "$-"
    private var yearlyPrice = "$-"

    override fun setupViews() {
        // Paired with onDestroyView, which sets this back to true when the view goes away.
        viewModel().adManager().adsEnabled = false
        updateTexts()

        // Delayed action after 2 seconds
        postDelayed(2000L) {
            // Selects the yearly plan and starts its subscription purchase without a tap once the
            // delay runs out.
            updateSelectedPlan(1)
        }

        // Observe prices from billing manager
        viewModel().billing().liveData.observe(viewLifecycleOwner) { product ->
            monthlyPrice = product.monthlyPrice
            yearlyPrice = product.yearlyPrice
            lifetimePrice = product.lifetimePrice
            trialDays = product.trialDays
            // The fields are assigned first so that updateTexts reads the new values.
            updateTexts()
        }

        binding!!.mbClosePremiumOfferChristmas.setOnClickListener { findNavController().popBackStack() }
        binding!!.llMonthlyPremiumOfferChristmas.setOnClickListener { updateSelectedPlan(0) }
        binding!!.llYearlyPremiumOfferChristmas.setOnClickListener { updateSelectedPlan(1) }
        binding!!.llLifetimePremiumOfferChristmas.setOnClickListener { updateSelectedPlan(2) }
        // The footer button has the same effect as tapping the yearly row.
        binding!!.mbFooterPremiumOfferChristmas.setOnClickListener { updateSelectedPlan(1) }
    }


    /**
     * planIndex 0, 1 and 2 mean monthly, yearly and lifetime; any other value leaves every row
     * unselected and, because the last when has no else branch, starts no purchase.
     */
    private fun updateSelectedPlan(planIndex: Int) {
        // Reset all selections
        val context = context
        // Without a context only the restyling is skipped; the purchase below still runs.
        if (context != null) {
            val selected = context.getColor(R.color.white)
            val selectedOrange = context.getColor(R.color.colorTextTitle)
            val selectedWhite = context.getColor(R.color.colorTextBody)

            // Reset all backgrounds to white
            binding!!.llMonthlyPremiumOfferChristmas.setBackgroundResource(R.drawable.bg_half_round_shape_white)
            binding!!.llYearlyPremiumOfferChristmas.setBackgroundResource(R.drawable.bg_half_round_shape_white)
            binding!!.llLifetimePremiumOfferChristmas.setBackgroundResource(R.drawable.bg_half_round_shape_white)

            // Reset all text colors to default
            binding!!.mtvTitleMonthlyPremiumOfferChristmas.setTextColor(selectedOrange)
            binding!!.mtvTitleYearlyPremiumOfferChristmas.setTextColor(selectedOrange)
            binding!!.mtvTitleLifetimePremiumOfferChristmas.setTextColor(selectedOrange)
            binding!!.mtvMonthlyPremiumOfferChristmas.setTextColor(selectedWhite)
            binding!!.mtvYearlyPremiumOfferChristmas.setTextColor(selectedWhite)
            binding!!.mtvLifetimePremiumOfferChristmas.setTextColor(selectedWhite)

            // Highlight selected plan
            when (planIndex) {
                // After the reset only the chosen row is repainted, so exactly one row stays
                // highlighted for indices 0 to 2.
                0 -> {
                    binding!!.llMonthlyPremiumOfferChristmas.setBackgroundResource(R.drawable.bg_half_round_shape_gradient)
                    binding!!.mtvTitleMonthlyPremiumOfferChristmas.setTextColor(selected)
                    binding!!.mtvMonthlyPremiumOfferChristmas.setTextColor(selected)
                }
                1 -> {
                    binding!!.llYearlyPremiumOfferChristmas.setBackgroundResource(R.drawable.bg_half_round_shape_gradient)
                    binding!!.mtvTitleYearlyPremiumOfferChristmas.setTextColor(selected)
                    binding!!.mtvYearlyPremiumOfferChristmas.setTextColor(selected)
                }
                2 -> {
                    binding!!.llLifetimePremiumOfferChristmas.setBackgroundResource(R.drawable.bg_half_round_shape_gradient)
                    binding!!.mtvTitleLifetimePremiumOfferChristmas.setTextColor(selected)
                    binding!!.mtvLifetimePremiumOfferChristmas.setTextColor(selected)
                }
            }
        }


        // Plan name handed to the purchase callback
        val planName = when (planIndex) {
            0 -> "Monthly"
            1 -> "Yearly"
            else -> "Lifetime"
        }

        // Passed by reference as the completion callback to each purchase call below.
        fun complete() {
        }

        // Monthly and yearly are subscriptions, lifetime is a one-time product
        when (planIndex) {
            0 -> viewModel().billing().purchaseSubscription(
                baseActivity(),
                productIds[0],
                planIds[0],
                ::complete
            )
            1 -> viewModel().billing().purchaseSubscription(
                baseActivity(),
                productIds[1],
                planIds[1],
                ::complete
            )
            // Lifetime uses the one-time purchase call and is identified by packageName rather
            // than by an entry in productIds.
            2 -> viewModel().billing().purchaseInApp(
                baseActivity(),
                packageName,
                ::complete
            )
        }
    }


    private fun updateTexts() {
        // With trialDays 7 and yearlyPrice "$29.99" this gives "Enjoy 7-days free Trial, then
        // $29.99/Year"; with 0 trial days it gives "Only $29.99".
        val yearPriceText = if (trialDays > 0) {
            "Enjoy $trialDays-days free Trial, then $yearlyPrice/Year"
        } else {
            "Only $yearlyPrice"
        }

        binding!!.mtvYearlyPremiumOfferChristmas.text = yearPriceText
        binding!!.mtvMonthlyPremiumOfferChristmas.text = monthlyPrice
        binding!!.mtvLifetimePremiumOfferChristmas.text = lifetimePrice
    }


    override fun onDestroyView() {
        // Re-enables ads before the base class tears down the view, undoing the switch made in
        // setupViews.
        viewModel().adManager().adsEnabled = true
        super.onDestroyView()
    }
}
