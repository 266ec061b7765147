package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.stickers.FragmentCollageStickerFooter

/** The sticker screen's pages, one per category; each page hands its taps to listener. */
class BackgroundPagerAdapter(fragment: Fragment, private val state: StickerState, private val listener: StickerListener) :
    FragmentStateAdapter(fragment) {
    // Pages restored by the fragment manager are not built through createFragment.
    init {
        fragment.childFragmentManager.fragments
            .filterIsInstance<FragmentCollageStickerFooter>()
            .forEach { it.stickerListener = listener }
    }

    override fun getItemCount() = state.categories().size

    override fun createFragment(position: Int): Fragment = FragmentCollageStickerFooter().apply {
        arguments = bundleOf("position" to position)
        stickerListener = listener
    }
}
