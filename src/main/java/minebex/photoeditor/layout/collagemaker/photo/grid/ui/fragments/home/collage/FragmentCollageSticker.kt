/*
 * Sets up the screen where stickers are placed over the collage. It copies the current background
 * from the shared edit state and configures the sticker view with its corner icons. It then fills
 * a view pager with sticker categories, and a TabLayoutMediator links the pager to its tabs.
 * Sticker operations, category picks, tab setup and toolbar clicks are each handed to a callback
 * object built with this fragment, and toolbar clicks go through ClickDebouncer.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import aw.EventLogger
import com.google.android.material.tabs.TabLayoutMediator
import dr.StickerIcon
import dw.ClickDebouncer
import eh.DeleteIconAction
import ew.ResizeIconAction
import gv.CollageStickerBinding
import kd.TabConfigStrategy
import n3.FragmentCallback
import ov.BackgroundPagerAdapter
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import qe.FontSelectCallback
import qz.ToolbarMenuListener
import rv.StickerCategories
import t7.ToolbarNavigationListener
import x0.CollectionUtils

class FragmentCollageSticker : BaseFragmentOld<CollageStickerBinding>() {
    val stickers = ArrayList<Any>()
    var selectedTab = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflateLayout(R.layout.fragment_collage_sticker, inflater, container)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("COLLAGE_STICKER_SCREEN")
        // The done item is hidden as soon as the screen opens.
        binding.toolbarCollageSticker.menu.findItem(R.id.menu_item_done).isVisible = false
        // The sticker area shows the same background as the collage being edited.
        binding.background.background = editState.state().background
        // Sticker corner icons: delete at position 0, resize at position 3
        binding.stickerView.icons = CollectionUtils.toList(
            arrayOf(
                StickerIcon(
                    getAppContext().getDrawable(R.drawable.ic_cross), 0
                ).apply { iconEvent = DeleteIconAction(6) },
                StickerIcon(
                    getAppContext().getDrawable(R.drawable.ic_expand), 3
                ).apply { iconEvent = ResizeIconAction(6) })
        )
        binding.stickerView.setLocked(false)
        binding.stickerView.setConstrained(true)
        binding.stickerView.setOnStickerOperationListener(FragmentCallback(9, this))

        // This cast throws if the category value is still null or is of another type, so the
        // categories must be set before this view is created.
        val stickerData = editState.stickerCategories.value as StickerCategories
        val adapter = BackgroundPagerAdapter(this, stickerData, FontSelectCallback(8, this))
        binding.viewPager.adapter = adapter
        // Without attach() the tabs would not follow the pager; the strategy object sets up each
        // tab as it is created.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, TabConfigStrategy(18, this)
        ).attach()
        ClickDebouncer.setOnMenuItemClick(
            binding.toolbarCollageSticker, ToolbarMenuListener(13, this)
        )
        ClickDebouncer.setOnNavigationClick(
            binding.toolbarCollageSticker, ToolbarNavigationListener(8, this)
        )
    }
}
