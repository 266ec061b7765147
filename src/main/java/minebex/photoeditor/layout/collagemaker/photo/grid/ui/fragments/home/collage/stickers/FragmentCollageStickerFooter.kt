/*
 * Shows one sticker category as a list of Sticker items picked by the tab index the fragment was
 * created with. newInstance stores that index in the fragment arguments under "position".
 * onViewCreated reads the index back and looks up a category name in the categories from
 * dataProvider. It builds the Sticker list for the first of eight category values equal to that
 * name and gives the list to an adapter that reports taps by position. The arguments must be set
 * before the view is created, and tabPosition and adapterStickers hold values only once
 * onViewCreated has run.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage.stickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import bw.StickerSource

import gv.StickerFooterBinding

import kotlin.properties.Delegates

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.Sticker
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

import rv.StickerCategories

import jv.EditBackgroundAdapter

class FragmentCollageStickerFooter :
    BaseFragmentOld<StickerFooterBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(position: Int): FragmentCollageStickerFooter {
            val fragment = FragmentCollageStickerFooter()
            val bundle = Bundle()
            // The key "position" must match the one read in onViewCreated; a different key there
            // would silently fall back to 0.
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The notNull delegate throws IllegalStateException if this is read before onViewCreated
     * assigns it, so no code path may use it earlier.
     */
    private var tabPosition: Int by Delegates.notNull()

    lateinit var stickerSource: StickerSource
    /**
     * Assigned anew each time onViewCreated runs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterStickers: EditBackgroundAdapter

    /**
     * Inflates the vertical recycler layout through inflateLayout; the returned view is the one
     * onViewCreated then receives and fills.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(
            R.layout.recycler_view_vertical,
            inflater,
            container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to 0 both when arguments is null and when the key is absent, so a fragment
        // built with the bare constructor shows the category at index 0.
        tabPosition = arguments?.getInt("position", 0) ?: 0

        // The categories are read once through value, so a later change to stickerCategories does
        // not reach this page until its view is created again.
        val categories: StickerCategories = dataProvider.stickerCategories.value
        // Each category value is held in a local so the when below can compare the chosen name
        // against it; categoryNames()[tabPosition] throws IndexOutOfBoundsException when the index
        // is not below the size of that list.
        val categoryNames = categories.categoryNames()
        val sports = categories.sports
        val foods = categories.foods
        val summers = categories.summers
        val birthdays = categories.birthdays
        val loves = categories.loves
        val greetings = categories.greetings
        val flowers = categories.flowers
        val travels = categories.travels

        // The tab position selects which sticker category this page shows
        val category = categoryNames[tabPosition]

        // Stays empty unless one when branch matches; only that branch adds items, so the list
        // never mixes categories.
        val dataList = mutableListOf<Sticker>()
        // Branches are tested top to bottom with equals and the first equal value wins, so if two
        // category values were equal, the earlier branch (flowers first) would hide the later one.
        // There is no else branch, so a name matching none of the eight leaves the list empty and
        // the page shows no stickers without any error.
        when (category) {
            // Flowers gives 28 stickers. Within each category the first argument is the drawable's
            // number minus one, for example Sticker(4, ic_collage_sticker_flower_5, flowers). Ids
            // restart at 0 in every category, so only the id together with the category value
            // tells two stickers apart.
            flowers -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_flower_1, flowers))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_flower_2, flowers))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_flower_3, flowers))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_flower_4, flowers))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_flower_5, flowers))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_flower_6, flowers))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_flower_7, flowers))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_flower_8, flowers))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_flower_9, flowers))
                dataList.add(Sticker(9, R.drawable.ic_collage_sticker_flower_10, flowers))
                dataList.add(Sticker(10, R.drawable.ic_collage_sticker_flower_11, flowers))
                dataList.add(Sticker(11, R.drawable.ic_collage_sticker_flower_12, flowers))
                dataList.add(Sticker(12, R.drawable.ic_collage_sticker_flower_13, flowers))
                dataList.add(Sticker(13, R.drawable.ic_collage_sticker_flower_14, flowers))
                dataList.add(Sticker(14, R.drawable.ic_collage_sticker_flower_15, flowers))
                dataList.add(Sticker(15, R.drawable.ic_collage_sticker_flower_16, flowers))
                dataList.add(Sticker(16, R.drawable.ic_collage_sticker_flower_17, flowers))
                dataList.add(Sticker(17, R.drawable.ic_collage_sticker_flower_18, flowers))
                dataList.add(Sticker(18, R.drawable.ic_collage_sticker_flower_19, flowers))
                dataList.add(Sticker(19, R.drawable.ic_collage_sticker_flower_20, flowers))
                dataList.add(Sticker(20, R.drawable.ic_collage_sticker_flower_21, flowers))
                dataList.add(Sticker(21, R.drawable.ic_collage_sticker_flower_22, flowers))
                dataList.add(Sticker(22, R.drawable.ic_collage_sticker_flower_23, flowers))
                dataList.add(Sticker(23, R.drawable.ic_collage_sticker_flower_24, flowers))
                dataList.add(Sticker(24, R.drawable.ic_collage_sticker_flower_25, flowers))
                dataList.add(Sticker(25, R.drawable.ic_collage_sticker_flower_26, flowers))
                dataList.add(Sticker(26, R.drawable.ic_collage_sticker_flower_27, flowers))
                dataList.add(Sticker(27, R.drawable.ic_collage_sticker_flower_28, flowers))
            }
            // Birthdays gives 12 stickers, ids 0 to 11 paired with drawables birthday_1 to
            // birthday_12.
            birthdays -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_birthday_1, birthdays))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_birthday_2, birthdays))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_birthday_3, birthdays))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_birthday_4, birthdays))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_birthday_5, birthdays))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_birthday_6, birthdays))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_birthday_7, birthdays))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_birthday_8, birthdays))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_birthday_9, birthdays))
                dataList.add(Sticker(9, R.drawable.ic_collage_sticker_birthday_10, birthdays))
                dataList.add(Sticker(10, R.drawable.ic_collage_sticker_birthday_11, birthdays))
                dataList.add(Sticker(11, R.drawable.ic_collage_sticker_birthday_12, birthdays))
            }
            // Sports is the smallest set, with 6 stickers, ids 0 to 5 paired with drawables
            // sports_1 to sports_6.
            sports -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_sports_1, sports))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_sports_2, sports))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_sports_3, sports))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_sports_4, sports))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_sports_5, sports))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_sports_6, sports))
            }
            // Summers gives 12 stickers, ids 0 to 11 paired with drawables summer_1 to summer_12.
            summers -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_summer_1, summers))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_summer_2, summers))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_summer_3, summers))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_summer_4, summers))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_summer_5, summers))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_summer_6, summers))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_summer_7, summers))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_summer_8, summers))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_summer_9, summers))
                dataList.add(Sticker(9, R.drawable.ic_collage_sticker_summer_10, summers))
                dataList.add(Sticker(10, R.drawable.ic_collage_sticker_summer_11, summers))
                dataList.add(Sticker(11, R.drawable.ic_collage_sticker_summer_12, summers))
            }
            // Foods gives 9 stickers. For example, if categoryNames()[tabPosition] equals foods,
            // the list holds ids 0 to 8 mapped to drawables food_1 to food_9.
            foods -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_food_1, foods))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_food_2, foods))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_food_3, foods))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_food_4, foods))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_food_5, foods))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_food_6, foods))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_food_7, foods))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_food_8, foods))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_food_9, foods))
            }
            // Greetings gives 23 stickers, ids 0 to 22 paired with drawables greeting_1 to
            // greeting_23.
            greetings -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_greeting_1, greetings))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_greeting_2, greetings))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_greeting_3, greetings))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_greeting_4, greetings))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_greeting_5, greetings))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_greeting_6, greetings))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_greeting_7, greetings))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_greeting_8, greetings))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_greeting_9, greetings))
                dataList.add(Sticker(9, R.drawable.ic_collage_sticker_greeting_10, greetings))
                dataList.add(Sticker(10, R.drawable.ic_collage_sticker_greeting_11, greetings))
                dataList.add(Sticker(11, R.drawable.ic_collage_sticker_greeting_12, greetings))
                dataList.add(Sticker(12, R.drawable.ic_collage_sticker_greeting_13, greetings))
                dataList.add(Sticker(13, R.drawable.ic_collage_sticker_greeting_14, greetings))
                dataList.add(Sticker(14, R.drawable.ic_collage_sticker_greeting_15, greetings))
                dataList.add(Sticker(15, R.drawable.ic_collage_sticker_greeting_16, greetings))
                dataList.add(Sticker(16, R.drawable.ic_collage_sticker_greeting_17, greetings))
                dataList.add(Sticker(17, R.drawable.ic_collage_sticker_greeting_18, greetings))
                dataList.add(Sticker(18, R.drawable.ic_collage_sticker_greeting_19, greetings))
                dataList.add(Sticker(19, R.drawable.ic_collage_sticker_greeting_20, greetings))
                dataList.add(Sticker(20, R.drawable.ic_collage_sticker_greeting_21, greetings))
                dataList.add(Sticker(21, R.drawable.ic_collage_sticker_greeting_22, greetings))
                dataList.add(Sticker(22, R.drawable.ic_collage_sticker_greeting_23, greetings))
            }
            // Loves gives 13 stickers, ids 0 to 12 paired with drawables love_1 to love_13.
            loves -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_love_1, loves))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_love_2, loves))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_love_3, loves))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_love_4, loves))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_love_5, loves))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_love_6, loves))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_love_7, loves))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_love_8, loves))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_love_9, loves))
                dataList.add(Sticker(9, R.drawable.ic_collage_sticker_love_10, loves))
                dataList.add(Sticker(10, R.drawable.ic_collage_sticker_love_11, loves))
                dataList.add(Sticker(11, R.drawable.ic_collage_sticker_love_12, loves))
                dataList.add(Sticker(12, R.drawable.ic_collage_sticker_love_13, loves))
            }
            // Travels is the largest set, with 35 stickers, ids 0 to 34 paired with drawables
            // travel_1 to travel_35. Adding a drawable to any category means appending a line
            // whose id is one above the previous line's.
            travels -> {
                dataList.add(Sticker(0, R.drawable.ic_collage_sticker_travel_1, travels))
                dataList.add(Sticker(1, R.drawable.ic_collage_sticker_travel_2, travels))
                dataList.add(Sticker(2, R.drawable.ic_collage_sticker_travel_3, travels))
                dataList.add(Sticker(3, R.drawable.ic_collage_sticker_travel_4, travels))
                dataList.add(Sticker(4, R.drawable.ic_collage_sticker_travel_5, travels))
                dataList.add(Sticker(5, R.drawable.ic_collage_sticker_travel_6, travels))
                dataList.add(Sticker(6, R.drawable.ic_collage_sticker_travel_7, travels))
                dataList.add(Sticker(7, R.drawable.ic_collage_sticker_travel_8, travels))
                dataList.add(Sticker(8, R.drawable.ic_collage_sticker_travel_9, travels))
                dataList.add(Sticker(9, R.drawable.ic_collage_sticker_travel_10, travels))
                dataList.add(Sticker(10, R.drawable.ic_collage_sticker_travel_11, travels))
                dataList.add(Sticker(11, R.drawable.ic_collage_sticker_travel_12, travels))
                dataList.add(Sticker(12, R.drawable.ic_collage_sticker_travel_13, travels))
                dataList.add(Sticker(13, R.drawable.ic_collage_sticker_travel_14, travels))
                dataList.add(Sticker(14, R.drawable.ic_collage_sticker_travel_15, travels))
                dataList.add(Sticker(15, R.drawable.ic_collage_sticker_travel_16, travels))
                dataList.add(Sticker(16, R.drawable.ic_collage_sticker_travel_17, travels))
                dataList.add(Sticker(17, R.drawable.ic_collage_sticker_travel_18, travels))
                dataList.add(Sticker(18, R.drawable.ic_collage_sticker_travel_19, travels))
                dataList.add(Sticker(19, R.drawable.ic_collage_sticker_travel_20, travels))
                dataList.add(Sticker(20, R.drawable.ic_collage_sticker_travel_21, travels))
                dataList.add(Sticker(21, R.drawable.ic_collage_sticker_travel_22, travels))
                dataList.add(Sticker(22, R.drawable.ic_collage_sticker_travel_23, travels))
                dataList.add(Sticker(23, R.drawable.ic_collage_sticker_travel_24, travels))
                dataList.add(Sticker(24, R.drawable.ic_collage_sticker_travel_25, travels))
                dataList.add(Sticker(25, R.drawable.ic_collage_sticker_travel_26, travels))
                dataList.add(Sticker(26, R.drawable.ic_collage_sticker_travel_27, travels))
                dataList.add(Sticker(27, R.drawable.ic_collage_sticker_travel_28, travels))
                dataList.add(Sticker(28, R.drawable.ic_collage_sticker_travel_29, travels))
                dataList.add(Sticker(29, R.drawable.ic_collage_sticker_travel_30, travels))
                dataList.add(Sticker(30, R.drawable.ic_collage_sticker_travel_31, travels))
                dataList.add(Sticker(31, R.drawable.ic_collage_sticker_travel_32, travels))
                dataList.add(Sticker(32, R.drawable.ic_collage_sticker_travel_33, travels))
                dataList.add(Sticker(33, R.drawable.ic_collage_sticker_travel_34, travels))
                dataList.add(Sticker(34, R.drawable.ic_collage_sticker_travel_35, travels))
            }
        }
        // A read-only copy serves both as the adapter's contents and as the list the click handler
        // indexes. The same list backs both, so a tapped position maps to the sticker drawn in
        // that row.
        val stickers = dataList.toList()

        // The adapter passes back only a row position, and the sticker is found by indexing the
        // captured list. A position outside 0 until stickers.size would throw
        // IndexOutOfBoundsException.
        adapterStickers = EditBackgroundAdapter { position: Int ->
            onStickerClick(stickers[position])
        }
        // The !! throws NullPointerException if binding is still null at this point, so the view
        // must be inflated through inflateLayout before onViewCreated runs.
        binding!!.recyclerView.adapter = adapterStickers
        // The list is submitted after the adapter is attached to the RecyclerView, so the rows
        // appear through the adapter the view already holds.
        adapterStickers.submitList(stickers)
    }
}
