/*
 * Shows a premium offer screen with a looping background video, lets the user pick a subscription
 * package and starts the purchase through the view model. setupViews logs which variant opened,
 * starts the video, selects a default package and wires the observers and clicks. selectPackage
 * stores selectedIndex, which updateTexts and the purchase button both read. updateTexts indexes
 * premiumData.packages directly, so selectedIndex must already be a valid index whenever it runs.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.ui.premium.newYear

import adapters.PackageAdapter
import analytics.logEvent
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import listeners.DebouncedClickListener
import navigation.PurchaseNavDirections
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentSplashPremiumNewYearBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.extensions.runDelayed
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.premium.PremiumViewModel
import premium.PremiumData
import splash.FragmentSplashPremiumNewYearArgs

class FragmentSplashPremiumNewYear : BaseFragment<FragmentSplashPremiumNewYearBinding> (FragmentSplashPremiumNewYearBinding::inflate) {

    private val navArgs by navArgs<FragmentSplashPremiumNewYearArgs>()

    private val premiumData by lazy {
        PremiumData(requireContext(), navArgs.isFreeTrial)
    }

    private val packageAdapter by lazy {
        PackageAdapter()
    }

    private val viewModel : PremiumViewModel by viewModels { currentContext.viewModelFactory }
    /**
     * A value of -1 means nothing is selected, and the purchase click's range check then ignores
     * taps. setupViews sets it to 2 straight away.
     */
    private var selectedIndex = -1

    override fun setupViews() {
        // The flag stays false while this screen is shown, and onDestroyView sets it back to true.
        currentContext.sessionState.isOutsidePremium = false
        if(navArgs.isFreeTrial) {
            logEvent("PREMIUM_FT")
        } else {
            logEvent("PREMIUM_ST")
        }

        // Background video
        val videoUri = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.new_year}")
        binding.vvPremiumNewYear.setVideoURI(videoUri)
        // Looping is set in the prepared callback because the MediaPlayer is only handed over
        // there.
        binding.vvPremiumNewYear.setOnPreparedListener {
            it.isLooping = true
        }
        binding.vvPremiumNewYear.start()

        // Setup packages
        viewModel.refresh()
        // After 2000 ms the default is chosen again: index 0 when trialDays is 0, otherwise index
        // 2. Until then, the call below keeps index 2 selected.
        runDelayed(this, 2000L) {
            if (premiumData.trialDays == 0) {
                selectPackage(0, skipShake = true)
            } else {
                selectPackage(2, skipShake = true)
            }
        }
        selectPackage(2, skipShake = true)
        // Each change to userPackages rewrites the texts for the current selection. premiumData
        // itself is not rebuilt here.
        currentContext.billingManager.userPackages.observe(viewLifecycleOwner) {
            updateTexts()
        }
        // Once the status turns premium, the screen moves on to the purchase destination.
        viewModel.premiumStatus.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium) {
                navigateToPurchase()
            }
        }

        binding.rcvListPremiumNewYear.adapter = packageAdapter

        // The close and footer buttons both go to the same destination without buying anything.
        binding.mbClosePremiumNewYear.setOnClickListener { navigateToPurchase() }
        binding.mbFooterPremiumNewYear.setOnClickListener { navigateToPurchase() }
        // A 500 ms debounce drops repeated taps, so a single press does not start two purchases.
        binding.llPurchasePremium.setOnClickListener(DebouncedClickListener(500L) {
            if (selectedIndex >= 0 && selectedIndex < premiumData.packages.size) {
                viewModel.purchase(requireActivity(), premiumData.packages[selectedIndex])
            }
        })
        // These two cards select index 0 or 1 and shake the button. Index 2 has no card of its
        // own.
        binding.mcvWeeklyPremiumNewYear.setOnClickListener { selectPackage(0, false) }
        binding.mcvYearlyPremiumNewYear.setOnClickListener { selectPackage(1, false) }
    }

    private fun navigateToPurchase() {
        FragmentUtils.navigate(this, R.id.fragmentSplashPremiumNewYear, PurchaseNavDirections(navArgs.isFreeTrial))
    }

    private fun selectPackage(index: Int, skipShake: Boolean) {
        // The body only runs while a context exists, so a delayed call after detaching does
        // nothing.
        context?.let { it ->
            selectedIndex = index

            if (!skipShake)
                binding.llPurchasePremium.startAnimation(
                    AnimationUtils.loadAnimation(
                        fragmentContext,
                        R.anim.anim_shake
                    )
                )

            updateTexts()

            val primeColor = it.getColor(R.color.white)
            val defaultColor = it.getColor(R.color.dark_grey)

            // Any index other than 0 highlights the yearly card. For example, index 2 leaves the
            // weekly card dark grey and makes the yearly card white.
            if (index == 0) {
                binding.mcvWeeklyPremiumNewYear.setStrokeColor(primeColor)
                binding.mcvYearlyPremiumNewYear.setStrokeColor(defaultColor)
            } else {
                binding.mcvWeeklyPremiumNewYear.setStrokeColor(defaultColor)
                binding.mcvYearlyPremiumNewYear.setStrokeColor(primeColor)
            }
        }
    }

    private fun updateTexts() {
        val pp = premiumData.packages[selectedIndex]

        // With trialDays above 0, the message includes the day count and the price, and the button
        // uses the package's own text. Otherwise the message shows only the price and the button
        // reads continue.
        val texts: String = if (premiumData.trialDays > 0) getString(R.string.free_trail_message, premiumData.trialDays, pp.price) else getString(R.string.free_trail_message_without_trail, pp.price)
        val button: String = if (premiumData.trialDays > 0) pp.buttonText else getContext()?.getString(R.string._continue) ?: ""

        binding.mtvActionPremiumNewYear.text = button
        binding.mtvFreeTrialPremiumNewYear.text = texts
        // The trial line is visible only for index 2 with trial days. Index 0 with 3 trial days
        // still hides it.
        binding.mtvFreeTrialPremiumNewYear.visibility = if (selectedIndex != 2 || premiumData.trialDays <= 0) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // Playback is stopped and the listener cleared before the view is torn down.
        binding.vvPremiumNewYear.stopPlayback()
        binding.vvPremiumNewYear.setOnPreparedListener(null)
        currentContext.sessionState.isOutsidePremium = true
        super.onDestroyView()
    }
}
