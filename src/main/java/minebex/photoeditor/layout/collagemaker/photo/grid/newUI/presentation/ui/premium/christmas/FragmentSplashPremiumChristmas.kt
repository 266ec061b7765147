/*
 * Shows a holiday-themed premium purchase screen over a looping background video, where the user
 * picks a plan and starts a purchase. onViewCreated turns off resume ads, logs whether a free
 * trial is offered, starts the video, refreshes the view model now and again after 2000 ms,
 * selects plan index 2, then wires observers and clicks. selectPlan and updatePackageInfo share
 * selectedPlan, which indexes premiumModel.planList for the button text, the price message and the
 * purchase. Finished billing, the close button and the footer all leave through showPremiumScreen,
 * and onDestroyView turns resume ads back on and stops the video.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium.christmas

import adapters.PlanAdapter
import analytics.EventLogger
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import args.PremiumArgs
import listeners.DebouncedClickListener
import navigation.PremiumNavDirection
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentSplashPremiumChristmasBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.runDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateTo
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel
import premium.PremiumModel

class FragmentSplashPremiumChristmas :
    BaseFragment<FragmentSplashPremiumChristmasBinding>(FragmentSplashPremiumChristmasBinding::inflate) {

    /**
     * freeTrial from these args drives the logged event, the model's trial setting and the
     * direction passed on leaving.
     */
    private val args by navArgs<PremiumArgs>()
    /**
     * Built lazily because requireContext works only once the fragment is attached; selectPlan
     * touches it first, during onViewCreated.
     */
    val premiumModel by lazy {
        PremiumModel(
            requireContext(),
            isChristmasPremium = true,
            freeTrial = args.freeTrial,
            handleReview = false
        )
    }
    private val adapter by lazy { PlanAdapter() }
    private val featureAdapter by lazy { PlanAdapter() }
    private val stateHolder by lazy { StateHolder(this) }
    private val callback by lazy { object : PremiumCallback {} }
    private val viewModel by viewModels<PremiumViewModel> {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }
    /**
     * Stays -1 until selectPlan runs, so selectPlan must run before updatePackageInfo or a
     * purchase reads planList.
     */
    private var selectedPlan = -1
    private val launcher by lazy { PurchaseLauncher(this) }

    override fun onViewCreated() {
        // Turned off here and back on in onDestroyView, so resume ads stay off while this view
        // exists.
        mainViewModel().adsState().isResumeAdEnabled = false
        if (args.freeTrial) EventLogger.logEvent("PREMIUM_FT") else EventLogger.logEvent(
            "PREMIUM_ST"
        )
        // 2131951643 is the raw resource id of the background video
        val video =
            Uri.parse("android.resource://" + requireContext().packageName + "/2131951643")
        binding.vvPremiumChristmas.setVideoURI(video)
        // Looping is set once playback is prepared, so the video restarts at its end;
        // onDestroyView clears this listener.
        binding.vvPremiumChristmas.setOnPreparedListener { mp: MediaPlayer -> mp.isLooping = true }
        binding.vvPremiumChristmas.start()
        viewModel.refresh()
        // A second refresh 2000 ms later; each premiumState change reruns updatePackageInfo
        // through the observer below.
        runDelayed(2000L) { viewModel.refresh() }
        // Initial index 2 without the shake; since 2 is not 0, the yearly card gets the
        // highlighted stroke.
        selectPlan(2, true)

        // Only a true value leaves the screen; false or null is ignored.
        mainViewModel().billingState().googleBillingCompleted.observe(viewLifecycleOwner) { completed ->
            if (completed == true) showPremiumScreen()
        }
        viewModel.premiumState.observe(viewLifecycleOwner) { updatePackageInfo() }
        binding.rcvListPremiumChristmas.adapter = adapter

        binding.mcvWeeklyPremiumChristmas.setOnClickListener { selectPlan(0, false) }
        binding.mcvYearlyPremiumChristmas.setOnClickListener { selectPlan(1, false) }

        // Taps within 500 ms launch a single purchase, using whatever index selectedPlan holds
        // when tapped.
        binding.llPurchasePremium.setOnClickListener(DebouncedClickListener(500L) {
            launcher.launch(premiumModel.planList[selectedPlan])
        })
        binding.mbClosePremiumChristmas.setOnClickListener { showPremiumScreen() }
        binding.mbFooterPremiumChristmas.setOnClickListener { showPremiumScreen() }
    }

    fun showPremiumScreen() {
        navigateTo(R.id.fragmentSplashPremiumChristmas, PremiumNavDirection(args.freeTrial))
    }

    fun selectPlan(plan: Int, initial: Boolean) {
        // Returns before changing selectedPlan when the fragment has no context.
        val context = context ?: return
        selectedPlan = plan
        // Only user taps pass false, so only they shake the purchase button.
        if (!initial) binding.llPurchasePremium.startAnimation(
            AnimationUtils.loadAnimation(
                hostContext(),
                R.anim.anim_shake
            )
        )
        updatePackageInfo()

        val selectedStrokeColor = context.getColor(R.color.bg_premium_button)
        val transparentStrokeColor = context.getColor(android.R.color.transparent)

        // Index 0 highlights the weekly card; every other index, including 1 and the initial 2,
        // highlights the yearly card.
        if (plan == 0) {
            binding.mcvWeeklyPremiumChristmas.setStrokeColor(selectedStrokeColor)
            binding.mcvYearlyPremiumChristmas.setStrokeColor(transparentStrokeColor)
        } else {
            binding.mcvWeeklyPremiumChristmas.setStrokeColor(transparentStrokeColor)
            binding.mcvYearlyPremiumChristmas.setStrokeColor(selectedStrokeColor)
        }
    }

    fun updatePackageInfo() {
        val plan = premiumModel.planList[selectedPlan]
        val freeTrail = premiumModel.freeTrail
        // With freeTrail 3, the button shows the plan's buttonText and the message formats 3 and
        // the price; with 0 it shows the continue string and the no-trial message.
        binding.mtvActionPremiumChristmas.text = if (freeTrail > 0) {
            plan.buttonText
        } else context?.getString(R.string._continue) ?: ""

        binding.mtvFreeTrialPremiumChristmas.text = if (freeTrail > 0)
            getString(R.string.free_trail_message, freeTrail, plan.price)
        else getString(R.string.free_trail_message_without_trail, plan.price)

        // The trial note is only shown for the initially selected plan when a trial exists
        binding.mtvFreeTrialPremiumChristmas.visibility =
            if (selectedPlan != 2 || freeTrail <= 0) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        mainViewModel().adsState().isResumeAdEnabled = true
        // Stops playback and clears the listener before super, while the binding can still be
        // used.
        binding.vvPremiumChristmas.stopPlayback()
        binding.vvPremiumChristmas.setOnPreparedListener(null)
        super.onDestroyView()
    }
}
