/*
 * Builds a lookup at class load from a layout path string of the form "layout/<name>_0" to the
 * matching R.layout resource id, for 77 layouts in all. The static block fills the public map two
 * entries per call through putLayoutPair and puts the one odd entry directly. Nothing in this
 * class removes or changes entries after that block runs.
 */
package unnamed;

import java.util.HashMap;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public abstract class LayoutPathMap {

    /**
     * The initial capacity of 77 matches the entry count. HashMap rounds it up to a table of 128
     * slots with a resize threshold of 0.75 × 128 = 96, so all 77 puts finish without a rehash.
     * get returns null for a path that is not listed, so a caller that unboxes the result to int
     * must handle that case.
     */
    public static final HashMap<String, Integer> layoutPaths = new HashMap<>(77);

    static {
        // Each call adds two layouts, so the 38 calls give 76 entries and the single put after
        // them gives the 77th. Each key is the layout file name with a "layout/" prefix and a "_0"
        // suffix, and the id beside it is the R.layout constant of that same name. A key paired
        // with the wrong id would quietly map the path to another layout.
        putLayoutPair(R.layout.bottom_sheet_cartoon_premium, layoutPaths, "layout/bottom_sheet_cartoon_premium_0", R.layout.bottom_sheet_color_pop_premium, "layout/bottom_sheet_color_pop_premium_0");
        putLayoutPair(R.layout.bottom_sheet_consent, layoutPaths, "layout/bottom_sheet_consent_0", R.layout.bottom_sheet_enhancer_premium, "layout/bottom_sheet_enhancer_premium_0");
        putLayoutPair(R.layout.bottom_sheet_filter_premium, layoutPaths, "layout/bottom_sheet_filter_premium_0", R.layout.bottom_sheet_home_features, "layout/bottom_sheet_home_features_0");
        putLayoutPair(R.layout.bottom_sheet_no_internet, layoutPaths, "layout/bottom_sheet_no_internet_0", R.layout.bottom_sheet_project_delete, "layout/bottom_sheet_project_delete_0");
        putLayoutPair(R.layout.bottom_sheet_project_detail, layoutPaths, "layout/bottom_sheet_project_detail_0", R.layout.bottom_sheet_save, "layout/bottom_sheet_save_0");
        // Pairs form only by position in the alphabetical list, so this call joins the last
        // bottom-sheet layout with the first dialog. Adding a layout in the middle shifts every
        // later pairing but changes nothing else in the map.
        putLayoutPair(R.layout.bottom_sheet_template_premiumss, layoutPaths, "layout/bottom_sheet_template_premiumss_0", R.layout.dialog_discard, "layout/dialog_discard_0");
        putLayoutPair(R.layout.dialog_image, layoutPaths, "layout/dialog_image_0", R.layout.dialog_loading_ads, "layout/dialog_loading_ads_0");
        putLayoutPair(R.layout.dialog_progress, layoutPaths, "layout/dialog_progress_0", R.layout.dialog_text_box, "layout/dialog_text_box_0");
        // Fragment layouts run from here through fragment_subscribed. HashMap keeps no order, so
        // the alphabetical listing only helps reading.
        putLayoutPair(R.layout.fragment_camera, layoutPaths, "layout/fragment_camera_0", R.layout.fragment_camera_save, "layout/fragment_camera_save_0");
        putLayoutPair(R.layout.fragment_cartoon, layoutPaths, "layout/fragment_cartoon_0", R.layout.fragment_cartoon_result, "layout/fragment_cartoon_result_0");
        putLayoutPair(R.layout.fragment_collage, layoutPaths, "layout/fragment_collage_0", R.layout.fragment_collage_draw, "layout/fragment_collage_draw_0");
        putLayoutPair(R.layout.fragment_collage_layout, layoutPaths, "layout/fragment_collage_layout_0", R.layout.fragment_collage_pick_color, "layout/fragment_collage_pick_color_0");
        putLayoutPair(R.layout.fragment_collage_sticker, layoutPaths, "layout/fragment_collage_sticker_0", R.layout.fragment_collage_text, "layout/fragment_collage_text_0");
        putLayoutPair(R.layout.fragment_color_pop, layoutPaths, "layout/fragment_color_pop_0", R.layout.fragment_color_pop_result, "layout/fragment_color_pop_result_0");
        putLayoutPair(R.layout.fragment_edit, layoutPaths, "layout/fragment_edit_0", R.layout.fragment_edit_adjustments, "layout/fragment_edit_adjustments_0");
        putLayoutPair(R.layout.fragment_edit_background, layoutPaths, "layout/fragment_edit_background_0", R.layout.fragment_edit_crop, "layout/fragment_edit_crop_0");
        putLayoutPair(R.layout.fragment_edit_draw, layoutPaths, "layout/fragment_edit_draw_0", R.layout.fragment_edit_effects, "layout/fragment_edit_effects_0");
        putLayoutPair(R.layout.fragment_edit_stickers, layoutPaths, "layout/fragment_edit_stickers_0", R.layout.fragment_edit_text, "layout/fragment_edit_text_0");
        putLayoutPair(R.layout.fragment_enhance, layoutPaths, "layout/fragment_enhance_0", R.layout.fragment_enhance_result, "layout/fragment_enhance_result_0");
        putLayoutPair(R.layout.fragment_exit, layoutPaths, "layout/fragment_exit_0", R.layout.fragment_explore_image, "layout/fragment_explore_image_0");
        putLayoutPair(R.layout.fragment_feedback, layoutPaths, "layout/fragment_feedback_0", R.layout.fragment_filters, "layout/fragment_filters_0");
        putLayoutPair(R.layout.fragment_gallery_cartoon, layoutPaths, "layout/fragment_gallery_cartoon_0", R.layout.fragment_gallery_color_pop, "layout/fragment_gallery_color_pop_0");
        putLayoutPair(R.layout.fragment_gallery_enhancer, layoutPaths, "layout/fragment_gallery_enhancer_0", R.layout.fragment_in_app_language, "layout/fragment_in_app_language_0");
        putLayoutPair(R.layout.fragment_pictures, layoutPaths, "layout/fragment_pictures_0", R.layout.fragment_select_pictures, "layout/fragment_select_pictures_0");
        putLayoutPair(R.layout.fragment_share, layoutPaths, "layout/fragment_share_0", R.layout.fragment_subscribed, "layout/fragment_subscribed_0");
        putLayoutPair(R.layout.item_enlist_template, layoutPaths, "layout/item_enlist_template_0", R.layout.item_feedback, "layout/item_feedback_0");
        putLayoutPair(R.layout.item_in_app_language, layoutPaths, "layout/item_in_app_language_0", R.layout.item_menu_old, "layout/item_menu_old_0");
        putLayoutPair(R.layout.item_native_ad, layoutPaths, "layout/item_native_ad_0", R.layout.item_terms_conditions, "layout/item_terms_conditions_0");
        putLayoutPair(R.layout.list_item_camera_filter, layoutPaths, "layout/list_item_camera_filter_0", R.layout.list_item_collage_layout, "layout/list_item_collage_layout_0");
        putLayoutPair(R.layout.list_item_color, layoutPaths, "layout/list_item_color_0", R.layout.list_item_edit_background, "layout/list_item_edit_background_0");
        putLayoutPair(R.layout.list_item_font, layoutPaths, "layout/list_item_font_0", R.layout.list_item_home_slider, "layout/list_item_home_slider_0");
        putLayoutPair(R.layout.list_item_picture, layoutPaths, "layout/list_item_picture_0", R.layout.list_item_recycler_view_horizontal, "layout/list_item_recycler_view_horizontal_0");
        putLayoutPair(R.layout.list_item_recycler_view_horizontal_edit, layoutPaths, "layout/list_item_recycler_view_horizontal_edit_0", R.layout.list_item_recycler_view_horizontal_filter, "layout/list_item_recycler_view_horizontal_filter_0");
        putLayoutPair(R.layout.list_item_recycler_view_vertical, layoutPaths, "layout/list_item_recycler_view_vertical_0", R.layout.list_item_selected_picture, "layout/list_item_selected_picture_0");
        // Pairs cross groups again here: the last list_item layout is joined with the first
        // recycler_view layout.
        putLayoutPair(R.layout.list_item_sticker, layoutPaths, "layout/list_item_sticker_0", R.layout.recycler_view_horizontal, "layout/recycler_view_horizontal_0");
        putLayoutPair(R.layout.recycler_view_horizontal_edit, layoutPaths, "layout/recycler_view_horizontal_edit_0", R.layout.recycler_view_vertical, "layout/recycler_view_vertical_0");
        putLayoutPair(R.layout.stub_feedback, layoutPaths, "layout/stub_feedback_0", R.layout.stub_settings, "layout/stub_settings_0");
        putLayoutPair(R.layout.view_edit_perspective, layoutPaths, "layout/view_edit_perspective_0", R.layout.view_filter, "layout/view_filter_0");
        // The 77th layout has no partner, so it is put directly, key first and id second, which is
        // the reverse of putLayoutPair's argument order.
        layoutPaths.put("layout/view_filter_adjustments_0", R.layout.view_filter_adjustments);
    }

    /**
     * The arguments run id, map, key, id, key, unlike map.put's key-then-value order. Swapping the
     * two ids would still compile but map each path to the other layout.
     */
    private static void putLayoutPair(int firstId, HashMap<String, Integer> map, String firstKey, int secondId, String secondKey) {
        // The first entry goes in before the second, so if both keys were equal the second id
        // would replace the first and the map would gain only one entry.
        map.put(firstKey, firstId);
        map.put(secondKey, secondId);
    }

}
