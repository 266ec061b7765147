/*
 * Shows a premium purchase screen with a looping background video, plan cards and a purchase
 * button, and keeps app-open ads off from initViews until onDestroyView. initViews does most of
 * the setup. It starts the video, asks the view model to fetch packages, fills the adapter once,
 * routes the billing repository's premium flag to the unlock handler and preloads an interstitial.
 * selectPlan stores an index in selectedPlan, and updatePlanTexts then uses that index to read a
 * package from the holder. Tapping purchase sets purchaseStarted, which onResume checks to decide
 * between popping the screen and scheduling the delayed launcher call.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium.newYear

import adapters.PlanAdapter
import ads.InterstitialAdManager
import analytics.EventLogger
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import listeners.DebouncedClickListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentPremiumNewYearBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.runDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.runWhenResumed
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel
import premium.PremiumViewModelHolder

class FragmentPremiumNewYear :
    BaseFragment<FragmentPremiumNewYearBinding>(FragmentPremiumNewYearInflater) {

    /**
     * Built from the activity on first use; updatePlanTexts reads packages and trialDays from this
     * holder rather than from the fragment-scoped PremiumViewModel below.
     */
    private val premiumViewModelHolder by lazy { PremiumViewModelHolder(requireActivity()) }
    private val interstitialAdManager by lazy { InterstitialAdManager(requireContext()) }
    private val adapter by lazy { PlanAdapter() }
    private val listDecoration by lazy { SpacingItemDecoration() }

    /**
     * Scoped to this fragment through the default factory; its packages LiveData feeds the list
     * adapter.
     */
    private val premiumViewModelLazy: Lazy<PremiumViewModel> = viewModels<PremiumViewModel>(
        factoryProducer = { defaultViewModelProviderFactory })

    private val unlockedHandler by lazy { EntitlementUnlockedHandler(this) }

    /**
     * Set only by the purchase button; onResume reads it to choose between popping the back stack
     * and the delayed launcher call.
     */
    var purchaseStarted = false

    private val purchaseTracker by lazy { PurchaseTrackingHandler(this) }

    /**
     * Index into the holder's packages; it stays -1 until the first selectPlan call, then becomes
     * 2 from initViews, 0 from the weekly card or 1 from the yearly card.
     */
    var selectedPlan = -1

    override fun initViews() {
        // App-open ads stay off while this screen is shown
        app().appOpenAdManager().isEnabled = false
        EventLogger.logEvent("PREMIUM")
        val videoUri = "android.resource://${requireContext().packageName}/${R.raw.video_premium}"
        binding!!.vvPremiumNewYear.setVideoURI(Uri.parse(videoUri))
        binding!!.vvPremiumNewYear.setOnPreparedListener {
            it.isLooping = true
        }
        binding!!.vvPremiumNewYear.start()

        premiumViewModelLazy.value.fetchPackages()
        runDelayed(2000L) {
            purchaseTracker.trackFreeTrialStarted()
        }
        // Runs before the observers below, so selectedPlan is no longer -1 when the texts are
        // first built.
        selectPlan(2, true)
        app().billingRepository().isPremium.observe(viewLifecycleOwner) { result ->
            unlockedHandler.handleUnlockEvent(result)
        }
        premiumViewModelLazy.value.packages.observe(viewLifecycleOwner) {
            // The adapter is filled only while it is empty, so later emissions are ignored; it
            // takes the elements at indices 1 and 2.
            if (adapter.itemCount == 0) adapter.addAll(listOf(it[1], it[2]))
        }
        binding!!.rcvListPremiumNewYear.adapter = adapter
        interstitialAdManager.loadAd(InterAdKey.PREMIUM, null)


        binding!!.mbClosePremiumNewYear.setOnClickListener {
            FragmentUtils.navigateTo(this@FragmentPremiumNewYear, R.id.fragmentSubNewYear)
        }

        binding!!.mbFooterPremiumNewYear.setOnClickListener { closeWithAd() }

        binding!!.llPurchasePremium.setOnClickListener(DebouncedClickListener(500L) {
            purchaseStarted = true
            purchaseTracker.purchase(selectedPlan)
        })
        binding!!.mcvWeeklyPremiumNewYear.setOnClickListener {
            selectPlan(0, true)
        }

        binding!!.mcvYearlyPremiumNewYear.setOnClickListener {
            selectPlan(1, true)
        }
    }

    fun closeWithAd() {
        if (interstitialAdManager.isLoaded) {
            interstitialAdManager.showAd(activity, InterAdKey.PREMIUM) {
                FragmentUtils.navigateTo(
                    this,
                    R.id.fragmentPremiumNewYear
                )
            }
        } else {
            FragmentUtils.navigateTo(
                this,
                R.id.fragmentPremiumNewYear
            )
        }
    }

    fun getPremiumViewModel(): PremiumViewModelHolder {
        return premiumViewModelHolder
    }

    fun selectPlan(planType: Int, needClick: Boolean) {
        // Returns early when the fragment is detached, since both stroke colors need a context.
        val context = context ?: return
        selectedPlan = planType
        // The shake plays only when needClick is false; the three calls in this file all pass
        // true.
        if (!needClick) {
            binding!!.llPurchasePremium.startAnimation(AnimationUtils.loadAnimation(fragmentContext(), R.anim.anim_shake))
        }
        updatePlanTexts()
        val primaryColor =
            context.getColor(R.color.white)
        val defaultColor =
            context.getColor(R.color.dark_grey)

        // Only 0 highlights the weekly card; any other value, including the 2 set by initViews,
        // highlights the yearly card.
        if (planType == 0) {
            binding!!.mcvWeeklyPremiumNewYear.setStrokeColor(primaryColor)
            binding!!.mcvYearlyPremiumNewYear.setStrokeColor(defaultColor)
        } else {
            binding!!.mcvWeeklyPremiumNewYear.setStrokeColor(defaultColor)
            binding!!.mcvYearlyPremiumNewYear.setStrokeColor(primaryColor)
        }
    }

    fun updatePlanTexts() {
        val pp = getPremiumViewModel().packages[selectedPlan]
        val tdp = getPremiumViewModel().trialDays
        // A positive trial count picks the message that formats both days and price, for example 3
        // and the plan price; 0 or less formats the price alone.
        val freeTrialText =
            if (tdp > 0) {
                getString(R.string.free_trail_message, tdp, pp.price)
            } else {
                getString(R.string.free_trail_message_without_trail, pp.price)
            }

        val buttonText =
            if (tdp > 0) {
                pp.trialActionText
            } else {
                context?.getString(R.string._continue) ?: ""
            }
        binding!!.mtvActionPremiumNewYear.text = buttonText
        binding!!.mtvFreeTrialPremiumNewYear.text = freeTrialText
        // Shown only for plan index 2 with positive trial days, so tapping either card (0 or 1)
        // hides it.
        binding!!.mtvFreeTrialPremiumNewYear.isVisible = selectedPlan == 2 && tdp > 0
    }

    override fun onDestroyView() {
        // Playback is stopped and the listener cleared before super, while binding is still
        // non-null; app-open ads are then turned back on.
        binding!!.vvPremiumNewYear.stopPlayback()
        binding!!.vvPremiumNewYear.setOnPreparedListener(null)
        app().appOpenAdManager().isEnabled = true
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (purchaseStarted) {
            runWhenResumed {
                FragmentUtils.popBackStack(this@FragmentPremiumNewYear)
            }
        } else {
            // The Handler is not tied to the view lifecycle, so each resume without a started
            // purchase posts another launcher call 2000 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                PlanFragmentLauncher.showNewYearFragment(this@FragmentPremiumNewYear)
            }, 2000)
        }
    }

}
