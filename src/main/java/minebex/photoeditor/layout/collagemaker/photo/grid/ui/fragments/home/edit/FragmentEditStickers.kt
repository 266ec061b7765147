/*
 * Lets the user add drawable stickers over the shared image and bakes them into it. The shared
 * drawable, or else the shared bitmap, is shown in two image views, and the sticker view gets a
 * delete icon at position 0 and a resize icon at position 3. A two-tab pager of sticker categories
 * adds each tapped item as a DrawableSticker. The first sticker operation reveals Done, which
 * snapshots the sticker view into the shared bitmap and clears the shared drawable.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.drawToBitmap

import com.google.android.material.tabs.TabLayoutMediator

import analytics.logEvent

import databinding.FragmentEditStickersBinding

import extensions.onClick

import pager.BackgroundPagerAdapter

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

import sticker.DrawableSticker
import sticker.StickerIcon

import stickeractions.DeleteIconAction

import stickergestures.ResizeIconAction

class FragmentEditStickers : BaseFragmentOld<FragmentEditStickersBinding>() {
    /**
     * Each tapped item is appended here in tap order.
     */
    private val stickerItems: ArrayList<Any> = arrayListOf()
    
    /**
     * Set to true by the sticker operation listener.
     */
    private var stickersLoaded: Boolean = false
    
    private var pageIndex = 0
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(R.layout.fragment_edit_stickers, inflater, container)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared stickersEnabled flag whenever this view is torn down.
        permissionHelper.state.stickersEnabled = false
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("EDIT_PHOTO_STICKER")
        
        // Done stays hidden until the operation listener below reports a sticker operation.
        binding.ifvDoneEditStickers.setVisibility(View.GONE)
        permissionHelper.state.run {
            
            // Each image view receives its own copied drawable instance.
            drawable?.let {
                val copy = it.mutate().constantState?.newDrawable()
                binding.ivImageEditStickers.setImageDrawable(copy)
                binding.ivOriginalEditStickers.setImageDrawable(it.constantState?.newDrawable())
            } ?: bitmap?.let { bitmap ->
                bitmap.apply {
                    binding.ivImageEditStickers.setImageBitmap(this)
                    binding.ivOriginalEditStickers.setImageBitmap(this)
                }
            } ?: run {
                // Setup below still runs after this branch, because no return follows the
                // navigation call.
                FragmentUtils.showMessageRes(this@FragmentEditStickers,R.string.something_went_wrong_try_again_later)
                FragmentUtils.navigateTo(this@FragmentEditStickers, R.id.fragmentEditStickers)
            }
            
            // Two icons are set: the one at position 0 carries DeleteIconAction, and the one at
            // position 3 carries ResizeIconAction.
            binding.stickerViewEditStickers.setIcons(listOf(
                StickerIcon(
                    drawable = appContext.getDrawable(R.drawable.ic_cross),
                    position = 0
                ).apply {
                    action = DeleteIconAction()
                },
                StickerIcon(
                    drawable = appContext.getDrawable(R.drawable.ic_expand),
                    position = 3
                ).apply {
                    action = ResizeIconAction()
                }
            ))

            binding.stickerViewEditStickers.setLocked(false)
            binding.stickerViewEditStickers.setConstrained(true)
            // Any sticker operation sets stickersLoaded and shows Done.
            binding.stickerViewEditStickers.setOnStickerOperationListener {
                stickersLoaded = true
                binding.ifvDoneEditStickers.setVisibility(View.VISIBLE)
            }

            // Each tap records the item and adds a new DrawableSticker built from the item's
            // imageId drawable.
            val adapter = BackgroundPagerAdapter(
                this@FragmentEditStickers,
                permissionHelper.stickerCategories,
                clickListenerUnit = { item ->
                    stickerItems.add(item)
                    binding.stickerViewEditStickers.addSticker(DrawableSticker(appContext.getDrawable(item.imageId)))
                },
            )
			binding.viewPagerEditStickers.adapter = adapter

			// Only pages 0 and 1 have icons and any other position throws, so the adapter must
			// supply at most two pages.
			TabLayoutMediator(binding.tabLayoutEditStickers, binding.viewPagerEditStickers) { tab, position ->
                tab.icon = appContext.getDrawable(
                    when (position) {
                        0 -> R.drawable.ic_emoticons
                        1 -> R.drawable.ic_flip
                        else -> throw IllegalArgumentException("Invalid position: $position")
                    }
                )

            }.attach()

            binding.ifvCloseEditStickers.onClick(500) {
                FragmentUtils.navigateTo(this@FragmentEditStickers, R.id.fragmentEditStickers)
            }

            binding.ifvDoneEditStickers.onClick(500) {
                // The snapshot is taken of the sticker view and becomes the shared bitmap; the
                // drawable is cleared so that it no longer overrides the new bitmap.
                bitmap = binding.stickerViewEditStickers.drawToBitmap()
                drawable = null
                FragmentUtils.navigateTo(this@FragmentEditStickers, R.id.fragmentEditStickers)
            }

            // Hides the stickers while pressed
            binding.btnCompareEditStickers.setOnTouchListener { _, event ->
                when (event.action) {
                    // ACTION_DOWN hides the sticker view and ACTION_UP shows it again; returning
                    // true keeps the whole press on this button.
                    MotionEvent.ACTION_DOWN -> binding.stickerViewEditStickers.visibility = View.INVISIBLE
                    MotionEvent.ACTION_UP -> binding.stickerViewEditStickers.visibility = View.VISIBLE
                }
                true
            }
        }
    }
}
