/*
 * Turns an inflated layout's root view into its generated binding object, keyed by the layout's
 * resource id. A static table first maps each R.layout id to a small local constant. getDataBinder
 * then switches on that constant, checks that the root view carries the one tag string expected
 * for that layout, and constructs or binds the matching binding class around the view. The table
 * is filled once during class initialisation, so it is ready before any lookup. getLayoutId works
 * in the other direction, from a tag string to a layout id through a separate shared map. The
 * multi-view overload, the dependency list and the BR-name lookup give only empty or null results.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProjectDetailBinding;
import unnamed.ItemNativeAdBinding;
import unnamed.FragmentCartoonResultBinding;
import unnamed.DialogImageBinding;
import unnamed.BottomSheetSaveBinding;
import unnamed.FragmentFeedbackBinding;
import unnamed.DialogLoadingAdsBinding;
import unnamed.FragmentEnhanceBinding;
import unnamed.DialogProgressBinding;
import unnamed.FragmentEditAdjustmentsBinding;
import unnamed.BottomSheetTemplatePremiumssBinding;
import unnamed.CollageTextBinding;
import unnamed.FragmentSelectPicturesBinding;
import unnamed.CollageBinding;
import unnamed.FragmentGalleryEnhancerBinding;
import unnamed.StubFeedbackBinding;
import unnamed.CartoonPremiumBottomSheetBinding;
import unnamed.SettingsBinding;
import unnamed.ListItemCameraFilterBinding;
import unnamed.FragmentEditBackgroundBinding;
import unnamed.PicturesBinding;
import unnamed.ColorPopPremiumBottomSheetBinding;
import unnamed.ListItemCollageLayoutBinding;
import unnamed.ColorPopBinding;
import unnamed.FragmentEnhanceResultBinding;
import unnamed.FragmentFiltersBinding;
import databinding.DialogTextBoxBinding;
import unnamed.ListItemColorBinding;
import unnamed.FragmentEditBinding;
import unnamed.BottomSheetConsentBinding;
import unnamed.ListItemEditBackgroundBinding;
import unnamed.CameraBinding;
import unnamed.CollageDrawBinding;
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.ItemEnlistTemplateBinding;
import unnamed.ListItemFontBinding;
import unnamed.FragmentEditCropBinding;
import unnamed.ItemFeedbackBinding;
import unnamed.ListItemHomeSliderBinding;
import databinding.DialogDiscardBinding;
import unnamed.ListItemPictureBinding;
import unnamed.FragmentShareBinding;
import unnamed.LayoutPathMap;
import unnamed.ListItemRecyclerViewHorizontalBinding;
import unnamed.ColorPopResultBinding;
import unnamed.FragmentEditDrawBinding;
import unnamed.RecyclerViewHorizontalBinding;
import unnamed.ListItemRecyclerViewHorizontalEditBinding;
import unnamed.CameraSaveBinding;
import unnamed.FragmentExitBinding;
import unnamed.EnhancerPremiumBottomSheetBinding;
import unnamed.RecyclerViewHorizontalEditBinding;
import unnamed.ListItemRecyclerViewHorizontalFilterBinding;
import unnamed.FragmentGalleryCartoonBinding;
import unnamed.InAppLanguageBinding;
import unnamed.RecyclerViewVerticalBinding;
import unnamed.ViewEditPerspectiveBinding;
import unnamed.ListItemSelectedPictureBinding;
import unnamed.FragmentEditEffectsBinding;
import unnamed.FragmentExploreImageBinding;
import unnamed.ListItemStickerBinding;
import unnamed.FragmentCollageLayoutBinding;
import unnamed.FilterPremiumBottomSheetBinding;
import unnamed.FragmentCartoonBinding;
import unnamed.FragmentEditStickersBinding;
import unnamed.ItemInAppLanguageBinding;
import unnamed.ViewFilterAdjustmentsBinding;
import unnamed.BottomSheetHomeFeaturesBinding;
import unnamed.ViewFilterBinding;
import unnamed.ColorPickBinding;
import unnamed.FragmentSubscribedBinding;
import unnamed.BottomSheetNoInternetBinding;
import unnamed.ItemMenuOldBinding;
import unnamed.CollageStickerBinding;
import unnamed.FragmentEditTextBinding;
import unnamed.FragmentGalleryColorPopBinding;
import unnamed.ProjectDeleteBinding;

/**
 * Maps layout resource ids to their binding objects. Each layout needs three matching pieces here:
 * a LAYOUT_ constant, a put into layoutIds, and a case in getDataBinder that checks the root tag.
 * Leaving out any one of them makes getDataBinder return null for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local keys run from 1 to 77 with no gaps and are never 0. SparseIntArray.get returns 0 for
     * an id that was never put, and getDataBinder treats 0 as unknown. A new layout takes 78.
     * Reusing a number as a case label fails to compile, since the labels of one switch must be
     * distinct.
     */
    private static final int LAYOUT_BOTTOMSHEETCARTOONPREMIUM = 1;
    private static final int LAYOUT_BOTTOMSHEETCOLORPOPPREMIUM = 2;
    private static final int LAYOUT_BOTTOMSHEETCONSENT = 3;
    private static final int LAYOUT_BOTTOMSHEETENHANCERPREMIUM = 4;
    private static final int LAYOUT_BOTTOMSHEETFILTERPREMIUM = 5;
    private static final int LAYOUT_BOTTOMSHEETHOMEFEATURES = 6;
    private static final int LAYOUT_BOTTOMSHEETNOINTERNET = 7;
    private static final int LAYOUT_BOTTOMSHEETPROJECTDELETE = 8;
    private static final int LAYOUT_BOTTOMSHEETPROJECTDETAIL = 9;
    private static final int LAYOUT_BOTTOMSHEETSAVE = 10;
    private static final int LAYOUT_BOTTOMSHEETTEMPLATEPREMIUMSS = 11;
    private static final int LAYOUT_DIALOGDISCARD = 12;
    private static final int LAYOUT_DIALOGIMAGE = 13;
    private static final int LAYOUT_DIALOGLOADINGADS = 14;
    private static final int LAYOUT_DIALOGPROGRESS = 15;
    private static final int LAYOUT_DIALOGTEXTBOX = 16;
    /**
     * Constant names follow the layout file names, not the binding classes. LAYOUT_FRAGMENTCAMERA
     * (17) is reached from R.layout.fragment_camera but ends in a CameraBinding, so trace a case
     * by its layout name rather than its class name.
     */
    private static final int LAYOUT_FRAGMENTCAMERA = 17;
    private static final int LAYOUT_FRAGMENTCAMERASAVE = 18;
    private static final int LAYOUT_FRAGMENTCARTOON = 19;
    private static final int LAYOUT_FRAGMENTCARTOONRESULT = 20;
    private static final int LAYOUT_FRAGMENTCOLLAGE = 21;
    private static final int LAYOUT_FRAGMENTCOLLAGEDRAW = 22;
    private static final int LAYOUT_FRAGMENTCOLLAGELAYOUT = 23;
    /**
     * 24 pairs fragment_collage_pick_color with ColorPickBinding, another case whose class name
     * does not echo its layout.
     */
    private static final int LAYOUT_FRAGMENTCOLLAGEPICKCOLOR = 24;
    private static final int LAYOUT_FRAGMENTCOLLAGESTICKER = 25;
    private static final int LAYOUT_FRAGMENTCOLLAGETEXT = 26;
    private static final int LAYOUT_FRAGMENTCOLORPOP = 27;
    private static final int LAYOUT_FRAGMENTCOLORPOPRESULT = 28;
    private static final int LAYOUT_FRAGMENTEDIT = 29;
    private static final int LAYOUT_FRAGMENTEDITADJUSTMENTS = 30;
    private static final int LAYOUT_FRAGMENTEDITBACKGROUND = 31;
    private static final int LAYOUT_FRAGMENTEDITCROP = 32;
    private static final int LAYOUT_FRAGMENTEDITDRAW = 33;
    private static final int LAYOUT_FRAGMENTEDITEFFECTS = 34;
    private static final int LAYOUT_FRAGMENTEDITSTICKERS = 35;
    private static final int LAYOUT_FRAGMENTEDITTEXT = 36;
    private static final int LAYOUT_FRAGMENTENHANCE = 37;
    private static final int LAYOUT_FRAGMENTENHANCERESULT = 38;
    private static final int LAYOUT_FRAGMENTEXIT = 39;
    private static final int LAYOUT_FRAGMENTEXPLOREIMAGE = 40;
    private static final int LAYOUT_FRAGMENTFEEDBACK = 41;
    private static final int LAYOUT_FRAGMENTFILTERS = 42;
    private static final int LAYOUT_FRAGMENTGALLERYCARTOON = 43;
    private static final int LAYOUT_FRAGMENTGALLERYCOLORPOP = 44;
    private static final int LAYOUT_FRAGMENTGALLERYENHANCER = 45;
    private static final int LAYOUT_FRAGMENTINAPPLANGUAGE = 46;
    private static final int LAYOUT_FRAGMENTPICTURES = 47;
    private static final int LAYOUT_FRAGMENTSELECTPICTURES = 48;
    private static final int LAYOUT_FRAGMENTSHARE = 49;
    private static final int LAYOUT_FRAGMENTSUBSCRIBED = 50;
    /**
     * 51 is the one case whose binding class is imported from this app's own databinding
     * subpackage. The other binding classes come from the other imported packages.
     */
    private static final int LAYOUT_ITEMENLISTTEMPLATE = 51;
    private static final int LAYOUT_ITEMFEEDBACK = 52;
    private static final int LAYOUT_ITEMINAPPLANGUAGE = 53;
    private static final int LAYOUT_ITEMMENUOLD = 54;
    private static final int LAYOUT_ITEMNATIVEAD = 55;
    /**
     * 56 has no binding class of its own. Its case builds a DialogLoadingAdsBinding with a first
     * argument of 1, where 14 passes 0 to the same constructor, so that class serves two layouts.
     */
    private static final int LAYOUT_ITEMTERMSCONDITIONS = 56;
    private static final int LAYOUT_LISTITEMCAMERAFILTER = 57;
    private static final int LAYOUT_LISTITEMCOLLAGELAYOUT = 58;
    private static final int LAYOUT_LISTITEMCOLOR = 59;
    private static final int LAYOUT_LISTITEMEDITBACKGROUND = 60;
    private static final int LAYOUT_LISTITEMFONT = 61;
    private static final int LAYOUT_LISTITEMHOMESLIDER = 62;
    private static final int LAYOUT_LISTITEMPICTURE = 63;
    private static final int LAYOUT_LISTITEMRECYCLERVIEWHORIZONTAL = 64;
    private static final int LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALEDIT = 65;
    private static final int LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALFILTER = 66;
    /**
     * 67 likewise reuses ListItemCameraFilterBinding, passing 1 where 57 passes 0.
     */
    private static final int LAYOUT_LISTITEMRECYCLERVIEWVERTICAL = 67;
    private static final int LAYOUT_LISTITEMSELECTEDPICTURE = 68;
    private static final int LAYOUT_LISTITEMSTICKER = 69;
    private static final int LAYOUT_RECYCLERVIEWHORIZONTAL = 70;
    private static final int LAYOUT_RECYCLERVIEWHORIZONTALEDIT = 71;
    private static final int LAYOUT_RECYCLERVIEWVERTICAL = 72;
    private static final int LAYOUT_STUBFEEDBACK = 73;
    /**
     * 74 is the only case whose binding constructor takes three arguments: the view, then 0 and
     * null.
     */
    private static final int LAYOUT_STUBSETTINGS = 74;
    private static final int LAYOUT_VIEWEDITPERSPECTIVE = 75;
    private static final int LAYOUT_VIEWFILTER = 76;
    private static final int LAYOUT_VIEWFILTERADJUSTMENTS = 77;

    /**
     * Sized for the 77 puts below, so the array does not regrow while the class initialises.
     * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the
     * puts does not affect lookups. Public and static, so code outside this class reads this same
     * single table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(77);

    static {
        // Runs once when the class is initialised, before any instance can call getDataBinder, so
        // lookups never see a half-filled table. For example, after this block
        // layoutIds.get(R.layout.bottom_sheet_cartoon_premium) is 1, and any id not put here reads
        // back as 0.
        layoutIds.put(R.layout.bottom_sheet_cartoon_premium, LAYOUT_BOTTOMSHEETCARTOONPREMIUM);
        layoutIds.put(R.layout.bottom_sheet_color_pop_premium, LAYOUT_BOTTOMSHEETCOLORPOPPREMIUM);
        layoutIds.put(R.layout.bottom_sheet_consent, LAYOUT_BOTTOMSHEETCONSENT);
        layoutIds.put(R.layout.bottom_sheet_enhancer_premium, LAYOUT_BOTTOMSHEETENHANCERPREMIUM);
        layoutIds.put(R.layout.bottom_sheet_filter_premium, LAYOUT_BOTTOMSHEETFILTERPREMIUM);
        layoutIds.put(R.layout.bottom_sheet_home_features, LAYOUT_BOTTOMSHEETHOMEFEATURES);
        layoutIds.put(R.layout.bottom_sheet_no_internet, LAYOUT_BOTTOMSHEETNOINTERNET);
        layoutIds.put(R.layout.bottom_sheet_project_delete, LAYOUT_BOTTOMSHEETPROJECTDELETE);
        layoutIds.put(R.layout.bottom_sheet_project_detail, LAYOUT_BOTTOMSHEETPROJECTDETAIL);
        layoutIds.put(R.layout.bottom_sheet_save, LAYOUT_BOTTOMSHEETSAVE);
        layoutIds.put(R.layout.bottom_sheet_template_premiumss, LAYOUT_BOTTOMSHEETTEMPLATEPREMIUMSS);
        layoutIds.put(R.layout.dialog_discard, LAYOUT_DIALOGDISCARD);
        layoutIds.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
        layoutIds.put(R.layout.dialog_loading_ads, LAYOUT_DIALOGLOADINGADS);
        layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        // dialog_text_box maps to 16, and its case goes through the static bind factory of
        // DialogTextBoxBinding rather than a constructor.
        layoutIds.put(R.layout.dialog_text_box, LAYOUT_DIALOGTEXTBOX);
        layoutIds.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
        layoutIds.put(R.layout.fragment_camera_save, LAYOUT_FRAGMENTCAMERASAVE);
        layoutIds.put(R.layout.fragment_cartoon, LAYOUT_FRAGMENTCARTOON);
        layoutIds.put(R.layout.fragment_cartoon_result, LAYOUT_FRAGMENTCARTOONRESULT);
        layoutIds.put(R.layout.fragment_collage, LAYOUT_FRAGMENTCOLLAGE);
        layoutIds.put(R.layout.fragment_collage_draw, LAYOUT_FRAGMENTCOLLAGEDRAW);
        layoutIds.put(R.layout.fragment_collage_layout, LAYOUT_FRAGMENTCOLLAGELAYOUT);
        layoutIds.put(R.layout.fragment_collage_pick_color, LAYOUT_FRAGMENTCOLLAGEPICKCOLOR);
        layoutIds.put(R.layout.fragment_collage_sticker, LAYOUT_FRAGMENTCOLLAGESTICKER);
        layoutIds.put(R.layout.fragment_collage_text, LAYOUT_FRAGMENTCOLLAGETEXT);
        layoutIds.put(R.layout.fragment_color_pop, LAYOUT_FRAGMENTCOLORPOP);
        layoutIds.put(R.layout.fragment_color_pop_result, LAYOUT_FRAGMENTCOLORPOPRESULT);
        layoutIds.put(R.layout.fragment_edit, LAYOUT_FRAGMENTEDIT);
        layoutIds.put(R.layout.fragment_edit_adjustments, LAYOUT_FRAGMENTEDITADJUSTMENTS);
        layoutIds.put(R.layout.fragment_edit_background, LAYOUT_FRAGMENTEDITBACKGROUND);
        layoutIds.put(R.layout.fragment_edit_crop, LAYOUT_FRAGMENTEDITCROP);
        layoutIds.put(R.layout.fragment_edit_draw, LAYOUT_FRAGMENTEDITDRAW);
        layoutIds.put(R.layout.fragment_edit_effects, LAYOUT_FRAGMENTEDITEFFECTS);
        layoutIds.put(R.layout.fragment_edit_stickers, LAYOUT_FRAGMENTEDITSTICKERS);
        layoutIds.put(R.layout.fragment_edit_text, LAYOUT_FRAGMENTEDITTEXT);
        layoutIds.put(R.layout.fragment_enhance, LAYOUT_FRAGMENTENHANCE);
        layoutIds.put(R.layout.fragment_enhance_result, LAYOUT_FRAGMENTENHANCERESULT);
        layoutIds.put(R.layout.fragment_exit, LAYOUT_FRAGMENTEXIT);
        layoutIds.put(R.layout.fragment_explore_image, LAYOUT_FRAGMENTEXPLOREIMAGE);
        layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        layoutIds.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
        layoutIds.put(R.layout.fragment_gallery_cartoon, LAYOUT_FRAGMENTGALLERYCARTOON);
        layoutIds.put(R.layout.fragment_gallery_color_pop, LAYOUT_FRAGMENTGALLERYCOLORPOP);
        layoutIds.put(R.layout.fragment_gallery_enhancer, LAYOUT_FRAGMENTGALLERYENHANCER);
        layoutIds.put(R.layout.fragment_in_app_language, LAYOUT_FRAGMENTINAPPLANGUAGE);
        layoutIds.put(R.layout.fragment_pictures, LAYOUT_FRAGMENTPICTURES);
        layoutIds.put(R.layout.fragment_select_pictures, LAYOUT_FRAGMENTSELECTPICTURES);
        layoutIds.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
        layoutIds.put(R.layout.fragment_subscribed, LAYOUT_FRAGMENTSUBSCRIBED);
        layoutIds.put(R.layout.item_enlist_template, LAYOUT_ITEMENLISTTEMPLATE);
        layoutIds.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
        layoutIds.put(R.layout.item_in_app_language, LAYOUT_ITEMINAPPLANGUAGE);
        layoutIds.put(R.layout.item_menu_old, LAYOUT_ITEMMENUOLD);
        layoutIds.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
        // item_terms_conditions (56) and dialog_loading_ads (14) both end in the same binding
        // class. Both entries are still needed, because each resource id is looked up on its own
        // and an id without a put reads as 0.
        layoutIds.put(R.layout.item_terms_conditions, LAYOUT_ITEMTERMSCONDITIONS);
        layoutIds.put(R.layout.list_item_camera_filter, LAYOUT_LISTITEMCAMERAFILTER);
        layoutIds.put(R.layout.list_item_collage_layout, LAYOUT_LISTITEMCOLLAGELAYOUT);
        layoutIds.put(R.layout.list_item_color, LAYOUT_LISTITEMCOLOR);
        layoutIds.put(R.layout.list_item_edit_background, LAYOUT_LISTITEMEDITBACKGROUND);
        layoutIds.put(R.layout.list_item_font, LAYOUT_LISTITEMFONT);
        layoutIds.put(R.layout.list_item_home_slider, LAYOUT_LISTITEMHOMESLIDER);
        layoutIds.put(R.layout.list_item_picture, LAYOUT_LISTITEMPICTURE);
        layoutIds.put(R.layout.list_item_recycler_view_horizontal, LAYOUT_LISTITEMRECYCLERVIEWHORIZONTAL);
        layoutIds.put(R.layout.list_item_recycler_view_horizontal_edit, LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALEDIT);
        layoutIds.put(R.layout.list_item_recycler_view_horizontal_filter, LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALFILTER);
        // list_item_recycler_view_vertical (67) and list_item_camera_filter (57) likewise share
        // ListItemCameraFilterBinding, told apart only by the integer passed to its constructor.
        layoutIds.put(R.layout.list_item_recycler_view_vertical, LAYOUT_LISTITEMRECYCLERVIEWVERTICAL);
        layoutIds.put(R.layout.list_item_selected_picture, LAYOUT_LISTITEMSELECTEDPICTURE);
        layoutIds.put(R.layout.list_item_sticker, LAYOUT_LISTITEMSTICKER);
        layoutIds.put(R.layout.recycler_view_horizontal, LAYOUT_RECYCLERVIEWHORIZONTAL);
        layoutIds.put(R.layout.recycler_view_horizontal_edit, LAYOUT_RECYCLERVIEWHORIZONTALEDIT);
        layoutIds.put(R.layout.recycler_view_vertical, LAYOUT_RECYCLERVIEWVERTICAL);
        layoutIds.put(R.layout.stub_feedback, LAYOUT_STUBFEEDBACK);
        layoutIds.put(R.layout.stub_settings, LAYOUT_STUBSETTINGS);
        layoutIds.put(R.layout.view_edit_perspective, LAYOUT_VIEWEDITPERSPECTIVE);
        layoutIds.put(R.layout.view_filter, LAYOUT_VIEWFILTER);
        // With this put the table holds 77 entries, matching the capacity above. More layouts only
        // cost a resize of the array, not a failure.
        layoutIds.put(R.layout.view_filter_adjustments, LAYOUT_VIEWFILTERADJUSTMENTS);
    }

    /**
     * Returns a new empty ArrayList on each call, so a caller that adds to the list changes
     * nothing seen by later calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The data-binding adapters library's mapper (androidx.databinding.library.baseAdapters),
        // which maps no layout of the app, is not in the build: no mapper is added.
        return new ArrayList<>();
    }

    /**
     * The result comes from two lookups: layoutIds turns the resource id into a local constant,
     * and the switch checks the root view's tag before building the binding. For example,
     * R.layout.fragment_share reads back 49. With the tag "layout/fragment_share_0" a new
     * FragmentShareBinding wraps the view; with any other non-null tag an IllegalArgumentException
     * names the tag it received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get falls back to 0 for an absent key. Since no constant is 0, a result
        // of 0 means the id is not one of the layouts this table knows.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only known ids touch the view, so an unknown id returns null without calling getTag,
        // even when the view passed in is null.
        if (localizedLayoutId > 0) {
            // The tag is read once and compared with equals against a fixed String. A tag of
            // another type, such as an Integer, never equals it and so raises inside the case.
            final Object tag = view.getTag();
            // A root without a plain tag cannot be matched to any case.
            if (tag == null) {
                // This is an unchecked RuntimeException, not the IllegalArgumentException used for
                // a wrong tag, so a missing tag and a wrong tag can be told apart by exception
                // type. Either way no binding is built.
                throw new RuntimeException("view must have a tag");
            }
            // layoutIds holds only values 1 to 77, and each has a label here, so a positive value
            // read from the table always lands in some case. No default branch is needed.
            switch (localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETCARTOONPREMIUM: {
                    // The tag must equal this exact string. Any other value, including a tag
                    // naming a different layout, raises rather than giving a binding of the wrong
                    // type. The same rule holds in every case below.
                    if ("layout/bottom_sheet_cartoon_premium_0".equals(tag)) {
                        // The binding class word order differs from the layout name. The
                        // constructor receives the root view that getTag was just read from.
                        return new CartoonPremiumBottomSheetBinding(view);
                    } else {
                        // Thrown for a tag that is present but wrong. The message concatenates the
                        // tag, which calls its toString, so a non-String tag shows its own text in
                        // the message.
                        throw new IllegalArgumentException("The tag for bottom_sheet_cartoon_premium is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETCOLORPOPPREMIUM: {
                    if ("layout/bottom_sheet_color_pop_premium_0".equals(tag)) {
                        return new ColorPopPremiumBottomSheetBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_color_pop_premium is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETCONSENT: {
                    if ("layout/bottom_sheet_consent_0".equals(tag)) {
                        return new BottomSheetConsentBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_consent is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETENHANCERPREMIUM: {
                    if ("layout/bottom_sheet_enhancer_premium_0".equals(tag)) {
                        return new EnhancerPremiumBottomSheetBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_enhancer_premium is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETFILTERPREMIUM: {
                    if ("layout/bottom_sheet_filter_premium_0".equals(tag)) {
                        return new FilterPremiumBottomSheetBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_filter_premium is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETHOMEFEATURES: {
                    if ("layout/bottom_sheet_home_features_0".equals(tag)) {
                        return new BottomSheetHomeFeaturesBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_home_features is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETNOINTERNET: {
                    if ("layout/bottom_sheet_no_internet_0".equals(tag)) {
                        return new BottomSheetNoInternetBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_no_internet is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETPROJECTDELETE: {
                    if ("layout/bottom_sheet_project_delete_0".equals(tag)) {
                        // bottom_sheet_project_delete (8) and bottom_sheet_project_detail (9)
                        // differ by one word. A detail tag arriving under id 8 raises here; it
                        // never builds the other binding.
                        return new ProjectDeleteBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_project_delete is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETPROJECTDETAIL: {
                    if ("layout/bottom_sheet_project_detail_0".equals(tag)) {
                        return new ProjectDetailBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_project_detail is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETSAVE: {
                    if ("layout/bottom_sheet_save_0".equals(tag)) {
                        return new BottomSheetSaveBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_save is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_BOTTOMSHEETTEMPLATEPREMIUMSS: {
                    if ("layout/bottom_sheet_template_premiumss_0".equals(tag)) {
                        // The doubled s in premiumss is part of the layout name. equals compares
                        // character by character, so the tag must carry it exactly.
                        return new BottomSheetTemplatePremiumssBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for bottom_sheet_template_premiumss is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_DIALOGDISCARD: {
                    if ("layout/dialog_discard_0".equals(tag)) {
                        // Built through the class's static bind method rather than a constructor.
                        // The return type of getDataBinder requires the value to be a
                        // ViewDataBinding for this line to compile.
                        return DialogDiscardBinding.bind(view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_discard is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_DIALOGIMAGE: {
                    if ("layout/dialog_image_0".equals(tag)) {
                        return new DialogImageBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_DIALOGLOADINGADS: {
                    if ("layout/dialog_loading_ads_0".equals(tag)) {
                        // The only difference between this call and the item_terms_conditions case
                        // is the first argument: 0 here, 1 there.
                        return new DialogLoadingAdsBinding(0, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_loading_ads is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new DialogProgressBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_DIALOGTEXTBOX: {
                    if ("layout/dialog_text_box_0".equals(tag)) {
                        return DialogTextBoxBinding.bind(view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_text_box is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCAMERA: {
                    if ("layout/fragment_camera_0".equals(tag)) {
                        // fragment_camera gives CameraBinding and fragment_camera_save (18) gives
                        // CameraSaveBinding. The FRAGMENT part of the constant does not carry into
                        // either class name.
                        return new CameraBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCAMERASAVE: {
                    if ("layout/fragment_camera_save_0".equals(tag)) {
                        return new CameraSaveBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_camera_save is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCARTOON: {
                    if ("layout/fragment_cartoon_0".equals(tag)) {
                        return new FragmentCartoonBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_cartoon is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCARTOONRESULT: {
                    if ("layout/fragment_cartoon_result_0".equals(tag)) {
                        return new FragmentCartoonResultBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_cartoon_result is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLLAGE: {
                    if ("layout/fragment_collage_0".equals(tag)) {
                        // fragment_collage (21) gives CollageBinding. Its siblings 22, 25 and 26
                        // follow the same Collage pattern, while 23 gives
                        // FragmentCollageLayoutBinding and 24 gives ColorPickBinding.
                        return new CollageBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_collage is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLLAGEDRAW: {
                    if ("layout/fragment_collage_draw_0".equals(tag)) {
                        return new CollageDrawBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_collage_draw is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLLAGELAYOUT: {
                    if ("layout/fragment_collage_layout_0".equals(tag)) {
                        return new FragmentCollageLayoutBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_collage_layout is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLLAGEPICKCOLOR: {
                    if ("layout/fragment_collage_pick_color_0".equals(tag)) {
                        return new ColorPickBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_collage_pick_color is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLLAGESTICKER: {
                    if ("layout/fragment_collage_sticker_0".equals(tag)) {
                        return new CollageStickerBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_collage_sticker is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLLAGETEXT: {
                    if ("layout/fragment_collage_text_0".equals(tag)) {
                        return new CollageTextBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_collage_text is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLORPOP: {
                    if ("layout/fragment_color_pop_0".equals(tag)) {
                        return new ColorPopBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_color_pop is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTCOLORPOPRESULT: {
                    if ("layout/fragment_color_pop_result_0".equals(tag)) {
                        return new ColorPopResultBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_color_pop_result is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDIT: {
                    if ("layout/fragment_edit_0".equals(tag)) {
                        // fragment_edit (29) heads the group 29 to 36. Each case in that group
                        // builds a class named Fragment plus the layout's words, such as
                        // FragmentEditCropBinding for 32.
                        return new FragmentEditBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITADJUSTMENTS: {
                    if ("layout/fragment_edit_adjustments_0".equals(tag)) {
                        return new FragmentEditAdjustmentsBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_adjustments is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITBACKGROUND: {
                    if ("layout/fragment_edit_background_0".equals(tag)) {
                        return new FragmentEditBackgroundBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_background is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITCROP: {
                    if ("layout/fragment_edit_crop_0".equals(tag)) {
                        return new FragmentEditCropBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_crop is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITDRAW: {
                    if ("layout/fragment_edit_draw_0".equals(tag)) {
                        return new FragmentEditDrawBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_draw is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITEFFECTS: {
                    if ("layout/fragment_edit_effects_0".equals(tag)) {
                        return new FragmentEditEffectsBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_effects is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITSTICKERS: {
                    if ("layout/fragment_edit_stickers_0".equals(tag)) {
                        return new FragmentEditStickersBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_stickers is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEDITTEXT: {
                    if ("layout/fragment_edit_text_0".equals(tag)) {
                        return new FragmentEditTextBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_edit_text is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTENHANCE: {
                    if ("layout/fragment_enhance_0".equals(tag)) {
                        return new FragmentEnhanceBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_enhance is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTENHANCERESULT: {
                    if ("layout/fragment_enhance_result_0".equals(tag)) {
                        return new FragmentEnhanceResultBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_enhance_result is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEXIT: {
                    if ("layout/fragment_exit_0".equals(tag)) {
                        return new FragmentExitBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_exit is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTEXPLOREIMAGE: {
                    if ("layout/fragment_explore_image_0".equals(tag)) {
                        return new FragmentExploreImageBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_explore_image is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTFEEDBACK: {
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        // fragment_feedback (41), item_feedback (52) and stub_feedback (73) each
                        // map to a different binding class. A root tagged with one of the other
                        // two feedback names raises here.
                        return new FragmentFeedbackBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTFILTERS: {
                    if ("layout/fragment_filters_0".equals(tag)) {
                        return new FragmentFiltersBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTGALLERYCARTOON: {
                    if ("layout/fragment_gallery_cartoon_0".equals(tag)) {
                        return new FragmentGalleryCartoonBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_gallery_cartoon is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTGALLERYCOLORPOP: {
                    if ("layout/fragment_gallery_color_pop_0".equals(tag)) {
                        return new FragmentGalleryColorPopBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_gallery_color_pop is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTGALLERYENHANCER: {
                    if ("layout/fragment_gallery_enhancer_0".equals(tag)) {
                        return new FragmentGalleryEnhancerBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_gallery_enhancer is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTINAPPLANGUAGE: {
                    if ("layout/fragment_in_app_language_0".equals(tag)) {
                        // fragment_in_app_language (46) gives InAppLanguageBinding, while
                        // item_in_app_language (53) gives ItemInAppLanguageBinding. Under id 46, a
                        // root tagged "layout/item_in_app_language_0" fails this equals and
                        // raises, so the item layout never comes back as InAppLanguageBinding.
                        return new InAppLanguageBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_in_app_language is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTPICTURES: {
                    if ("layout/fragment_pictures_0".equals(tag)) {
                        // fragment_pictures (47) gives PicturesBinding, while
                        // fragment_select_pictures (48) keeps the Fragment prefix in
                        // FragmentSelectPicturesBinding.
                        return new PicturesBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_pictures is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTSELECTPICTURES: {
                    if ("layout/fragment_select_pictures_0".equals(tag)) {
                        return new FragmentSelectPicturesBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_select_pictures is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTSHARE: {
                    if ("layout/fragment_share_0".equals(tag)) {
                        return new FragmentShareBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_FRAGMENTSUBSCRIBED: {
                    if ("layout/fragment_subscribed_0".equals(tag)) {
                        return new FragmentSubscribedBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for fragment_subscribed is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_ITEMENLISTTEMPLATE: {
                    if ("layout/item_enlist_template_0".equals(tag)) {
                        return new ItemEnlistTemplateBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for item_enlist_template is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_ITEMFEEDBACK: {
                    if ("layout/item_feedback_0".equals(tag)) {
                        return new ItemFeedbackBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_ITEMINAPPLANGUAGE: {
                    if ("layout/item_in_app_language_0".equals(tag)) {
                        return new ItemInAppLanguageBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for item_in_app_language is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_ITEMMENUOLD: {
                    if ("layout/item_menu_old_0".equals(tag)) {
                        return new ItemMenuOldBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for item_menu_old is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_ITEMNATIVEAD: {
                    if ("layout/item_native_ad_0".equals(tag)) {
                        return new ItemNativeAdBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_ITEMTERMSCONDITIONS: {
                    if ("layout/item_terms_conditions_0".equals(tag)) {
                        // Same class as the dialog_loading_ads case, with 1 in place of 0. The
                        // error message below still names item_terms_conditions, so a failure
                        // names the layout, not the class.
                        return new DialogLoadingAdsBinding(1, view);
                    } else {
                        throw new IllegalArgumentException("The tag for item_terms_conditions is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMCAMERAFILTER: {
                    if ("layout/list_item_camera_filter_0".equals(tag)) {
                        // list_item_camera_filter passes 0. The list_item_recycler_view_vertical
                        // case passes 1 to this same constructor.
                        return new ListItemCameraFilterBinding(0, view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_camera_filter is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMCOLLAGELAYOUT: {
                    if ("layout/list_item_collage_layout_0".equals(tag)) {
                        return new ListItemCollageLayoutBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_collage_layout is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMCOLOR: {
                    if ("layout/list_item_color_0".equals(tag)) {
                        return new ListItemColorBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_color is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMEDITBACKGROUND: {
                    if ("layout/list_item_edit_background_0".equals(tag)) {
                        return new ListItemEditBackgroundBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_edit_background is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMFONT: {
                    if ("layout/list_item_font_0".equals(tag)) {
                        return new ListItemFontBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_font is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMHOMESLIDER: {
                    if ("layout/list_item_home_slider_0".equals(tag)) {
                        return new ListItemHomeSliderBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_home_slider is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMPICTURE: {
                    if ("layout/list_item_picture_0".equals(tag)) {
                        return new ListItemPictureBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_picture is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWHORIZONTAL: {
                    if ("layout/list_item_recycler_view_horizontal_0".equals(tag)) {
                        return new ListItemRecyclerViewHorizontalBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_recycler_view_horizontal is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALEDIT: {
                    if ("layout/list_item_recycler_view_horizontal_edit_0".equals(tag)) {
                        return new ListItemRecyclerViewHorizontalEditBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_recycler_view_horizontal_edit is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALFILTER: {
                    if ("layout/list_item_recycler_view_horizontal_filter_0".equals(tag)) {
                        return new ListItemRecyclerViewHorizontalFilterBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_recycler_view_horizontal_filter is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWVERTICAL: {
                    if ("layout/list_item_recycler_view_vertical_0".equals(tag)) {
                        // Built from ListItemCameraFilterBinding, not a class named after this
                        // layout, with 1 as the first argument against 0 in the
                        // list_item_camera_filter case.
                        return new ListItemCameraFilterBinding(1, view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_recycler_view_vertical is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMSELECTEDPICTURE: {
                    if ("layout/list_item_selected_picture_0".equals(tag)) {
                        return new ListItemSelectedPictureBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_selected_picture is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_LISTITEMSTICKER: {
                    if ("layout/list_item_sticker_0".equals(tag)) {
                        return new ListItemStickerBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for list_item_sticker is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_RECYCLERVIEWHORIZONTAL: {
                    if ("layout/recycler_view_horizontal_0".equals(tag)) {
                        // recycler_view_horizontal goes through static bind, while
                        // recycler_view_horizontal_edit (71) and recycler_view_vertical (72) call
                        // constructors.
                        return RecyclerViewHorizontalBinding.bind(view);
                    } else {
                        throw new IllegalArgumentException("The tag for recycler_view_horizontal is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_RECYCLERVIEWHORIZONTALEDIT: {
                    if ("layout/recycler_view_horizontal_edit_0".equals(tag)) {
                        return new RecyclerViewHorizontalEditBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for recycler_view_horizontal_edit is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_RECYCLERVIEWVERTICAL: {
                    if ("layout/recycler_view_vertical_0".equals(tag)) {
                        return new RecyclerViewVerticalBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for recycler_view_vertical is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_STUBFEEDBACK: {
                    if ("layout/stub_feedback_0".equals(tag)) {
                        return new StubFeedbackBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for stub_feedback is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_STUBSETTINGS: {
                    if ("layout/stub_settings_0".equals(tag)) {
                        // The only three-argument construction: the root view, then 0 and null.
                        // The class, SettingsBinding, drops the stub part of stub_settings.
                        return new SettingsBinding(view, 0, null);
                    } else {
                        throw new IllegalArgumentException("The tag for stub_settings is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_VIEWEDITPERSPECTIVE: {
                    if ("layout/view_edit_perspective_0".equals(tag)) {
                        return new ViewEditPerspectiveBinding(view);
                    } else {
                        throw new IllegalArgumentException("The tag for view_edit_perspective is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_VIEWFILTER: {
                    if ("layout/view_filter_0".equals(tag)) {
                        // view_filter and view_filter_adjustments, the last case, both use static
                        // bind. Counting dialog_discard, dialog_text_box and
                        // recycler_view_horizontal, five cases use bind instead of new.
                        return ViewFilterBinding.bind(view);
                    } else {
                        throw new IllegalArgumentException("The tag for view_filter is invalid. Received: " + tag);
                    }
                }
                case  LAYOUT_VIEWFILTERADJUSTMENTS: {
                    if ("layout/view_filter_adjustments_0".equals(tag)) {
                        // This case handles the highest constant, 77. No label exists for larger
                        // values, and layoutIds cannot produce them.
                        return ViewFilterAdjustmentsBinding.bind(view);
                    } else {
                        throw new IllegalArgumentException("The tag for view_filter_adjustments is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. Every constant from 1 to 77 has a
        // case above, and each case returns or raises.
        return null;
    }

    /**
     * Used for layouts inflated with several root views. It checks only that the first view has a
     * tag when the id is known, and returns null for every input that does not throw, so callers
     * get no binding from this overload. For example, an empty array with a known id skips the
     * check and returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // The length is tested first and && stops there, so views[0] is never read from an empty
        // array.
        if (views.length != 0 && localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            // Only the first view's tag is inspected; the other views in the array are not read.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Works in the opposite direction to layoutIds. Given a root tag string like those compared in
     * getDataBinder, it looks the tag up in LayoutPathMap.layoutPaths and returns the layout id
     * stored there.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The value is cast to Integer, so the map must hold Integer values for its tags. A value
        // of another type raises ClassCastException on this line.
        Integer returnval = (Integer) LayoutPathMap.layoutPaths.get(tag);
        // A tag missing from the map gives null, which becomes 0. Android resource ids are never
        // 0, so 0 reads as no layout. Unboxing happens only on the non-null branch, so a missing
        // tag cannot cause a NullPointerException here.
        int tmpVal = returnval == null ? 0 : returnval;
        return tmpVal;
    }

    /**
     * localId is not read. Any value, valid or not, yields null, so callers cannot tell a known id
     * from an unknown one through this method.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // No layout of the app declares a variable, so there are no BR ids to name.
        return null;
    }
}
