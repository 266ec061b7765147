/*
 * Shows the original picture and the colour pop result stacked, and lets a seek bar fade the
 * result in over the original. On entry the screen logs an event, shows an interstitial and shows
 * the pro button only to non-premium users. The save button decodes the result file and hands the
 * bitmap to saveImageViewModel. The seek bar's starting progress is applied once after posting to
 * the result view, so the first blend matches the bar before any drag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.colorPop

import analytics.logEvent
import android.graphics.BitmapFactory
import android.widget.SeekBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import colorpop.FragmentColorPopResultArgs
import databinding.FragmentColorPopResultBinding
import imageloader.loadFile
import imageloader.loadPath
import java.io.File
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateSafe
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import viewutils.visibleIf

class FragmentColorPopResult :
    BaseFragmentStable<FragmentColorPopResultBinding>(R.layout.fragment_color_pop_result) {

    private val navArgs by navArgs<FragmentColorPopResultArgs>()
    private var adShown = false
    private val progressDialog by lazy { DialogProgress() }
    /**
     * The before view is cached once by lazy. The after view is a getter that rereads the binding
     * on each call, so the listener always reaches the current view.
     */
    private val beforeImageLazy by lazy { binding!!.sivBeforeColorPopResult }
    private val afterImageLazy get() = binding!!.sivAfterColorPopResult
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // The progress is turned into an alpha value: with a progress of 40, the result is
            // drawn at alpha 0.4 over the original.
            afterImageLazy.alpha = progress / 100f
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    }

    override fun setupViews() {
        // Log event
        logEvent("PHOTO_COLOR_POP_RESULT_SCREEN")

        // Pro button is shown to non-premium users only
        binding!!.sivProColorPopResult.visibleIf(!diComponent.premiumManager.isPremium())

        // Show result
        val resultImage = File(navArgs.resultImageResource)
        binding!!.sivBeforeColorPopResult.loadPath(navArgs.originImageResource)
        binding!!.sivAfterColorPopResult.loadFile(resultImage)
        // The listener is called directly with fromUser false to set the starting alpha. The
        // null-safe binding check skips this step if the view is gone before the posted task runs.
        binding!!.sivAfterColorPopResult.post {
            binding?.let {
                seekBarListener.onProgressChanged(it.sbColorPopResult, it.sbColorPopResult.progress, false)
            }
        }

        // Handle Observer
        saveImageViewModel.savedImage.observe(viewLifecycleOwner) {
            adShown = true
        }

        // Show interstitial ad
        diComponent.interstitialAdManager.showAd(InterAdKey.SAVE_COLOR_POP, null)

        // Handle Actions
        binding!!.ibBackColorPopResult.setOnClickListener { findNavController().popBackStack() }
        binding!!.sivProColorPopResult.setOnClickListener { navigatePremium() }
        binding!!.sbColorPopResult.setOnSeekBarChangeListener(seekBarListener)
        binding!!.ibSaveColorPopResult.setOnClickListener { loadBitmap() }
    }

    fun navigatePremium() {
        // An offerType of 1 opens the Christmas premium screen and 2 opens the New Year premium
        // screen. Any other value opens the standard premium screen.
        when (diComponent.premiumManager.offerType) {
            1 -> navigateSafe(R.id.fragmentColorPopResult, R.id.action_global_fragmentPremiumChristmas, this)
            2 -> navigateSafe(R.id.fragmentColorPopResult, R.id.action_global_fragmentPremiumNewYear, this)
            else -> navigateSafe(R.id.fragmentColorPopResult, R.id.action_global_fragmentPremium, this)
        }
    }

    fun loadBitmap() {
        // BitmapFactory.decodeFile returns null when the file can't be decoded, and that null is
        // handed to saveBitmap as is. The decode runs on the main thread, inside the click
        // listener.
        val bitmap = BitmapFactory.decodeFile(navArgs.resultImageResource)
        saveImageViewModel.saveBitmap(bitmap)
    }
}
