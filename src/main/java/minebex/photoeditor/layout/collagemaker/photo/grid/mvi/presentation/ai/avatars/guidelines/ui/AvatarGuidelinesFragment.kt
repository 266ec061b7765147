/*
 * Shows the avatar guidelines screen. Back pops the navigation back stack, and upload moves on to
 * the upload-photos destination.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.guidelines.ui

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment.BaseFragment
import unnamed.AvatarGuidelinesBinding
import unnamed.AvatarGuidelinesFragmentArgs

class AvatarGuidelinesFragment : BaseFragment<AvatarGuidelinesBinding>(AvatarGuidelinesInflater::inflate) {

    private val args : AvatarGuidelinesFragmentArgs by navArgs()

    override fun initViews() {
        binding.mbBackAvatarGuidelines.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.mbUploadPhotosAvatarGuidelines.setOnClickListener {
            // The bundle built from this fragment's own navigation arguments is passed on, so the
            // next screen gets the same arguments.
            findNavController().navigate(R.id.avatarUploadPhotosFragment, args.toBundle())
        }
    }
}
