/*
 * A pictures list that uses PicturesListAdapter with a ResizeCallback in place of a click handler.
 * Arguments are read the same way as in FragmentPicture. Each resume asks the view model to load
 * pictures for picturesType, while setupViews only redraws rows through runWithPermission.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.gallery

import adapters.PicturesListAdapter
import android.view.View
import callbacks.ResizeCallback
import databinding.FragmentPicturesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment
import kotlin.properties.Delegates

class FragmentPictures : BaseConsistentFragment<FragmentPicturesBinding>(R.layout.fragment_pictures) {

    val adapter: PicturesListAdapter by lazy { PicturesListAdapter(resizeCallback) }

    override fun setupViews() {
        runWithPermission { adapter.notifyDataSetChanged() }

    }

    override fun setupListeners() {
        picturesType = arguments?.getInt("picturesType", 0)!!
        featureType = arguments?.getInt("featureType", 0)!!
        binding.rvPictures.adapter = adapter
    }


    fun showPictures(list: List<Any>) {
        adapter.submitList(list)
        when(list.isEmpty()){
            true -> {
                binding.lavNotFound.setAnimation(R.raw.anim_not_found)
                binding.lavNotFound.playAnimation()
                binding.tvNotFound.visibility = View.VISIBLE
            }
            false -> {
                // On a non-empty list the animation view is taken out of clPictures entirely
                // rather than hidden, and the not-found text keeps whatever visibility it had.
                binding.clPictures.removeView(binding.lavNotFound)
            }
        }
    }

    var picturesType:Int by Delegates.notNull()

    var featureType:Int by Delegates.notNull()



    override fun onResume() {
        super.onResume()
        viewModel.loadPictures(picturesType)

    }

    val resizeCallback = ResizeCallback()

}
