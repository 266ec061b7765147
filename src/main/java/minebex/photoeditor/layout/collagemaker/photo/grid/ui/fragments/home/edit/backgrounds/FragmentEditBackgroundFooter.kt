/*
 * Builds and shows the horizontal list of background choices for one category tab of the edit
 * screen. In onViewCreated the tab index from the arguments picks a category, and a fixed list of
 * EditBackground items for that category is built. The list goes into a fresh
 * EditBackgroundAdapter attached to the binding's RecyclerView. A click on an item only tells the
 * same adapter to select that position, so selection state stays inside the adapter and this
 * fragment keeps no copy of it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit.backgrounds

import adapters.EditBackgroundAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.FragmentEditBackgroundBinding
import callbacks.DiscardDialogCallback
import categories.BackgroundCategories
import kotlin.properties.Delegates
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.EditBackground
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

class FragmentEditBackgroundFooter :
    BaseFragmentOld<FragmentEditBackgroundBinding>() {

    /**
     * Set once from the arguments in onViewCreated; reading it before then throws, because
     * Delegates.notNull has no default value.
     */
    private var tabPosition: Int by Delegates.notNull()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first read happens
     * in onViewCreated.
     */
    private val backgroundCategories by lazy { BackgroundCategories(requireContext()) }
    private var backgroundPresenter: DiscardDialogCallback? = null
    /**
     * Assigned in onViewCreated before any item can be clicked, so the click listener's reference
     * to it is always initialized when it runs.
     */
    private lateinit var adapterEditBackground: EditBackgroundAdapter

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(R.layout.recycler_view_horizontal_edit, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or a missing "position" key both fall back to tab 0.
        tabPosition = arguments?.getInt("position", 0) ?: 0

        // The tab position selects which background category this footer shows
        val category = backgroundCategories.categories[tabPosition]

        // The listener reads adapterEditBackground when a click happens, not when the listener is
        // created, so building it before the adapter exists is fine.
        val clickListener = object : IEditBackgroundClickListener {
            override fun onBackgroundClicked(item: EditBackground, position: Int) {
                adapterEditBackground.selectBackground(position)
            }
        }
        // The first EditBackground argument is an id that runs on across all three categories:
        // 0–11 for colors, 12–21 for gradients and 22–31 for patterns. So an id names one
        // background no matter which tab shows it. A category that matches none of the three
        // branches leaves this list empty, and the adapter then shows nothing.
        val backgrounds = ArrayList<EditBackground>()
        if (category == backgroundCategories.colorCategory) {
            // The first two colour entries use the same drawable for both image arguments. Every
            // later entry passes a second drawable whose resource name carries "large". As a
            // result the colour tab holds 12 items and each other tab holds 10.
            backgrounds.add(EditBackground(0, R.drawable.ic_collage_background_color_picker, R.drawable.ic_collage_background_color_picker))
            backgrounds.add(EditBackground(1, R.drawable.ic_collage_background_custom, R.drawable.ic_collage_background_custom))
            backgrounds.add(EditBackground(2, R.drawable.img_edit_background_colors_1, R.drawable.img_edit_background_colors_large_1))
            backgrounds.add(EditBackground(3, R.drawable.img_edit_background_colors_2, R.drawable.img_edit_background_colors_large_2))
            backgrounds.add(EditBackground(4, R.drawable.img_edit_background_colors_3, R.drawable.img_edit_background_colors_large_3))
            backgrounds.add(EditBackground(5, R.drawable.img_edit_background_colors_4, R.drawable.img_edit_background_colors_large_4))
            backgrounds.add(EditBackground(6, R.drawable.img_edit_background_colors_5, R.drawable.img_edit_background_colors_large_5))
            backgrounds.add(EditBackground(7, R.drawable.img_edit_background_colors_6, R.drawable.img_edit_background_colors_large_6))
            backgrounds.add(EditBackground(8, R.drawable.img_edit_background_colors_7, R.drawable.img_edit_background_colors_large_7))
            backgrounds.add(EditBackground(9, R.drawable.img_edit_background_colors_8, R.drawable.img_edit_background_colors_large_8))
            backgrounds.add(EditBackground(10, R.drawable.img_edit_background_colors_9, R.drawable.img_edit_background_colors_large_9))
            backgrounds.add(EditBackground(11, R.drawable.img_edit_background_colors_10, R.drawable.img_edit_background_colors_large_10))
        } else if (category == backgroundCategories.gradientCategory) {
            backgrounds.add(EditBackground(12, R.drawable.img_edit_background_gradiant_1, R.drawable.img_edit_background_gradiant_large_1))
            backgrounds.add(EditBackground(13, R.drawable.img_edit_background_gradiant_2, R.drawable.img_edit_background_gradiant_large_2))
            backgrounds.add(EditBackground(14, R.drawable.img_edit_background_gradiant_3, R.drawable.img_edit_background_gradiant_large_3))
            backgrounds.add(EditBackground(15, R.drawable.img_edit_background_gradiant_4, R.drawable.img_edit_background_gradiant_large_4))
            backgrounds.add(EditBackground(16, R.drawable.img_edit_background_gradiant_5, R.drawable.img_edit_background_gradiant_large_5))
            backgrounds.add(EditBackground(17, R.drawable.img_edit_background_gradiant_6, R.drawable.img_edit_background_gradiant_large_6))
            backgrounds.add(EditBackground(18, R.drawable.img_edit_background_gradiant_7, R.drawable.img_edit_background_gradiant_large_7))
            backgrounds.add(EditBackground(19, R.drawable.img_edit_background_gradiant_8, R.drawable.img_edit_background_gradiant_large_8))
            backgrounds.add(EditBackground(20, R.drawable.img_edit_background_gradiant_9, R.drawable.img_edit_background_gradiant_large_9))
            backgrounds.add(EditBackground(21, R.drawable.img_edit_background_gradiant_10, R.drawable.img_edit_background_gradiant_large_10))
        } else if (category == backgroundCategories.patternCategory) {
            backgrounds.add(EditBackground(22, R.drawable.img_edit_background_pattern_1, R.drawable.img_edit_background_pattern_large_1))
            backgrounds.add(EditBackground(23, R.drawable.img_edit_background_pattern_2, R.drawable.img_edit_background_pattern_large_2))
            backgrounds.add(EditBackground(24, R.drawable.img_edit_background_pattern_3, R.drawable.img_edit_background_pattern_large_3))
            backgrounds.add(EditBackground(25, R.drawable.img_edit_background_pattern_4, R.drawable.img_edit_background_pattern_large_4))
            backgrounds.add(EditBackground(26, R.drawable.img_edit_background_pattern_5, R.drawable.img_edit_background_pattern_large_5))
            backgrounds.add(EditBackground(27, R.drawable.img_edit_background_pattern_6, R.drawable.img_edit_background_pattern_large_6))
            backgrounds.add(EditBackground(28, R.drawable.img_edit_background_pattern_7, R.drawable.img_edit_background_pattern_large_7))
            backgrounds.add(EditBackground(29, R.drawable.img_edit_background_pattern_8, R.drawable.img_edit_background_pattern_large_8))
            backgrounds.add(EditBackground(30, R.drawable.img_edit_background_pattern_9, R.drawable.img_edit_background_pattern_large_9))
            backgrounds.add(EditBackground(31, R.drawable.img_edit_background_pattern_10, R.drawable.img_edit_background_pattern_large_10))
        }
        // toList takes a separate read-only list from the ArrayList built above, so later changes
        // to that ArrayList would not touch what the adapter was given.
        val adapterData = backgrounds.toList()
        adapterEditBackground = EditBackgroundAdapter(clickListener)
        // The adapter is attached before its data is submitted, so the RecyclerView shows the
        // items as soon as the list arrives.
        binding.recyclerView.adapter = adapterEditBackground
        adapterEditBackground.submitList(adapterData)
    }

}
