/*
 * Runs the onboarding screen: it colors the title, fills a pager and indicator, and advances pages
 * on a timer. The timer task and a page-change callback share one position counter, and a
 * main-looper handler lets the timer reach the pager. View-model state and native-ad results are
 * observed through adapters after the premium flag is set. The button routes to a premium, offer
 * or ad screen chosen from stored preferences.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import autoscroll.PageAutoScrollTask
import autoscroll.TimerDetachListener
import callbacks.PageResetCallback
import common.NativeAdViewModelInitializer
import common.ObserverAdapter
import common.OwnerHolder
import databinding.FragmentOnBoardingBinding
import directions.PremiumOfferScreen
import indicator.PagerIndicatorAttacher
import initializers.ItemsInitializer
import java.util.Timer
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import logging.AppLogger
import onboarding.AdapterOnboarding
import onboarding.OnBoardingArgs
import onboarding.OwnerFactory
import onboarding.StateObserver
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.enums.NativeAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.ads.natives.presentation.viewModel.NativeAdViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.onBoarding.presentation.viewModels.OnBoardingViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment
import premium.PremiumAdScreen
import premium.PremiumFirstTimeScreen
import resources.StringUtils

class FragmentOnBoarding :
    BaseFragment<FragmentOnBoardingBinding>(FragmentOnBoardingBinding::inflate) {

    private val navArgs: OnBoardingArgs by navArgs()
    private val adapter by lazy { AdapterOnboarding() }
    private val pageItems by lazy(ItemsInitializer(12))

    private val launcher by lazy(OwnerFactory(this, 0))

    /**
     * The factory object is cast to ViewModelProvider.Factory, so a non-factory result throws
     * ClassCastException on first access.
     */
    private val viewModel by viewModels<OnBoardingViewModel> {
        OwnerFactory(this, 1).invoke() as ViewModelProvider.Factory
    }
    /**
     * NONE skips locking, so the first read must stay on one thread; setUI reads it on the main
     * thread.
     */
    private val nativeAdViewModel: NativeAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        NativeAdViewModelInitializer(this, OwnerHolder(5, this), 5).invoke() as NativeAdViewModel
    }

    override fun setUI() {
        AppLogger.logEvent("ON_BOARDING_SCREEN_ONE")
        // If "one touch!" is absent, indexOf gives -1 and setSpan throws, as it does when the text
        // is shorter than 7 chars; the catch then shows the plain string. With a 30-char text and
        // the phrase at 20, the colors are dark for 0–7, grey for 7–20 and dark for 20–30.
        try {
            val startText = StringUtils.getString(context, R.string.do_your_crop)
            val spannableString = SpannableString(startText)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#272323")),
                0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#B6B6B6")),
                7, startText.indexOf("one touch!"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#272323")),
                startText.indexOf("one touch!"), startText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.title.text = spannableString
        } catch (e: Exception) {
            AppLogger.logError("FragmentOnBoarding > setUI", e)
            val startText = StringUtils.getString(context, R.string.do_your_crop)
            binding.title.text = startText
        }

        binding.pager.adapter = adapter

        PagerIndicatorAttacher().attach(binding.indicator, binding.pager)

        // Advances the pager every 500 ms until the pager is detached
        val pager = binding.pager
        // java.util.Timer runs tasks on its own background thread, so the task gets a main-looper
        // handler to touch the pager on the UI thread.
        val pageHandler = Handler(Looper.getMainLooper())
        // A mutable box lets the scroll task and the page-change callback read and write the same
        // position.
        val pagePosition = Ref.IntRef()
        val timer = Timer().apply {
            schedule(
                PageAutoScrollTask(pageHandler, pagePosition, pager, 0),
                500,
                500
            )
        }

        // Gets the same counter as the scroll task, so both act on one shared position.
        pager.registerOnPageChangeCallback(PageResetCallback(3, pagePosition))

        pager.addOnAttachStateChangeListener(TimerDetachListener(0, timer))

        // Sets the premium flag before the observers below attach, so their first state reflects
        // it.
        viewModel.setPremium(premiumHelper().prefs().isPremium())

        viewModel.stateOne.observe(viewLifecycleOwner, ObserverAdapter(11, StateObserver(this, 0)))
        viewModel.stateTwo.observe(viewLifecycleOwner, ObserverAdapter(11, StateObserver(this, 1)))

        nativeAdViewModel.adState.observe(viewLifecycleOwner, ObserverAdapter(11, StateObserver(this, 2)))
        nativeAdViewModel.adError.observe(viewLifecycleOwner, ObserverAdapter(11, StateObserver(this, 3)))
        // Loading starts after both ad observers are registered, so neither result is delivered
        // before anything listens.
        nativeAdViewModel.loadAd(NativeAdKey.ON_BOARDING)


        binding.button.setOnClickListener {
            showPremiumOrAd()
        }
    }

    /**
     * Non-premium users always get PremiumAdScreen whatever the flags say. For premium users the
     * first-time flag wins over the offer flag, and with both unset they fall back to
     * PremiumAdScreen; apply returns the helper, not the shown screen.
     */
    fun showPremiumOrAd() = premiumHelper().apply {
        when {
            !prefs().isPremium() -> {
                FragmentUtils.showFragment(this@FragmentOnBoarding, R.id.container, PremiumAdScreen(true))
            }

            // A missing key reads as false, so that branch is skipped until the preference is
            // written.
            prefs().sharedPreferences.getBoolean("PTShowPremiumFirstTime", false) -> {
                FragmentUtils.showFragment(this@FragmentOnBoarding, R.id.container, PremiumFirstTimeScreen(navArgs.source))

            }

            prefs().sharedPreferences.getBoolean("PTShowPremiumFirstTimeOffer", false) -> {
                FragmentUtils.showFragment(this@FragmentOnBoarding, R.id.container, PremiumOfferScreen())
            }
            else -> {
                FragmentUtils.showFragment(this@FragmentOnBoarding, R.id.container, PremiumAdScreen(true))
            }
        }
    }
}
