/*
 * Runs a premium purchase screen with three subscription cards (indexes 0 to 2) and a lifetime
 * button (index 3). selectPlan restyles the cards and calls updatePlanDetails, and purchasePlan
 * turns the same index into a billingManager subscribe or purchase call that uses
 * purchaseCallback. The methods share selectedPlan, so purchasePlan and updatePlanDetails must
 * only run once setupViews has set it to a real index. Successful or whitelisted purchases leave
 * through navigateAfterAd, which shows the interstitial that setupViews preloads when it is ready.
 * The close button only appears after a two-second delay.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.premium

import adapters.PremiumAdapter
import ads.InterstitialAdManager
import analytics.EventLogger
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import databinding.FragmentPremiumBinding
import listeners.DebouncedClickListener
import models.PremiumData
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.postDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.runSafely
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.goTo
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable

class FragmentPremium : BaseFragmentStable<FragmentPremiumBinding>(R.layout.fragment_premium) {
    /**
     * When set, the next onResume clears it and navigates away instead of scheduling the close
     * button again.
     */
    var adPending = false
    private val premiumData by lazy { PremiumData(requireActivity()) }
    private val interstitialAdManager by lazy { InterstitialAdManager(requireActivity()) }
    private val plansAdapter by lazy { PremiumAdapter() }
    private val billingHelper by lazy { InitSubscriptionHelper() }
    private val analyticsTracker by lazy { AnalyticsTracker(requireActivity()) }
    private val eventTracker by lazy { requireActivity().EventTracker() }
    /**
     * -1 means no plan is chosen yet. Otherwise it indexes getPackages() and the product id lists,
     * with 3 meaning the lifetime product.
     */
    private var selectedPlan = -1
    /**
     * Filled by purchasePlan before billing starts, so the callback's analytics name the product
     * being bought. It stays empty until the first purchase attempt.
     */
    private var selectedProductId: String = ""
    /**
     * Unpurchased results and errors both log purchaseFailed plus a request-failed event. Success
     * and whitelisting both leave the screen, and purchase history is ignored.
     */
    private val purchaseCallback = object : PurchaseCallback {
        override fun onModuleUnPurchased(purchases: Purchase) {
            analyticsTracker.purchaseFailed(AnalyticsConstants.PURCHASE_FAIL, selectedProductId)
            eventTracker.sendRequestFailedEvent()
        }

        override fun onModuleInitialised(success: Boolean) {
            analyticsTracker.billingClientConnected()
            eventTracker.sendEvent(EventConstants.BILLING_CLIENT_CONNECTED, null)
        }

        override fun onModulePurchased(purchaseInfo: PurchaseInfo) {
            analyticsTracker.purchaseSuccess(AnalyticsConstants.PURCHASE_SUCCESS, selectedProductId)
            eventTracker.sendEvent(EventConstants.PHOTO_COLLAGE_MAKER_PURCHASE, null)

            navigateAfterAd()
        }

        override fun onModuleWhiteListed() {
            eventTracker.sendEvent(EventConstants.PHOTO_COLLAGE_MAKER_PURCHASE, null)
            navigateAfterAd()
        }

        override fun onPurchaseHistoryResult(purchaseInfoList: MutableList<PurchaseInfo>) {
        }

        override fun onError(action: String, reason: String, exception: Exception) {
            eventTracker.sendRequestFailedEvent()
            analyticsTracker.purchaseFailed(AnalyticsConstants.PURCHASE_FAIL, selectedProductId)
        }
    }
    private val viewModel: PremiumViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    fun getPremiumData(): PremiumData = premiumData

    override fun setupViews() {
        EventLogger.fragScreenEvent("PREMIUM")
        viewModel.fetchSelectedCountry()

        postDelayed(2000L) { binding.ivClosePremium.visibility = View.VISIBLE }
        // selectedPlan is still -1 on the first run, so this only sets it to 1 and does not
        // restyle the cards.
        selectPlan(selectedPlan)
        // Once the billing manager reports premium, the screen navigates away.
        diComponent.billingManager.isPremium.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium) {
                goTo(R.id.fragmentPremium)
            }
        }

        // Because the earlier call left selectedPlan at 1, passing 0 here restyles the cards
        // instead of hitting the repeat-tap purchase path.
        viewModel.isInIndia.observe(viewLifecycleOwner) { isInIndia ->
            if (isInIndia) {
                selectPlan(0)
            }
        }
        binding.rvFeaturesPremium.adapter = plansAdapter
        // Loaded up front so navigateAfterAd can show the ad when the user leaves.
        interstitialAdManager.loadAd(InterAdKey.PREMIUM, null)

        binding.ivClosePremium.setOnClickListener { navigateAfterAd() }
        binding.mbLifetimePremium.setOnClickListener { selectPlan(3) }
        // The 500 ms debounce keeps a double tap from starting two billing flows.
        binding.llPurchasePremium.setOnClickListener(DebouncedClickListener(500L) { purchasePlan() })
        binding.clPlanOne.setOnClickListener { selectPlan(0) }
        binding.clPlanTwo.setOnClickListener { selectPlan(1) }
        binding.clPlanThree.setOnClickListener { selectPlan(2) }
    }

    /**
     * If an ad is loaded, goTo runs in the ad's completion callback. Otherwise it runs straight
     * away.
     */
    fun navigateAfterAd() {
        if (interstitialAdManager.isAdLoaded()) interstitialAdManager.showAd(
            activity, InterAdKey.PREMIUM
        ) { goTo(R.id.fragmentPremium) }
        else goTo(R.id.fragmentPremium)
    }

    override fun onResume() {
        super.onResume()
        if (adPending) {
            runSafely {
                adPending = false
                goTo(R.id.fragmentPremium)
            }
        } else {
            // Checks view before touching binding, because the view may be destroyed during the
            // two-second wait.
            Handler(Looper.getMainLooper()).postDelayed({
                if (view != null) {
                    binding.ivClosePremium.visibility = View.VISIBLE
                }
            }, 2000L)
        }
    }

    fun selectPlan(index: Int) {
        // No plan chosen yet: start on the second plan
        if (index == -1) {
            selectedPlan = 1
            return
        }

        // Tapping the plan that is already selected starts the purchase
        if (selectedPlan == index) {
            purchasePlan()
            return
        }

        // Every real change of plan shakes the purchase button.
        binding.llPurchasePremium.startAnimation(AnimationUtils.loadAnimation(globalContext, R.anim.anim_shake))
        selectedPlan = index

        updatePlanDetails()

        // First resets all three cards to black, then the matching branch turns the selected card
        // white. Index 3 matches no branch, so for lifetime all cards stay black and their
        // backgrounds keep their last state.
        binding.ivTickPlanOne.imageTintList = ColorStateList.valueOf(Color.BLACK)
        binding.ivTickPlanTwo.imageTintList = ColorStateList.valueOf(Color.BLACK)
        binding.ivTickPlanThree.imageTintList = ColorStateList.valueOf(Color.BLACK)

        binding.mtvTitlePlanOne.setTextColor(Color.BLACK)
        binding.mtvTitlePlanTwo.setTextColor(Color.BLACK)
        binding.mtvTitlePlanThree.setTextColor(Color.BLACK)
        binding.mtvPricePlanOne.setTextColor(Color.BLACK)
        binding.mtvPricePlanTwo.setTextColor(Color.BLACK)
        binding.mtvPricePlanThree.setTextColor(Color.BLACK)
        binding.mtvDurationPlanOne.setTextColor(Color.BLACK)
        binding.mtvDurationPlanTwo.setTextColor(Color.BLACK)
        binding.mtvDurationPlanThree.setTextColor(Color.BLACK)

        when (index) {
            0 -> {
                binding.clPlanOne.setBackgroundResource(R.drawable.bg_premium_selected)
                binding.clPlanTwo.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.clPlanThree.setBackgroundResource(R.drawable.bg_premium_un_selected)

                binding.ivTickPlanOne.setImageResource(R.drawable.ic_premium_tick)
                binding.ivTickPlanTwo.setImageResource(R.drawable.ic_premium_un_tick)
                binding.ivTickPlanThree.setImageResource(R.drawable.ic_premium_un_tick)

                Color.WHITE.let {
                    binding.ivTickPlanOne.imageTintList = ColorStateList.valueOf(it)
                    binding.mtvTitlePlanOne.setTextColor(it)
                    binding.mtvPricePlanOne.setTextColor(it)
                    binding.mtvDurationPlanOne.setTextColor(it)
                }
            }

            1 -> {
                binding.clPlanOne.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.clPlanTwo.setBackgroundResource(R.drawable.bg_premium_selected)
                binding.clPlanThree.setBackgroundResource(R.drawable.bg_premium_un_selected)

                binding.ivTickPlanOne.setImageResource(R.drawable.ic_premium_un_tick)
                binding.ivTickPlanTwo.setImageResource(R.drawable.ic_premium_tick)
                binding.ivTickPlanThree.setImageResource(R.drawable.ic_premium_un_tick)

                Color.WHITE.let {
                    binding.ivTickPlanTwo.imageTintList = ColorStateList.valueOf(it)
                    binding.mtvTitlePlanTwo.setTextColor(it)
                    binding.mtvPricePlanTwo.setTextColor(it)
                    binding.mtvDurationPlanTwo.setTextColor(it)
                }
            }

            2 -> {
                binding.clPlanOne.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.clPlanTwo.setBackgroundResource(R.drawable.bg_premium_un_selected)
                binding.clPlanThree.setBackgroundResource(R.drawable.bg_premium_selected)

                binding.ivTickPlanOne.setImageResource(R.drawable.ic_premium_un_tick)
                binding.ivTickPlanTwo.setImageResource(R.drawable.ic_premium_un_tick)
                binding.ivTickPlanThree.setImageResource(R.drawable.ic_premium_tick)

                Color.WHITE.let {
                    binding.ivTickPlanThree.imageTintList = ColorStateList.valueOf(it)
                    binding.mtvTitlePlanThree.setTextColor(it)
                    binding.mtvPricePlanThree.setTextColor(it)
                    binding.mtvDurationPlanThree.setTextColor(it)
                }
            }
        }
    }

    /**
     * Subscription indexes pair productIds[i] with offerIds[i], so selectedPlan 1 subscribes with
     * subscriptionProductIds[1] and subscriptionOfferIds[1]. getPackages() also needs an entry at
     * index 3 for the lifetime purchase.
     */
    fun purchasePlan() {
        selectedProductId = getPremiumData().getPackages()[selectedPlan].productId

        // This is read before the when even for subscriptions, so inAppProductIds must be
        // non-empty for any purchase.
        val yearlyProduct1 = getPremiumData().inAppProductIds[0]
        when (selectedPlan) {
            0 -> diComponent.billingManager.subscribe(
                globalActivity,
                getPremiumData().subscriptionProductIds[0],
                getPremiumData().subscriptionOfferIds[0],
                purchaseCallback
            )

            1 -> diComponent.billingManager.subscribe(
                globalActivity,
                getPremiumData().subscriptionProductIds[1],
                getPremiumData().subscriptionOfferIds[1],
                purchaseCallback
            )

            2 -> diComponent.billingManager.subscribe(
                globalActivity,
                getPremiumData().subscriptionProductIds[2],
                getPremiumData().subscriptionOfferIds[2],
                purchaseCallback
            )

            3 -> diComponent.billingManager.purchase(
                globalActivity,
                yearlyProduct1,
                purchaseCallback
            )
        }

    }

    /**
     * With trialDays 3, the text uses free_trail_message with 3 and the plan price. With 0, it
     * uses the no-trial string with the price alone.
     */
    fun updatePlanDetails() {
        val plan = getPremiumData().getPackages()[selectedPlan]
        val days = getPremiumData().trialDays
        val hasTrial = days > 0
        val trialTitle = if (hasTrial) getString(R.string.free_trail_message, days, plan.price)
        else getString(R.string.free_trail_message_without_trail, plan.price)

        binding.mtvPlanDescriptionPremium.text = plan.description
        binding.mtvFreeTrialPremium.text = trialTitle
        // The trial line is only shown for plan index 2.
        binding.mtvFreeTrialPremium.visibility = if (selectedPlan == 2) View.VISIBLE else View.GONE
    }
}
