/*
 * Builds the sticker list for one category tab of the collage sticker picker and shows it in a
 * vertical recycler view. onCreateView inflates the recycler layout. onViewCreated reads the tab
 * index from the fragment arguments and looks up the category name at that index in the shared
 * StickerState. It then walks an if-else chain that compares that name with each known category
 * string, and the matching branch appends a fixed run of Sticker entries whose first value is a
 * zero-based position and whose drawable carries the matching one-based suffix. The finished list
 * goes through CollectionUtils.copyList, is wrapped with this fragment in an ImageCacheHolder2 for
 * a new StickerAdapter, is attached to the recycler view and is finally handed over with setItems.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.stickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld

import unnamed.RecyclerViewVerticalBinding
import unnamed.StickerAdapter
import unnamed.StickerListener
import unnamed.StickerState

/**
 * Each instance lists exactly one category, chosen only by the "position" argument read in
 * onViewCreated. The no-argument constructor fits the platform's need to recreate fragments
 * itself, so per-tab data has to travel through arguments rather than constructor parameters.
 */
class FragmentCollageStickerFooter constructor() :
    BaseFragmentOld<RecyclerViewVerticalBinding>() {
    
    /**
     * A new adapter is created and assigned on every onViewCreated call. Because the property is
     * lateinit, reading it before the view has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterStickers: StickerAdapter
    /**
     * It is lateinit and has no initializer in this class, so it must be assigned from outside
     * before any read. A read before that throws UninitializedPropertyAccessException.
     */
    lateinit var stickerListener: StickerListener
    
    /**
     * A plain property (a DialogDismissListener delegate built with the arguments 22 and false in the original), so reads
     * and writes go through that delegate rather than a plain field. It is written in
     * onViewCreated and then used as the index into the category list.
     */
    private var tabPosition: Int = 0
    
    /**
     * This method only inflates the view. All list building waits for onViewCreated, so arguments,
     * shared state and binding are read once the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate comes from the base class and receives the recycler layout plus the parent
        // container. The view it returns becomes the fragment's root, and binding.recyclerView,
        // used at the end of onViewCreated, belongs to this layout.
        return inflateView(R.layout.recycler_view_vertical, inflater, container)
    }
    
    /**
     * Rebuilds the whole sticker list and a new adapter every time the view is created, so a
     * recreated view never reuses the previous adapter or list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle yields null, which the elvis operator turns into 0. A bundle
        // without the "position" key yields getInt's default of 0. Both cases therefore show the
        // first category. Example: arguments holding position = 3 give tabPosition 3, and the tab
        // then lists whatever category name sits at index 3 of categories().
        tabPosition = arguments?.getInt("position", 0) ?: 0
        
        val stickers: MutableList<Sticker> = ArrayList()
        // The cast throws ClassCastException if the holder's value is of another type. Because the
        // target type is non-null, it also throws if the value is null, so the holder must be
        // filled before this fragment's view is created.
        val stickerState: StickerState = editSession.stickerStateLazy.value as StickerState
        // The order of this list is what maps tab indexes to categories, so tab order and list
        // order must agree. The eight strings read below are used only for comparison with the
        // chosen entry and as the category value stored in each Sticker.
        val list: List<String> = stickerState.categories()
        // Each category name is read once into a local, so the chain below compares against, and
        // stores, the same string value for every sticker of a branch.
        val sports: String = stickerState.sports
        val birthday: String = stickerState.birthday
        val food: String = stickerState.food
        val summer: String = stickerState.summer
        val travel: String = stickerState.travel
        val love: String = stickerState.love
        val greeting: String = stickerState.greeting
        val flower: String = stickerState.flower
        // Category shown by this tab decides which sticker set is listed
        val category: String = list[tabPosition]
        // Branches are checked in a fixed order (flower, birthday, sports, summer, food, greeting,
        // love, travel) using structural string equality, and the first match wins. If two
        // category fields held the same string, only the earlier branch would ever run. A name
        // that matches none of them leaves stickers empty, and the tab shows no items.
        if (category == flower) {
            // Each Sticker takes a zero-based position, then the drawable, then the category
            // string. The drawable suffix runs one ahead of the position, so position 0 pairs with
            // flower_1. Since every add appends to a list that started empty, each sticker's
            // position also equals its index in the list.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_flower_1,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_flower_2,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_flower_3,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_flower_4,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_flower_5,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_flower_6,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_flower_7,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_flower_8,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_flower_9,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    9,
                    R.drawable.ic_collage_sticker_flower_10,
                    flower
                )
            )
            // Positions must stay contiguous and in add order. This is the eleventh flower entry,
            // position 10 with flower_11, so inserting or removing an entry in the middle means
            // renumbering every later entry in the branch.
            stickers.add(
                Sticker(
                    10,
                    R.drawable.ic_collage_sticker_flower_11,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    11,
                    R.drawable.ic_collage_sticker_flower_12,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    12,
                    R.drawable.ic_collage_sticker_flower_13,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    13,
                    R.drawable.ic_collage_sticker_flower_14,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    14,
                    R.drawable.ic_collage_sticker_flower_15,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    15,
                    R.drawable.ic_collage_sticker_flower_16,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    16,
                    R.drawable.ic_collage_sticker_flower_17,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    17,
                    R.drawable.ic_collage_sticker_flower_18,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    18,
                    R.drawable.ic_collage_sticker_flower_19,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    19,
                    R.drawable.ic_collage_sticker_flower_20,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    20,
                    R.drawable.ic_collage_sticker_flower_21,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    21,
                    R.drawable.ic_collage_sticker_flower_22,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    22,
                    R.drawable.ic_collage_sticker_flower_23,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    23,
                    R.drawable.ic_collage_sticker_flower_24,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    24,
                    R.drawable.ic_collage_sticker_flower_25,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    25,
                    R.drawable.ic_collage_sticker_flower_26,
                    flower
                )
            )
            stickers.add(
                Sticker(
                    26,
                    R.drawable.ic_collage_sticker_flower_27,
                    flower
                )
            )
            // Last flower entry. Positions 0 to 27 give 28 flower stickers, the second largest set
            // after travel.
            stickers.add(
                Sticker(
                    27,
                    R.drawable.ic_collage_sticker_flower_28,
                    flower
                )
            )
        } else if (category == birthday) {
            // Birthday numbering starts again at 0. Positions are unique only within one category,
            // which is enough because each tab lists a single category.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_birthday_1,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_birthday_2,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_birthday_3,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_birthday_4,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_birthday_5,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_birthday_6,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_birthday_7,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_birthday_8,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_birthday_9,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    9,
                    R.drawable.ic_collage_sticker_birthday_10,
                    birthday
                )
            )
            stickers.add(
                Sticker(
                    10,
                    R.drawable.ic_collage_sticker_birthday_11,
                    birthday
                )
            )
            // Birthday ends here at position 11, so this tab lists 12 stickers.
            stickers.add(
                Sticker(
                    11,
                    R.drawable.ic_collage_sticker_birthday_12,
                    birthday
                )
            )
        } else if (category == sports) {
            // Sports is the smallest set: six stickers, positions 0 to 5, ending with sports_6.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_sports_1,
                    sports
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_sports_2,
                    sports
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_sports_3,
                    sports
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_sports_4,
                    sports
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_sports_5,
                    sports
                )
            )
            // Last sports entry, position 5. The next sports sticker added would take position 6.
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_sports_6,
                    sports
                )
            )
        } else if (category == summer) {
            // Summer follows the same pattern with 12 entries: positions 0 to 11 paired with
            // summer_1 through summer_12.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_summer_1,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_summer_2,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_summer_3,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_summer_4,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_summer_5,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_summer_6,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_summer_7,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_summer_8,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_summer_9,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    9,
                    R.drawable.ic_collage_sticker_summer_10,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    10,
                    R.drawable.ic_collage_sticker_summer_11,
                    summer
                )
            )
            stickers.add(
                Sticker(
                    11,
                    R.drawable.ic_collage_sticker_summer_12,
                    summer
                )
            )
        } else if (category == food) {
            // Food has nine entries: positions 0 to 8 with drawables food_1 to food_9.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_food_1,
                    food
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_food_2,
                    food
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_food_3,
                    food
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_food_4,
                    food
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_food_5,
                    food
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_food_6,
                    food
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_food_7,
                    food
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_food_8,
                    food
                )
            )
            // Last food entry, position 8. Any food sticker appended after it would take position
            // 9 to keep positions equal to list indexes.
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_food_9,
                    food
                )
            )
        } else if (category == greeting) {
            // Greeting holds 23 entries: positions 0 to 22 with drawables greeting_1 to
            // greeting_23.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_greeting_1,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_greeting_2,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_greeting_3,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_greeting_4,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_greeting_5,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_greeting_6,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_greeting_7,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_greeting_8,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_greeting_9,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    9,
                    R.drawable.ic_collage_sticker_greeting_10,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    10,
                    R.drawable.ic_collage_sticker_greeting_11,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    11,
                    R.drawable.ic_collage_sticker_greeting_12,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    12,
                    R.drawable.ic_collage_sticker_greeting_13,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    13,
                    R.drawable.ic_collage_sticker_greeting_14,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    14,
                    R.drawable.ic_collage_sticker_greeting_15,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    15,
                    R.drawable.ic_collage_sticker_greeting_16,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    16,
                    R.drawable.ic_collage_sticker_greeting_17,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    17,
                    R.drawable.ic_collage_sticker_greeting_18,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    18,
                    R.drawable.ic_collage_sticker_greeting_19,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    19,
                    R.drawable.ic_collage_sticker_greeting_20,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    20,
                    R.drawable.ic_collage_sticker_greeting_21,
                    greeting
                )
            )
            stickers.add(
                Sticker(
                    21,
                    R.drawable.ic_collage_sticker_greeting_22,
                    greeting
                )
            )
            // Last greeting entry. Its position 22 is also its list index, as the branch appended
            // 22 entries before it.
            stickers.add(
                Sticker(
                    22,
                    R.drawable.ic_collage_sticker_greeting_23,
                    greeting
                )
            )
        } else if (category == love) {
            // Love has 13 entries: positions 0 to 12 with drawables love_1 to love_13.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_love_1,
                    love
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_love_2,
                    love
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_love_3,
                    love
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_love_4,
                    love
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_love_5,
                    love
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_love_6,
                    love
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_love_7,
                    love
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_love_8,
                    love
                )
            )
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_love_9,
                    love
                )
            )
            stickers.add(
                Sticker(
                    9,
                    R.drawable.ic_collage_sticker_love_10,
                    love
                )
            )
            stickers.add(
                Sticker(
                    10,
                    R.drawable.ic_collage_sticker_love_11,
                    love
                )
            )
            stickers.add(
                Sticker(
                    11,
                    R.drawable.ic_collage_sticker_love_12,
                    love
                )
            )
            // Love closes at position 12, giving 13 stickers for that tab.
            stickers.add(
                Sticker(
                    12,
                    R.drawable.ic_collage_sticker_love_13,
                    love
                )
            )
        } else if (category == travel) {
            // Travel is the largest set: 35 entries, positions 0 to 34, drawables travel_1 to
            // travel_35.
            stickers.add(
                Sticker(
                    0,
                    R.drawable.ic_collage_sticker_travel_1,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    1,
                    R.drawable.ic_collage_sticker_travel_2,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    2,
                    R.drawable.ic_collage_sticker_travel_3,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    3,
                    R.drawable.ic_collage_sticker_travel_4,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    4,
                    R.drawable.ic_collage_sticker_travel_5,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    5,
                    R.drawable.ic_collage_sticker_travel_6,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    6,
                    R.drawable.ic_collage_sticker_travel_7,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    7,
                    R.drawable.ic_collage_sticker_travel_8,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    8,
                    R.drawable.ic_collage_sticker_travel_9,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    9,
                    R.drawable.ic_collage_sticker_travel_10,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    10,
                    R.drawable.ic_collage_sticker_travel_11,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    11,
                    R.drawable.ic_collage_sticker_travel_12,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    12,
                    R.drawable.ic_collage_sticker_travel_13,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    13,
                    R.drawable.ic_collage_sticker_travel_14,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    14,
                    R.drawable.ic_collage_sticker_travel_15,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    15,
                    R.drawable.ic_collage_sticker_travel_16,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    16,
                    R.drawable.ic_collage_sticker_travel_17,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    17,
                    R.drawable.ic_collage_sticker_travel_18,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    18,
                    R.drawable.ic_collage_sticker_travel_19,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    19,
                    R.drawable.ic_collage_sticker_travel_20,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    20,
                    R.drawable.ic_collage_sticker_travel_21,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    21,
                    R.drawable.ic_collage_sticker_travel_22,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    22,
                    R.drawable.ic_collage_sticker_travel_23,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    23,
                    R.drawable.ic_collage_sticker_travel_24,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    24,
                    R.drawable.ic_collage_sticker_travel_25,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    25,
                    R.drawable.ic_collage_sticker_travel_26,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    26,
                    R.drawable.ic_collage_sticker_travel_27,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    27,
                    R.drawable.ic_collage_sticker_travel_28,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    28,
                    R.drawable.ic_collage_sticker_travel_29,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    29,
                    R.drawable.ic_collage_sticker_travel_30,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    30,
                    R.drawable.ic_collage_sticker_travel_31,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    31,
                    R.drawable.ic_collage_sticker_travel_32,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    32,
                    R.drawable.ic_collage_sticker_travel_33,
                    travel
                )
            )
            stickers.add(
                Sticker(
                    33,
                    R.drawable.ic_collage_sticker_travel_34,
                    travel
                )
            )
            // Final travel entry, position 34 with travel_35. After the chain ends, stickers holds
            // between 0 and 35 entries, depending on which branch ran.
            stickers.add(
                Sticker(
                    34,
                    R.drawable.ic_collage_sticker_travel_35,
                    travel
                )
            )
        }
        
        // A copy of the list goes on to the adapter.
        val items = stickers.toList()
        // ImageCacheHolder2 case 0: a tapped sticker goes to the sticker screen's listener.
        adapterStickers = StickerAdapter { sticker -> stickerListener.onStickerSelected(sticker) }
        // The adapter is attached before any items are handed over.
        (binding as RecyclerViewVerticalBinding).recyclerView.adapter = adapterStickers
        // Items are handed over last, after the adapter is already attached to the recycler view.
        // When no branch matched, items is empty.
        adapterStickers.setItems(items)
    }

    companion object
}
