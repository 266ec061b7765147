/*
 * Lists one kind of gallery media in a RecyclerView and reports taps back to the gallery.
 * newInstance stores picturesType and featureType in the arguments. setupListeners reads them into
 * notNull properties and attaches the adapter, and setupViews uses picturesType to choose which
 * pair of gallery LiveData to observe. Each list emission is submitted to the adapter and toggles
 * the not-found animation, while the state LiveData, the view model's refreshPictures and each
 * resume through runWithPermission only redraw the existing rows. A tapped path is passed to the
 * gallery together with featureType.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.gallery

import adapters.PicturesAdapter
import android.os.Bundle
import android.view.View
import databinding.FragmentPicturesBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment
import kotlin.properties.Delegates

class FragmentPicture : BaseConsistentFragment<FragmentPicturesBinding>(R.layout.fragment_pictures) {

    val adapter: PicturesAdapter by lazy { PicturesAdapter(onPictureClick) }

    override fun setupViews() {
        // Reading picturesType here needs setupListeners to have assigned it first, because a
        // notNull delegate throws IllegalStateException when it is read unset. Values outside 0 to
        // 3 observe no list, leaving only the refreshPictures observer below.
        when (picturesType) {
            0 -> {
                    permissionHelper.gallery().images.observe(viewLifecycleOwner) { showPictures(it) }
                    permissionHelper.gallery().imagesState.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            }

            1 -> {
                permissionHelper.gallery().videos.observe(viewLifecycleOwner) { showPictures(it) }
                permissionHelper.gallery().videosState.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            }

            2 -> {
                permissionHelper.gallery().collages.observe(viewLifecycleOwner) { showPictures(it) }
                permissionHelper.gallery().collagesState.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            }

            3 -> {
                permissionHelper.gallery().backgrounds.observe(viewLifecycleOwner) { showPictures(it) }
                permissionHelper.gallery().backgroundsState.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
            }
        }

        viewModel.refreshPictures.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }

    }

    override fun setupListeners() {
        // getInt returns 0 for a missing key, but the !! throws if the fragment has no arguments
        // at all; newInstance always sets them.
        picturesType = arguments?.getInt("picturesType", 0)!!
        featureType = arguments?.getInt("featureType", 0)!!
        binding.rvPictures.adapter = adapter
        }

    var picturesType:Int by Delegates.notNull()

    var featureType:Int by Delegates.notNull()

    override fun onResume() {
        super.onResume()
        runWithPermission { adapter.notifyDataSetChanged() }
    }



    fun showPictures(list: List<Any>) {

        adapter.submitList(list)

        // An empty list plays the not-found animation; a non-empty one hides the animation view
        // and the not-found text.
        when(list.isEmpty()){
         true -> {
             binding.lavNotFound.visibility = View.VISIBLE
             binding.lavNotFound.setAnimation(R.raw.anim_not_found)
             binding.lavNotFound.playAnimation()
             binding.tvNotFound.visibility = View.VISIBLE
         }
         false -> {
             binding.lavNotFound.visibility = View.GONE
             binding.tvNotFound.visibility = View.GONE
         }
     }
    }


    /**
     * Reads featureType when the tap happens, so for the gallery screen's newInstance(0, 7) every
     * selection is reported with 7.
     */
    val onPictureClick: (String) -> Unit = { path ->
        permissionHelper.gallery().onPictureSelected(path, featureType)
    }

    companion object {
        fun newInstance(
            picturesType: Int,
            featureType: Int
        ): FragmentPicture =
            FragmentPicture().apply {
                arguments = Bundle().apply {
                    putInt("picturesType", picturesType)
                    putInt("featureType", featureType)
                }
            }
    }






}
