/*
 * Shows an enhanced image over its original with a before/after blend, and saves the result behind
 * a premium gate. setupViews loads both images, hands the decoded enhanced bitmap to the shared
 * gridViewModel, shows an interstitial and wires up the buttons. Pressing Save sets
 * isPremiumChecked; only after that does a value from gridViewModel.resultLiveData lead on to the
 * saved screen. openPremiumScreen picks one of three premium destinations from the premium type.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.enhance

import analytics.EventLogger
import android.graphics.BitmapFactory
import android.widget.SeekBar
import androidx.core.net.toUri
import androidx.navigation.fragment.navArgs
import bindings.FragmentEnhanceResultBinding
import enhancer.FragmentEnhanceResultArgs
import images.FormatUtils
import java.io.File
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import views.ViewUtils

class FragmentEnhanceResult : BaseFragmentStable<FragmentEnhanceResultBinding>(R.layout.fragment_enhance_result) {

    private val navArgs by navArgs<FragmentEnhanceResultArgs>()
    private val progressDialog by lazy { DialogProgress() }
    /**
     * Stays false until Save is pressed. A value LiveData redelivers when the observer attaches
     * therefore cannot trigger navigation on its own.
     */
    private var isPremiumChecked = false
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress from 0 to 100 becomes alpha from 0.0 to 1.0, so at 50 the enhanced image
            // sits half-transparent over the original.
            binding.sivAfterEnhanceResult.alpha = progress / 100f
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    override fun setupViews() {
        EventLogger.logEvent("PHOTO_ENHANCER_RESULT_SCREEN")
        // The pro badge is shown only to users who are not premium.
        ViewUtils.setVisible(binding.sivProEnhanceResult, !permissionHelper.premium.isPremium())

        val afterImage = File(navArgs.afterImagePath)
        FormatUtils.loadImage(binding.sivBeforeEnhanceResult, navArgs.beforeImagePath)
        FormatUtils.loadImage(binding.sivAfterEnhanceResult, afterImage)

        // Posting puts the file decode behind the work already queued on the UI thread instead of
        // running it during setupViews.
        binding.sivAfterEnhanceResult.post {
            loadResultBitmap()
        }

        gridViewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (isPremiumChecked) {
                // The !! throws if a null value arrives after Save has been pressed.
                val uri = it!!.fileUri.toUri()
                val action =
                    FragmentEnhanceResultDirections.actionFragmentEnhanceResultToSavedScreen(
                        imageUri = uri,
                        isFromEnhanceScreen = true
                    )
                nav().navigate(action)
            }
        }

        // Called on every setupViews, so returning to this view asks for the interstitial again.
        permissionHelper.adManager.showInterstitial(InterAdKey.SAVE_ENHANCER, null)

        binding.btnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.sivProEnhanceResult.setOnClickListener {
            openPremiumScreen()
        }

        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)

        binding.btnSave.setOnClickListener {
            isPremiumChecked = true
            // Same one-time gate as on the enhance screen: the first save by a non-premium user
            // opens the premium screen and sets the flag, and later saves go straight to
            // saveResultImage.
            if (permissionHelper.premium.isPremium() || ViewUtils.isPremiumDialogShown()) {
                gridViewModel.saveResultImage()
            } else {
                ViewUtils.setPremiumDialogShown(true)
                openPremiumScreen()
            }
        }
    }

    fun openPremiumScreen() {
        // Type 1 and type 2 each have their own premium destination; any other value, including 0,
        // uses the default premium action.
        when (permissionHelper.premium.premiumType()) {
            1 -> {
                FragmentUtils.navigateTo(
                    R.id.fragmentEnhanceResult,
                    R.id.action_global_fragmentPremiumChristmas,
                    this
                )
            }

            2 -> {
                FragmentUtils.navigateTo(
                    R.id.fragmentEnhanceResult,
                    R.id.action_global_fragmentPremiumNewYear,
                    this
                )
            }

            else -> {
                FragmentUtils.navigateTo(
                    R.id.fragmentEnhanceResult,
                    R.id.action_global_fragmentPremium,
                    this
                )
            }
        }
    }

    fun loadResultBitmap() {
        // BitmapFactory.decodeFile returns null when the file is missing or can't be decoded, and
        // that null is passed to setBitmap unchanged. The decode runs on the UI thread.
        gridViewModel.setBitmap(BitmapFactory.decodeFile(navArgs.afterImagePath))
    }
}
