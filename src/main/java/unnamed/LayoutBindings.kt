/*
 * Data bindings of the list items, sheets and stubs that DataBinderMapperImpl names, written by
 * hand (no code generation runs): each holds the views of its layout, looked up by id on the
 * inflated root (or the root itself where the layout is one view). The mapper builds them from the
 * layouts' root tags.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import minebex.photoeditor.layout.collagemaker.photo.grid.R

/** bottom_sheet_save: save, discard and cancel. */
class BottomSheetSaveBinding(root: View) : EditorBinding(root) {
    @JvmField val saveButton: MaterialButton = root.findViewById(R.id.mb_save_Save)
    @JvmField val discardButton: MaterialButton = root.findViewById(R.id.mb_discard_Save)
    @JvmField val cancelButton: MaterialButton = root.findViewById(R.id.mb_cancel_Save)
}

/** bottom_sheet_template_premiumss: close, or premium. */
class BottomSheetTemplatePremiumssBinding(root: View) : EditorBinding(root) {
    @JvmField val ivClose: ImageView = root.findViewById(R.id.ivClose)
    @JvmField val mbPremium: MaterialButton = root.findViewById(R.id.mbPremium)
}

/**
 * dialog_loading_ads (layout 0) and item_terms_conditions (layout 1): neither binds a view, so one
 * class serves both.
 */
class DialogLoadingAdsBinding(@Suppress("UNUSED_PARAMETER") layout: Int, root: View) : EditorBinding(root)

/**
 * list_item_camera_filter (layout 0) and list_item_recycler_view_vertical (layout 1): each is one
 * picture, the root.
 */
class ListItemCameraFilterBinding(@Suppress("UNUSED_PARAMETER") layout: Int, root: View) : EditorBinding(root) {
    @JvmField val image = root as ImageFilterView
}

/** item_feedback: one issue, the root. */
class ItemFeedbackBinding(root: View) : EditorBinding(root)

/** item_menu_old: one menu entry, the root. */
class ItemMenuOldBinding(root: View) : EditorBinding(root)

/** item_native_ad: the card and the container its ad goes into. */
class ItemNativeAdBinding(root: View) : EditorBinding(root) {
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.fl_native_Item_Native_Ad)
}

/** list_item_collage_layout: a layout's icon, the root. */
class ListItemCollageLayoutBinding(root: View) : EditorBinding(root) {
    @JvmField val image = root as ImageFilterView
}

/** list_item_color: a colour swatch, the root. */
class ListItemColorBinding(root: View) : EditorBinding(root) {
    @JvmField val swatch = root as ShapeableImageView
}

/** list_item_font: a font's name, the root. */
class ListItemFontBinding(root: View) : EditorBinding(root) {
    @JvmField val name = root as MaterialTextView
}

/** list_item_home_slider: one slide's picture, the root. */
class ListItemHomeSliderBinding(root: View) : EditorBinding(root) {
    @JvmField val image = root as ImageFilterView
}

/** list_item_picture: a picture and its selected count. */
class ListItemPictureBinding(root: View) : EditorBinding(root) {
    @JvmField val image: ImageView = root.findViewById(R.id.ivPicture)
    @JvmField val count: TextView = root.findViewById(R.id.tvCount)
}

/** list_item_recycler_view_horizontal: a list's title, the root. */
class ListItemRecyclerViewHorizontalBinding(root: View) : EditorBinding(root) {
    @JvmField val title = root as MaterialTextView
}

/** list_item_recycler_view_horizontal_filter: a filter's thumbnail, lock and title. */
class ListItemRecyclerViewHorizontalFilterBinding(root: View) : EditorBinding(root) {
    @JvmField val image: ImageView = root.findViewById(R.id.image)
    @JvmField val lock: ImageView = root.findViewById(R.id.lock)
    @JvmField val title: TextView = root.findViewById(R.id.title)
}

/** list_item_selected_picture: a picked picture and its remove button. */
class ListItemSelectedPictureBinding(root: View) : EditorBinding(root) {
    @JvmField val image: ImageView = root.findViewById(R.id.ivPhoto)
    @JvmField val remove: TextView = root.findViewById(R.id.btnRemove)
}

/** list_item_sticker: a sticker's picture, the root. */
class ListItemStickerBinding(root: View) : EditorBinding(root) {
    @JvmField val image = root as ImageFilterView
}

/** stub_feedback: the issues' list, the root. */
class StubFeedbackBinding(root: View) : EditorBinding(root)
