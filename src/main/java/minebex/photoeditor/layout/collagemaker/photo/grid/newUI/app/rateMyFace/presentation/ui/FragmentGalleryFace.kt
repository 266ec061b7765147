/*
 * Lists gallery items for picking a front pose. The view model's gallery LiveData fills a
 * GalleryAdapter after PDF entries are removed, and tapping an item sends its Uri back to the view
 * model.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.ui

import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import nv.GalleryAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentGalleryFaceBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.rateMyFace.presentation.viewModels.GalleryFaceViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments.BaseFragment

class FragmentGalleryFace :
    BaseFragment<FragmentGalleryFaceBinding>(FragmentGalleryFaceBinding::inflate) {

    private val viewModel: GalleryFaceViewModel by viewModels()
    /**
     * Lazy matters here: onImageSelected is declared below, so an eager adapter would register it
     * before it is initialized.
     */
    private val adapter by lazy {
        GalleryAdapter().apply {
            setOnItemClickListener(onImageSelected)
        }
    }

    private val onImageSelected: (Uri) -> Unit = { imageUri ->
        viewModel.onImageSelected(imageUri)
    }

    override fun setupView() {

        binding!!.mtToolbarFaceGallery.setTitle(R.string.select_front_pose)

        // The lambda given to attachCallback pops one destination off the navigation stack.
        FragmentUtils.attachCallback(this@FragmentGalleryFace) {
            this@FragmentGalleryFace.findNavController().navigateUp()
        }
        binding!!.rvListFaceGallery.adapter = adapter

        viewModel.galleryLiveData.observe(viewLifecycleOwner) {
            // Items with isPDF set are dropped; for example, 5 items with 2 PDFs leave 3 rows.
            val list = it.filter { !it.isPDF }
            adapter.items = list
            // The spinner hides on the first emission, and an empty or all-PDF result hides the
            // list too.
            binding?.progressBarFaceGallery?.isVisible = false
            binding?.rvListFaceGallery?.isVisible = list.isNotEmpty()
        }
    }
}
