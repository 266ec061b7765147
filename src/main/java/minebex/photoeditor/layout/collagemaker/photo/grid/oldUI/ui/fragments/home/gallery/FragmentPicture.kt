/*
 * Shows a grid of gallery pictures for one picture category and hands a tapped image to the
 * editor. setupViews reads the category and feature values from the fragment arguments and
 * attaches the adapter. observeData then uses the category to pick which pair of shared view-model
 * streams to watch. Every emission goes through updatePictures, which fills the adapter and
 * switches the empty state. A separate navigation observer closes the fragment when the folder
 * list action arrives.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery

import android.view.View
import kotlin.properties.Delegates
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment
import unnamed.PictureAdapter
import unnamed.PictureCallback
import unnamed.PicturesBinding

class FragmentPicture :
    BaseConsistentFragment<PicturesBinding>(R.layout.fragment_pictures) {

    /**
     * Built on first access. A tap opens the editor with the image URI as a string and the gallery
     * start type, then dismisses this fragment even if its state is already saved.
     */
    val adapter by lazy {
        PictureAdapter { image ->
            openEdit(image.uri.toString(), StartEditType.IMAGE_FROM_GALLERY.name)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Must be assigned in setupViews before observeData reads it, because the notNull delegate
     * throws IllegalStateException on an earlier read.
     */
    private var picturesType by Delegates.notNull<Int>()
    private var featureType by Delegates.notNull<Int>()
    private val pictureCallback = PictureCallback(15, this)

    override fun setupViews() {
        // Throws a NullPointerException when the fragment has no arguments. A missing key yields
        // 0, which selects the grid case below.
        picturesType = arguments?.getInt(ARG_PICTURES_TYPE, 0)!!
        featureType = arguments?.getInt(ARG_FEATURE_TYPE, 0)!!

        binding.recyclerView.apply {
            adapter = this@FragmentPicture.adapter

        }
    }


    override fun observeData() {
        // 0 is grid, 1 blend, 2 background and 3 face; any other value observes no pictures. Each
        // case watches both a stream and its event stream, so either one refreshes the adapter.
        when (picturesType) {
            0 -> {
                sharedViewModel().viewModel().gridPictures.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
                sharedViewModel().viewModel().gridPicturesEvent.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
            }
            1 -> {
                sharedViewModel().viewModel().blendPictures.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
                sharedViewModel().viewModel().blendPicturesEvent.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
            }
            2 -> {
                sharedViewModel().viewModel().backgroundPictures.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
                sharedViewModel().viewModel().backgroundPicturesEvent.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
            }
            3 -> {
                sharedViewModel().viewModel().facePictures.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
                sharedViewModel().viewModel().facePicturesEvent.observe(viewLifecycleOwner) { images ->
                    updatePictures(images)
                }
            }
        }

        navigator().navigationLiveData.observe(viewLifecycleOwner) { action ->
            if (action is DirectionViewModelFolderList) {
                dismissAllowingStateLoss()
            }
        }
    }

    fun updatePictures(list: List<Any>) {
        adapter.setItems(list)
        // A non-empty list takes the animation view out of the container. An empty list keeps it
        // and plays the not-found animation beside the empty view.
        if (list.isNotEmpty()) {
            binding.container.removeView(binding.animationView)
            binding.emptyView.visibility = View.GONE
        } else {
            binding.apply {
                animationView.setAnimation(R.raw.anim_not_found)
                animationView.playAnimation()
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        runOnResume {
        }

    }

    companion object {
        /**
         * These are the argument keys read in setupViews; FragmentPictures reads the same strings
         * as literals.
         */
        const val ARG_PICTURES_TYPE = "picturesType"
        const val ARG_FEATURE_TYPE = "featureType"

    }
}
