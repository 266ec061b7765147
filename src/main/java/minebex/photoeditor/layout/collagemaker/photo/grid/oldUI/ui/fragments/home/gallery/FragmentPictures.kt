/*
 * Shows pictures from picturesViewModel for the category given in the fragment arguments.
 * setupViews stores the category and attaches the adapter, and observeData registers the LiveData
 * observer inside runOnResume. onResume passes the category to setCaseType on every resume, and
 * each emitted list goes through updatePictures.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery

import android.view.View
import kotlin.properties.Delegates
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment
import unnamed.PicturesAdapter
import unnamed.PicturesBinding
import unnamed.PicturesCallback
import unnamed.PicturesListener

class FragmentPictures :
    BaseConsistentFragment<PicturesBinding>(R.layout.fragment_pictures) {

    private val adapter by lazy {
        PicturesAdapter(PicturesListener { })
    }

    private var picturesType by Delegates.notNull<Int>()
    private var featureType by Delegates.notNull<Int>()
    private val picturesCallback = PicturesCallback()

    override fun setupViews() {
        // These keys match FragmentPicture.ARG_PICTURES_TYPE and ARG_FEATURE_TYPE. Missing
        // arguments throw, and a missing key gives 0.
        picturesType = arguments?.getInt("picturesType", 0)!!
        featureType = arguments?.getInt("featureType", 0)!!

        binding.recyclerView.apply {
            adapter = this@FragmentPictures.adapter

        }
    }


    override fun observeData() {
        runOnResume {
            picturesViewModel.getPictureLiveData().observe(viewLifecycleOwner) { images ->
                updatePictures(images)
            }
        }
    }

    fun updatePictures(list: List<Any>) {
        adapter.setItems(list)
        if (list.isNotEmpty()) {
            binding.container.removeView(binding.animationView)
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
        // Relies on setupViews having assigned picturesType first, since the notNull delegate
        // throws on an unassigned read.
        picturesViewModel.setCaseType(picturesType)
    }
}
