/*
 * Shows the user's credit balance, three purchasable credit options with store prices, and a
 * button that starts a rewarded ad. initObservers wires everything: it fills option prices from
 * the billing product list, applies the initial selection and registers the click handlers.
 * selectTab records the chosen option in selectedTab and restyles the cards. giveReward reads that
 * same field to decide how many credits to add, so the option selected when it runs sets the
 * reward size.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.premium

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AnimationUtils
import com.belberen.billing.dataClasses.ProductType
import listeners.BillingUpdateListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.RewardRunnable
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.features.ColorsManager
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogLoadingAd
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import providers.PremiumPackageProvider
import databinding.FragmentPremiumCreditsBinding
import java.util.Locale

class FragmentPremiumCredits : BaseFragmentStable<FragmentPremiumCreditsBinding>(R.layout.fragment_premium_credits) {

    /**
     * Kept as Lazy objects and read through .value; requireContext inside means the first read
     * must happen while the fragment is attached.
     */
    private val colorsManager = lazy { ColorsManager(requireContext()) }
    private val loadingAdDialog by lazy { DialogLoadingAd() }
    /**
     * productIds is indexed 0 to 2 in initObservers, so it must hold at least three entries or
     * that code throws.
     */
    private val premiumData = lazy { PremiumPackageProvider(requireContext()) }

    /**
     * Valid values are 0, 1 and 2; any other value makes giveReward add nothing and selectTab
     * restyle nothing.
     */
    private var selectedTab = 1

    /**
     * Only requestCode is called on this object, from the watch-ad button.
     */
    private val adWatcher = BillingUpdateListener(this, 2)

    /**
     * Re-reading the stored balance on every resume keeps the label current when credits changed
     * while this screen was not visible.
     */
    override fun onResume() {
        super.onResume()
        binding.tvCredits.text = viewModel.preferences.credits.toString()
    }

    /**
     * Tab 0 adds 5, tab 1 adds 10 and tab 2 adds 20; for example, a balance of 3 with tab 1
     * selected becomes 13. The stored value changes at once, while the label only updates after
     * the delayed post below.
     */
    fun giveReward() {

        when (selectedTab) {
            0 -> viewModel.preferences.credits = viewModel.preferences.credits + 5
            1 -> viewModel.preferences.credits = viewModel.preferences.credits + 10
            2 -> viewModel.preferences.credits = viewModel.preferences.credits + 20
        }

        // Reads the balance again from preferences rather than capturing it, so the label shows
        // whatever is stored when the post runs.
        val congratsReward = {
            binding.tvCredits.text = viewModel.preferences.credits.toString()
            val animation = AnimationUtils.loadAnimation(context, R.anim.anim_zoom_in)
            binding.tvCredits.startAnimation(animation)
        }

        // Posted to the main looper, so the view update runs on the UI thread about 500 ms later,
        // wrapped in RewardRunnable with this fragment.
        Handler(Looper.getMainLooper()).postDelayed(RewardRunnable(this, congratsReward, 1), 500)
    }

    override fun initObservers() {

        // Read once when the observers are set up; later changes to the provider are not seen by
        // this observer.
        val productIds = premiumData.value.productIds
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.billing.productDetails.observe(viewLifecycleOwner, { products ->

            Log.d("TAG_MyTag", "Billing: initObservers: $products")
            products.forEach {

                // Subscription products are skipped; return@forEach acts as continue for this item
                // only.
                if (it.type == ProductType.subs) return@forEach

                // Product IDs that match none of the three entries leave all price labels
                // unchanged.
                when (it.productId) {
                    productIds[0] -> {
                        binding.tvOption1Price.text = it.formattedPrice
                    }
                    productIds[1] -> {
                        binding.tvOption2Price.text = it.formattedPrice
                    }
                    productIds[2] -> {
                        binding.tvOption3Price.text = it.formattedPrice
                    }
                }

                // priceMicros / 1,000,000 gives the price in currency units, then / 10 gives the
                // unit price shown; for example, 4,990,000 micros gives 4.99, then 0.499,
                // formatted as "0.5" with the device locale's decimal separator.
                if (it.productId == productIds[1]) {
                    val pricePerCredits = ((it.priceMicros / 1000000.0) / 10.0)
                    val pricePerCreditsFormatted = String.format(Locale.getDefault(), "%.1f", pricePerCredits)

                    binding.tvPricePerCredit.text = getString(R.string.credits_per, pricePerCreditsFormatted)
                }
            }
        })

        // Applies styling for the initial selectedTab (1) before any click happens.
        selectTab(selectedTab)

        binding.btnDefaultOption.setOnClickListener {
            selectTab(DEFAULT_POSITION)
        }

        binding.layoutOption1.setOnClickListener {
            selectTab(0)
        }
        binding.layoutOption2.setOnClickListener {
            selectTab(1)
        }

        binding.layoutOption3.setOnClickListener {
            selectTab(2)
        }

        binding.btnWatchAd.setOnClickListener {
            try {
                adWatcher.requestCode()
            } catch (e: Exception) {
                // Failures to start the ad are ignored
            }

        }

        // LAUNCH_CREDITS tells the billing screen it was opened from this one.
        binding.btnGoPremium.setOnClickListener {
            navigate(
                FragmentPremiumCreditsDirections.actionCreditsToBilling(launchPosition = BaseBillingFragment.LAUNCH_CREDITS),
            )
        }
    }

    /**
     * The first call constructs the ColorsManager; later calls reuse it.
     */
    private fun getColorsManager() = colorsManager.value

    /**
     * Also plays a shake animation on the watch-ad button on every call, including the initial one
     * from initObservers.
     */
    private fun selectTab(position: Int) {
        selectedTab = position

        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_shake)
        binding.btnWatchAd.startAnimation(animation)

        // In each branch the selected card gets the selected background plus accent title and
        // price, and its label is inverted (background color text on white). The other two cards
        // get textColor and white text on the background color.
        when (position) {
            0 -> {

                binding.layoutOption1.setBackgroundResource(R.drawable.bg_premium_credits_selected)
                binding.layoutOption2.setBackgroundResource(R.drawable.bg_premium_credits_un_selected)
                binding.layoutOption3.setBackgroundResource(R.drawable.bg_premium_credits_un_selected)

                binding.tvOption1Title.setTextColor(getColorsManager().accentColor)
                binding.tvOption2Title.setTextColor(getColorsManager().textColor)
                binding.tvOption3Title.setTextColor(getColorsManager().textColor)

                binding.tvOption1Price.setTextColor(getColorsManager().accentColor)
                binding.tvOption2Price.setTextColor(getColorsManager().textColor)
                binding.tvOption3Price.setTextColor(getColorsManager().textColor)


                binding.tvOption1Label.setTextColor(getColorsManager().backgroundColor)
                binding.tvOption2Label.setTextColor(Color.WHITE)
                binding.tvOption3Label.setTextColor(Color.WHITE)

                binding.tvOption1Label.setBackgroundColor(Color.WHITE)
                binding.tvOption2Label.setBackgroundColor(getColorsManager().backgroundColor)
                binding.tvOption3Label.setBackgroundColor(getColorsManager().backgroundColor)
            }
            1 -> {
                binding.layoutOption1.setBackgroundResource(R.drawable.bg_premium_credits_un_selected)
                binding.layoutOption2.setBackgroundResource(R.drawable.bg_premium_credits_selected)
                binding.layoutOption3.setBackgroundResource(R.drawable.bg_premium_credits_un_selected)

                binding.tvOption1Title.setTextColor(getColorsManager().textColor)
                binding.tvOption2Title.setTextColor(getColorsManager().accentColor)
                binding.tvOption3Title.setTextColor(getColorsManager().textColor)

                binding.tvOption1Price.setTextColor(getColorsManager().textColor)
                binding.tvOption2Price.setTextColor(getColorsManager().accentColor)
                binding.tvOption3Price.setTextColor(getColorsManager().textColor)


                binding.tvOption1Label.setTextColor(Color.WHITE)
                binding.tvOption2Label.setTextColor(getColorsManager().backgroundColor)
                binding.tvOption3Label.setTextColor(Color.WHITE)

                binding.tvOption1Label.setBackgroundColor(getColorsManager().backgroundColor)
                binding.tvOption2Label.setBackgroundColor(Color.WHITE)
                binding.tvOption3Label.setBackgroundColor(getColorsManager().backgroundColor)
            }
            2 -> {
                binding.layoutOption1.setBackgroundResource(R.drawable.bg_premium_credits_un_selected)
                binding.layoutOption2.setBackgroundResource(R.drawable.bg_premium_credits_un_selected)
                binding.layoutOption3.setBackgroundResource(R.drawable.bg_premium_credits_selected)

                binding.tvOption1Title.setTextColor(getColorsManager().textColor)
                binding.tvOption2Title.setTextColor(getColorsManager().textColor)
                binding.tvOption3Title.setTextColor(getColorsManager().accentColor)

                binding.tvOption1Price.setTextColor(getColorsManager().textColor)
                binding.tvOption2Price.setTextColor(getColorsManager().textColor)
                binding.tvOption3Price.setTextColor(getColorsManager().accentColor)


                binding.tvOption1Label.setTextColor(Color.WHITE)
                binding.tvOption2Label.setTextColor(Color.WHITE)
                binding.tvOption3Label.setTextColor(getColorsManager().backgroundColor)

                binding.tvOption1Label.setBackgroundColor(getColorsManager().backgroundColor)
                binding.tvOption2Label.setBackgroundColor(getColorsManager().backgroundColor)
                binding.tvOption3Label.setBackgroundColor(Color.WHITE)
            }
        }
    }

    companion object {
        /**
         * Differs from the initial selectedTab of 1, so the default button selects the first
         * option, not the one shown at start.
         */
        private const val DEFAULT_POSITION = 0
    }

}
