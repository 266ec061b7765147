/*
 * Lets the user pick a colour from a palette image. The toolbar menu action stores that colour as
 * background type 4 in collageConfig and navigates up, while navigating back leaves the config
 * unchanged. The palette follows collageViewModel.bitmapLiveData, and the listener keeps only the
 * latest colour in selectedColor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import databinding.FragmentCollagePickColorBinding
import dev.pegasus.colorpickerview.flags.BubbleFlag
import dev.pegasus.colorpickerview.flags.FlagMode
import dev.pegasus.colorpickerview.listeners.ColorEnvelopeListener
import extensions.onMenuItemClick
import extensions.onNavigationClick
import org.slf4j.helpers.f_2
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

class FragmentCollagePickColor : BaseFragmentOld<FragmentCollagePickColorBinding>() {
    /**
     * region Variables
     * */
    private var selectedColor = Color.WHITE

    /**
     * endregion
     * */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateLayout(R.layout.fragment_collage_pick_color, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bubbleFlag = BubbleFlag(appContext).apply {
            setFlagMode(FlagMode.ALWAYS)
        }
        binding.colorPickerViewCollagePickColor.setFlagView(bubbleFlag)
        binding.colorPickerViewCollagePickColor.setColorListener(ColorEnvelopeListener { envelope, _ -> selectedColor = envelope.color })
        binding.colorPickerViewCollagePickColor.setLifecycleOwner(this)
        // When non-null, this value is pushed into the view model, which then feeds the observer
        // below.
        f_2.c?.let {
            editStateHolder.collageViewModel.updateBitmap(it)
        }
        editStateHolder.collageViewModel.bitmapLiveData.observe(viewLifecycleOwner) { bitmap ->
            binding.colorPickerViewCollagePickColor.setPaletteDrawable(BitmapDrawable(resources, bitmap))
        }
        binding.toolbarCollagePickColor.onNavigationClick { findNavController().navigateUp() }
        binding.toolbarCollagePickColor.onMenuItemClick {
            editStateHolder.collageConfig.apply {
                // Uses the same key and type as the colour panel of the layout screen, so a pick
                // from either screen becomes the stored background.
                backgroundValues[4] = selectedColor
                backgroundType = 4
            }
            findNavController().navigateUp()
        }
    }

}
