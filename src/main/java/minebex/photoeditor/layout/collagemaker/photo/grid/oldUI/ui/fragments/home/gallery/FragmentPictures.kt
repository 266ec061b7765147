/*
 * Shows pictures from picturesViewModel for the category given in the fragment arguments.
 * onFirstViewReady stores the category and attaches the adapter, and onViewReady registers the
 * LiveData observer once resumed. onResume passes the category to setCaseType on every resume, and
 * each emitted list goes through updatePictures.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import kotlin.properties.Delegates
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.launchWhenResumed
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment
import unnamed.PicturesAdapter
import unnamed.PicturesBinding
import unnamed.PicturesListener

class FragmentPictures :
    BaseConsistentFragment<PicturesBinding>(R.layout.fragment_pictures) {

    /**
     * A tap picks the picture while the selection is below the picker's limit (the shared
     * maxSelection); past it the pick is refused with a message. The camera tile is no picture:
     * it opens the camera, whose mode is the picker's feature type.
     */
    private val adapter by lazy {
        PicturesAdapter(PicturesListener { picture ->
            if (picture.id == "camera") {
                FragmentUtils.navigateTo(requireParentFragment(), R.id.fragmentSelectPictures,
                    R.id.action_fragmentSelectPictures_to_fragmentCamera, bundleOf("mode" to featureType))
                return@PicturesListener
            }
            if (picturesViewModel.canSelectPicture) {
                picturesViewModel.addPicture(picture)
            } else {
                Toast.makeText(requireContext(), getString(R.string.gallery_limit_reached, editSession().galleryConfig.maxSelection), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private val picturesViewModel get() = pictureViewModel()

    private var picturesType by Delegates.notNull<Int>()
    private var featureType by Delegates.notNull<Int>()

    override fun onFirstViewReady() {
        // These keys match FragmentPicture.ARG_PICTURES_TYPE and ARG_FEATURE_TYPE. Missing
        // arguments throw, and a missing key gives 0.
        picturesType = arguments?.getInt("picturesType", 0)!!
        featureType = arguments?.getInt("featureType", 0)!!

        (binding as PicturesBinding).recyclerView.apply {
            adapter = this@FragmentPictures.adapter

        }
        // Features other than 0 and 6 open a tapped picture at once (the picker's next screen with
        // its path); observed with the fragment so a kept pick is not handed on twice.
        picturesViewModel.getNavigationLiveData().observe(this) { picture ->
            FragmentUtils.navigateTo(requireParentFragment(), R.id.fragmentSelectPictures,
                R.id.action_fragmentSelectPictures_to_next, bundleOf("paths" to arrayOf(picture.file.path)))
        }
    }


    override fun onViewReady() {
        launchWhenResumed {
            picturesViewModel.getPictureLiveData().observe(viewLifecycleOwner) { images ->
                updatePictures(images)
            }
        }
    }

    fun updatePictures(list: List<Any>) {
        adapter.setItems(list)
        val binding = binding as PicturesBinding
        if (list.isNotEmpty()) {
            binding.animationView.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.apply {
                animationView.visibility = View.VISIBLE
                animationView.setAnimation(R.raw.anim_not_found)
                animationView.playAnimation()
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on setupViews having assigned picturesType first, since the notNull delegate
        // throws on an unassigned read.
        picturesViewModel.setCaseType(picturesType)
        // Each return lists the tab's pictures afresh from MediaStore.
        picturesViewModel.fetchPictures(picturesType, featureType)
    }
}
