package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentPictures

/**
 * The picker's tabs: 0 All, 1 Camera, 2 Downloads, each a FragmentPictures page for that picture
 * type (the MediaStore case of PictureViewModel) and the picker's feature type.
 */
class GalleryPagerAdapter(fragment: Fragment, private val featureType: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = FragmentPictures().apply {
        arguments = bundleOf("picturesType" to position, "featureType" to featureType)
    }
}
