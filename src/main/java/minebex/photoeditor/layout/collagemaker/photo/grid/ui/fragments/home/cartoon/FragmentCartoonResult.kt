/*
 * Shows the original photo beside its cartoon version, with a slider that sets the cartoon view's
 * opacity. After layout, it decodes the cartoon file into the shared gridViewModel, and the save
 * button adds that stored bitmap to the user's creations. When gridViewModel reports the image was
 * added, the back stack is popped past the cartoon screen. A pro badge, hidden when remote config
 * disables ads, opens one of three premium screens.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.cartoon

import analytics.logEvent
import android.graphics.BitmapFactory
import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import arguments.FragmentCartoonResultArgs
import databinding.FragmentCartoonResultBinding
import images.loadFile
import images.loadImg
import java.io.File
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentStable
import views.invisibleIf

class FragmentCartoonResult : BaseFragmentStable<FragmentCartoonResultBinding>(R.layout.fragment_cartoon_result) {

    private val args: FragmentCartoonResultArgs by navArgs()
    private var premiumChecked: Boolean = false

    private val progressDialog by lazy {
        DialogProgress()
    }

    override fun setupViews() {
        logEvent("PHOTO_CARTOON_RESULT_SCREEN")
        binding.sivProCartoonResult.invisibleIf(!permissionHelper.remoteConfig.isAdsEnabled())

        val file = File(args.cartoonImgPath)
        binding.sivBeforeCartoonResult.loadImg(args.originImgPath)
        binding.sivAfterCartoonResult.loadFile(file)

        // post runs the decode after the view is laid out. A save tap before that runs would find
        // no bitmap, and the !! below would throw.
        binding.sivAfterCartoonResult.post {
            setResultBitmap()
        }

        gridViewModel.added.observe(viewLifecycleOwner) {
            if (it) {
                // inclusive = true also removes fragmentCartoon, so the user does not return to
                // the cartoonizing screen.
                findNavController().popBackStack(R.id.fragmentCartoon, true)
            }
        }

        permissionHelper.interAdManager.preload(InterAdKey.SAVE_CARTOON, null)
        binding.tvSaveCartoonResult.setOnClickListener {
            // Saves the bitmap stored by setResultBitmap; it is null if the decode failed or has
            // not run yet.
            gridViewModel.addToMyCreation(
                gridViewModel.resultCartoonizeBitmap!!,
                gridViewModel.viewModelScope
            )
        }

        binding.sivProCartoonResult.setOnClickListener {
            navigateToPremium()
        }

        binding.seekBarCartoonResult.setOnSeekBarChangeListener(seekBarListener)
        // Non-inclusive pop keeps fragmentHome on the stack as the visible screen.
        binding.layoutHome.setOnClickListener { findNavController().popBackStack(R.id.fragmentHome, false) }
    }

    /**
     * Open the premium screen variant chosen by the config
     */
    fun navigateToPremium() {
        // Config value 1 opens the Christmas screen and 2 the New Year screen; any other value
        // opens the default premium screen.
        when (permissionHelper.remoteConfig.premiumScreenType()) {
            1 -> FragmentUtils.navigateSafe(R.id.fragmentCartoonResult, R.id.action_global_fragmentPremiumChristmas, this)
            2 -> FragmentUtils.navigateSafe(R.id.fragmentCartoonResult, R.id.action_global_fragmentPremiumNewYear, this)
            else -> FragmentUtils.navigateSafe(R.id.fragmentCartoonResult, R.id.action_global_fragmentPremium, this)
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // This assumes a max of 100: progress 40 gives alpha 0.4, and a larger max would push
            // alpha above 1.
            binding.sivAfterCartoonResult.alpha = progress / 100f
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * Pass the cartoon bitmap to the shared view model
     */
    fun setResultBitmap() {
        // decodeFile returns null for a missing or undecodable file, and that null is passed on to
        // the view model unchecked.
        val bitmap=BitmapFactory.decodeFile(args.cartoonImgPath)
        gridViewModel.setCartoonBitmap(bitmap)
    }
}
