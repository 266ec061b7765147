/*
 * The avatar's three photos: each slot shows its picture and clears on its remove button; the
 * gallery button opens the in-app gallery, whose picks come back as the avatarFilePathKey result,
 * and the camera button takes one picture for the next free slot once the photo permission is held.
 * Generate hands the chosen style and the photos to processing, or shows the credits sheet with
 * its countdown when the day's free credits are used. The view model's effects are turned into
 * these actions by AvatarChoosePhotosEventCollector.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentAvatarChoosePhotosBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.bottomSheet.AvatarCreditsBottomSheet
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.viewModel.AvatarChoosePhotosViewModel
import unnamed.CameraClickedIntent
import unnamed.ClearPhotoIntent
import unnamed.GenerateClickedIntent
import unnamed.LoadingIntent
import unnamed.OpenCameraIntent
import unnamed.OpenGalleryIntent
import unnamed.PhotoPermissionCallback
import unnamed.PhotosSelectedIntent

class AvatarChoosePhotosFragment :
    BaseFragment<FragmentAvatarChoosePhotosBinding>(FragmentAvatarChoosePhotosBinding::inflate) {

    val viewModel: AvatarChoosePhotosViewModel by viewModel()

    /** Asks for the photo permission (action 0). */
    @JvmField
    val permissionHolder: Lazy<PhotoPermissionCallback> = lazy { PhotoPermissionCallback(this, 0) }

    /** The credits sheet's countdown. */
    @JvmField
    var creditsJob: Job? = null

    /** A picture from the camera is saved to the cache and goes to the next free slot (action 1). */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        val context = context
        if (bitmap != null && context != null) {
            val file = File(context.cacheDir, "avatar_camera_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            PhotoPermissionCallback(this, 1).invoke(file.absolutePath)
        }
    }

    fun onCameraPermission(granted: Boolean) {
        if (granted) takePicture.launch(null)
    }

    override fun initViews() {
        val avatar = arguments?.let { BundleCompat.getParcelable(it, "itemAvatar", AvatarItem::class.java) }
        viewModel.handleIntent(LoadingIntent(avatar))
        // The gallery's picks, in the order they were picked.
        setFragmentResultListener("avatarFilePathKey") { _, bundle ->
            bundle.getStringArrayList("avatarFilePaths")?.let { viewModel.handleIntent(PhotosSelectedIntent(it)) }
        }
        binding.mbBackAvatarChoosePhotos.setOnClickListener { viewModel.handleIntent(OpenCameraIntent) }
        binding.mbGalleryAvatarChoosePhotos.setOnClickListener { viewModel.handleIntent(OpenGalleryIntent) }
        binding.mbCameraAvatarChoosePhotos.setOnClickListener { viewModel.handleIntent(CameraClickedIntent) }
        binding.mbGenerateAvatarChoosePhotos.setOnClickListener { viewModel.handleIntent(GenerateClickedIntent) }
        listOf(binding.mbClearOneAvatarChoosePhotos, binding.mbClearTwoAvatarChoosePhotos, binding.mbClearThreeAvatarChoosePhotos)
            .forEachIndexed { index, button -> button.setOnClickListener { viewModel.handleIntent(ClearPhotoIntent(index)) } }
    }

    override fun initObservers() {
        val slots = listOf(binding.sivPhotoOneAvatarChoosePhotos, binding.sivPhotoTwoAvatarChoosePhotos, binding.sivPhotoThreeAvatarChoosePhotos)
        val clears = listOf(binding.mbClearOneAvatarChoosePhotos, binding.mbClearTwoAvatarChoosePhotos, binding.mbClearThreeAvatarChoosePhotos)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    state.photos.forEachIndexed { index, photo ->
                        slots[index].setImageBitmap(photo?.let { BitmapFactory.decodeFile(it) })
                        clears[index].isEnabled = !photo.isNullOrEmpty()
                    }
                    binding.mbGenerateAvatarChoosePhotos.isEnabled = state.photoCount() > 0
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect(AvatarChoosePhotosEventCollector(this@AvatarChoosePhotosFragment))
            }
        }
    }

    /** Counts the time left on the sheet down to the refill, once a second. */
    fun showCreditsBottomSheet(endTimeMillis: Long, sheet: AvatarCreditsBottomSheet): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                val totalSeconds = ((endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L)) / 1000
                sheet.setTimeLeft(
                    String.format(Locale.ENGLISH, "%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60)
                )
                if (totalSeconds == 0L) break
                delay(1000)
            }
        }
}
