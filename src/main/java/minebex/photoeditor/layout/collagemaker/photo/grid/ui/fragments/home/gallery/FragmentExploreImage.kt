/*
 * Shows one image whose path comes from the navigation arguments by setting it on the layout's
 * imagePath binding variable, and adds a back button that pops the navigation back stack.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.gallery

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentExploreImageBinding
import gallery.FragmentExploreImageArgs
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseConsistentFragment

class FragmentExploreImage : BaseConsistentFragment<FragmentExploreImageBinding>(R.layout.fragment_explore_image) {


    override fun setupViews() {}

    val args by navArgs<FragmentExploreImageArgs>()

    override fun setupListeners() {
        args.imagePath.let { uri ->
            binding.imagePath = uri
        }

        // Popping returns to whichever destination opened this screen.
        binding.btnBackExploreImage.setOnClickListener { this.findNavController().popBackStack() }
    }

}
