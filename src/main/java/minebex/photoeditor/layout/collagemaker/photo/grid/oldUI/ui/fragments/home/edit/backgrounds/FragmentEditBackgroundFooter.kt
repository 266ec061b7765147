/*
 * Builds the list of background choices for one tab of the background editor and shows it in a
 * horizontal list. The tab index comes from the "position" argument and picks a background type
 * from the parent-fragment-based type model; that type decides which hard-coded set of entries is
 * added. Every tap on an entry is turned into a numeric code and passed to editBackgroundHelper.
 * Entry ids are unique across all three sets, so a tap can be told apart by its id alone.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.backgrounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.EditBackground
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground
import unnamed.BackgroundViewModel
import unnamed.DiscardCallback
import unnamed.EditBackgroundAdapter
import unnamed.RecyclerViewHorizontalEditBinding

class FragmentEditBackgroundFooter :
    BaseFragmentOld<RecyclerViewHorizontalEditBinding>() {

    companion object

    /**
     * Holds the tab index read from the fragment arguments in onViewCreated; it selects which
     * background type this instance lists.
     */
    private var tabPosition: Int = 0

    /**
     * Assigned from outside the fragment. While it is null, taps on entries do nothing, because
     * every call on it is a safe call.
     */
    var editBackgroundHelper: DiscardCallback? = null
    /**
     * Lazy because requireParentFragment throws when the fragment is not nested in a parent. The
     * first access happens in onViewCreated, when the parent is already attached.
     */
    private val backgroundTypesLazy by lazy {
        (requireParentFragment() as FragmentEditBackground).backgroundModelLazy.value as BackgroundViewModel
    }
    /**
     * Assigned in onViewCreated. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterEditBackground: EditBackgroundAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflated layout must contain the recyclerView that onViewCreated later reaches
        // through binding.
        return inflateView(R.layout.recycler_view_horizontal_edit, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0, the first type, both when the fragment has no arguments and when the
        // bundle has no "position" key.
        tabPosition = arguments?.getInt("position", 0) ?: 0
        val modelBackground = backgroundTypesLazy

        // tabPosition must be a valid index into types(). For example, 2 picks the third type.
        var type = modelBackground.types()[tabPosition]

        // Ids are assigned in blocks: colors 0–11, gradients 12–21, patterns 22–31. Each entry
        // also carries two drawable resources.
        val backgroundOptionList = ArrayList<EditBackground>()
        // In the color set, ids 0 and 1 use the same drawable twice. They are the only ids that
        // the selection handler treats specially. Ids 2–11 are ordinary color entries.
        if (type == modelBackground.colorType) {
            backgroundOptionList.add(
                EditBackground(
                    0,
                    R.drawable.ic_collage_background_color_picker,
                    R.drawable.ic_collage_background_color_picker
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    1,
                    R.drawable.ic_collage_background_custom,
                    R.drawable.ic_collage_background_custom
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    2,
                    R.drawable.img_edit_background_colors_1,
                    R.drawable.img_edit_background_colors_large_1
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    3,
                    R.drawable.img_edit_background_colors_2,
                    R.drawable.img_edit_background_colors_large_2
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    4,
                    R.drawable.img_edit_background_colors_3,
                    R.drawable.img_edit_background_colors_large_3
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    5,
                    R.drawable.img_edit_background_colors_4,
                    R.drawable.img_edit_background_colors_large_4
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    6,
                    R.drawable.img_edit_background_colors_5,
                    R.drawable.img_edit_background_colors_large_5
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    7,
                    R.drawable.img_edit_background_colors_6,
                    R.drawable.img_edit_background_colors_large_6
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    8,
                    R.drawable.img_edit_background_colors_7,
                    R.drawable.img_edit_background_colors_large_7
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    9,
                    R.drawable.img_edit_background_colors_8,
                    R.drawable.img_edit_background_colors_large_8
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    10,
                    R.drawable.img_edit_background_colors_9,
                    R.drawable.img_edit_background_colors_large_9
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    11,
                    R.drawable.img_edit_background_colors_10,
                    R.drawable.img_edit_background_colors_large_10
                )
            )
        } else if (type == modelBackground.gradientType) {
            // All gradient ids, 12–21, fall into the handler's default branch.
            backgroundOptionList.add(
                EditBackground(
                    12,
                    R.drawable.img_edit_background_gradiant_1,
                    R.drawable.img_edit_background_gradiant_large_1
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    13,
                    R.drawable.img_edit_background_gradiant_2,
                    R.drawable.img_edit_background_gradiant_large_2
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    14,
                    R.drawable.img_edit_background_gradiant_3,
                    R.drawable.img_edit_background_gradiant_large_3
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    15,
                    R.drawable.img_edit_background_gradiant_4,
                    R.drawable.img_edit_background_gradiant_large_4
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    16,
                    R.drawable.img_edit_background_gradiant_5,
                    R.drawable.img_edit_background_gradiant_large_5
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    17,
                    R.drawable.img_edit_background_gradiant_6,
                    R.drawable.img_edit_background_gradiant_large_6
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    18,
                    R.drawable.img_edit_background_gradiant_7,
                    R.drawable.img_edit_background_gradiant_large_7
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    19,
                    R.drawable.img_edit_background_gradiant_8,
                    R.drawable.img_edit_background_gradiant_large_8
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    20,
                    R.drawable.img_edit_background_gradiant_9,
                    R.drawable.img_edit_background_gradiant_large_9
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    21,
                    R.drawable.img_edit_background_gradiant_10,
                    R.drawable.img_edit_background_gradiant_large_10
                )
            )
        } else if (type == modelBackground.patternType) {
            // All pattern ids, 22–31, also fall into the default branch. If the type matches none
            // of the three, the list stays empty and the adapter shows nothing.
            backgroundOptionList.add(
                EditBackground(
                    22,
                    R.drawable.img_edit_background_pattern_1,
                    R.drawable.img_edit_background_pattern_large_1
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    23,
                    R.drawable.img_edit_background_pattern_2,
                    R.drawable.img_edit_background_pattern_large_2
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    24,
                    R.drawable.img_edit_background_pattern_3,
                    R.drawable.img_edit_background_pattern_large_3
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    25,
                    R.drawable.img_edit_background_pattern_4,
                    R.drawable.img_edit_background_pattern_large_4
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    26,
                    R.drawable.img_edit_background_pattern_5,
                    R.drawable.img_edit_background_pattern_large_5
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    27,
                    R.drawable.img_edit_background_pattern_6,
                    R.drawable.img_edit_background_pattern_large_6
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    28,
                    R.drawable.img_edit_background_pattern_7,
                    R.drawable.img_edit_background_pattern_large_7
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    29,
                    R.drawable.img_edit_background_pattern_8,
                    R.drawable.img_edit_background_pattern_large_8
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    30,
                    R.drawable.img_edit_background_pattern_9,
                    R.drawable.img_edit_background_pattern_large_9
                )
            )
            backgroundOptionList.add(
                EditBackground(
                    31,
                    R.drawable.img_edit_background_pattern_10,
                    R.drawable.img_edit_background_pattern_large_10
                )
            )
        }

        // Gives the adapter a read-only copy, so later changes to backgroundOptionList cannot
        // reach it.
        var listEditEffect = backgroundOptionList.toList()
        // Maps the tapped id to a code: id 0 sends 20, id 1 sends 21, and every other id sends 16.
        // For example, tapping gradient id 15 sends 16, exactly like tapping pattern id 30. A new
        // special entry needs its own branch here.
        adapterEditBackground = EditBackgroundAdapter(
            onBackgroundSelected = { it: EditBackground ->
                when (it.id) {
                   0 -> {
                        editBackgroundHelper?.onDiscard(20, it)
                    }

                    1 -> {
                        editBackgroundHelper?.onDiscard(21, it)
                    }

                    else -> {
                        editBackgroundHelper?.onDiscard(16, it)
                    }
                }
            }
        )
        // The adapter is attached to the list before the entries are submitted.
        binding.recyclerView.adapter = adapterEditBackground
        adapterEditBackground.submit(listEditEffect)
    }
}
