/*
 * Shows a face image chosen by a navigation argument. The view model loads from the argument's
 * value and publishes an image resource id through LiveData, which the fragment observes and
 * draws.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import nx.FrontFaceArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentFrontFaceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.viewModels.FrontFaceViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

class FragmentFrontFace :
    BaseFragment<FragmentFrontFaceBinding>(FragmentFrontFaceBinding::inflate) {
    // The view model is created through an explicit factory instead of the default one
    private val viewModel: FrontFaceViewModel by viewModels {
        // Evaluated lazily on first access in setupView, so requireActivity only runs once the
        // fragment is attached.
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }
    private val args: FrontFaceArgs by navArgs()

    override fun setupView() {
        // Loading before observing is fine, since LiveData hands its latest value to a new active
        // observer.
        viewModel.loadFace(args.value)

        viewModel.faceLiveData.observe(viewLifecycleOwner) {
            // If the binding is null when a value arrives, the update is skipped.
            binding?.run {
                // The emitted value is used directly as a drawable resource id.
                ifvImageFrontFace.setImageResource(it)
            }
        }
        binding!!.mbTakeAPictureFrontFace.setOnClickListener { }

        binding!!.mbSelectFromGalleryFrontFace.setOnClickListener { }
    }
}
