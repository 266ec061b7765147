/*
 * Shows gallery images in a RecyclerView. setupViews attaches a GalleryFaceAdapter, feeds it each
 * list that RateMyFaceViewModel's galleryItems emits, and maps back presses to popping the
 * navigation stack.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid

import adapters.GalleryFaceAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentGalleryFaceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentHelper
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.features.rateMyFace.presentation.viewModels.RateMyFaceViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.utilities.base.fragments.BaseFragment

class FragmentGalleryFace : BaseFragment<FragmentGalleryFaceBinding>(FragmentGalleryFaceBinding::inflate) {

    private val viewModel by viewModels<RateMyFaceViewModel>()

    /**
     * Lazy, so the adapter is built on its first read in setupViews, after onGalleryItemClicked
     * below has been assigned; an eager initializer here would run before that field is set.
     */
    private val adapter by lazy {
        GalleryFaceAdapter(onGalleryItemClicked)
    }

    private val onGalleryItemClicked: (GalleryImage) -> Unit = {}

    override fun setupViews() {
        binding!!.toolbar.setTitle(R.string.gallery)
        FragmentHelper.onBackPressed(this) {
            findNavController().popBackStack()
        }
        binding!!.recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.galleryItems.observe(viewLifecycleOwner) { result ->
            adapter.items = result
        }
    }

}
