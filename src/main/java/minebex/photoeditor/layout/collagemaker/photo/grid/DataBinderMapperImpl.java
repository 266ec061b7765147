package minebex.photoeditor.layout.collagemaker.photo.grid;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.ortiz.touchview.TouchImageView;

import dev.dalrivia.wheel.StraightenWheelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomSheetProjectDetailBinding;
import unnamed.ItemNativeAdBinding;
import unnamed.FragmentCartoonResultBinding;
import unnamed.DialogImageBinding;
import unnamed.BottomSheetSaveBinding;
import unnamed.FragmentFeedbackBinding;
import unnamed.DialogLoadingAdsBinding;
import unnamed.HashUtils;
import unnamed.FragmentEnhanceBinding;
import unnamed.DialogProgressBinding;
import unnamed.AdjustmentsBinding;
import unnamed.BottomSheetTemplatePremiumssBinding;
import unnamed.BindingUtils;
import unnamed.CollageTextBinding;
import unnamed.FragmentSelectPicturesBinding;
import unnamed.FragmentCollageBinding;
import unnamed.FragmentGalleryEnhancerBinding;
import unnamed.StubFeedbackBinding;
import unnamed.BottomSheetCartoonPremiumBinding;
import unnamed.SettingsBinding;
import unnamed.ListItemCameraFilterBinding;
import unnamed.BackgroundBinding;
import unnamed.FragmentPicturesBinding;
import unnamed.BottomSheetColorPopPremiumBinding;
import unnamed.ListItemCollageLayoutBinding;
import unnamed.ColorPopBinding;
import unnamed.FragmentEnhanceResultBinding;
import unnamed.FiltersBinding;
import unnamed.DialogTextBoxBinding;
import unnamed.ListItemColorBinding;
import unnamed.EditBinding;
import unnamed.BottomSheetConsentBinding;
import unnamed.ListItemEditBackgroundBinding;
import unnamed.CameraBinding;
import unnamed.FragmentCollageDrawBinding;
import unnamed.ItemEnlistTemplateBinding;
import unnamed.ListItemFontBinding;
import unnamed.FragmentEditCropBinding;
import unnamed.ItemFeedbackBinding;
import unnamed.ListItemHomeSliderBinding;
import unnamed.np0;
import unnamed.DialogDiscardBinding;
import unnamed.ListItemPictureBinding;
import unnamed.FragmentShareBinding;
import unnamed.LayoutPathMap;
import unnamed.p74;
import unnamed.ListItemRecyclerViewHorizontalBinding;
import unnamed.ColorPopResultBinding;
import unnamed.RecyclerBrushEditBinding;
import unnamed.RecyclerViewHorizontalBinding;
import unnamed.ListItemRecyclerViewHorizontalEditBinding;
import unnamed.FragmentCameraSaveBinding;
import unnamed.FragmentExitBinding;
import unnamed.BottomSheetEnhancerPremiumBinding;
import unnamed.RecyclerViewHorizontalEditBinding;
import unnamed.ListItemRecyclerViewHorizontalFilterBinding;
import unnamed.FragmentGalleryCartoonBinding;
import unnamed.InAppLanguageBinding;
import unnamed.RecyclerViewVerticalBinding;
import unnamed.ViewEditPerspectiveBinding;
import unnamed.ListItemSelectedPictureBinding;
import unnamed.EffectsBinding;
import unnamed.FragmentExploreImageBinding;
import unnamed.ListItemStickerBinding;
import unnamed.CollageToolbarHolder;
import unnamed.BottomSheetFilterPremiumBinding;
import unnamed.BoundsValidator;
import unnamed.FragmentCartoonBinding;
import unnamed.FragmentEditStickersBinding;
import unnamed.ItemInAppLanguageBinding;
import unnamed.ViewFilterAdjustmentsBinding;
import unnamed.BottomSheetHomeFeaturesBinding;
import unnamed.Logger3;
import unnamed.ViewFilterBinding;
import unnamed.FragmentCollagePickColorBinding;
import unnamed.FragmentSubscribedBinding;
import unnamed.BottomSheetNoInternetBinding;
import unnamed.ItemMenuOldBinding;
import unnamed.CollageStickerBinding;
import unnamed.FragmentEditTextBinding;
import unnamed.FragmentGalleryColorPopBinding;
import unnamed.BottomSheetProjectDeleteBinding;

/**
 * Maps layout resource ids to their binding objects. Each layout needs three matching pieces here:
 * a LAYOUT_ constant, a put into layoutIds, and a case in b that checks the root tag. Leaving out
 * any one of them makes b return null for that layout.
 */
public class DataBinderMapperImpl extends np0 {

    /**
     * The local ids are dense, 1-based switch labels and need not match the R.layout values. 0 is
     * reserved because it is what layoutIds.get returns for an absent key.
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
    private static final int LAYOUT_FRAGMENTCAMERA = 17;
    private static final int LAYOUT_FRAGMENTCAMERASAVE = 18;
    private static final int LAYOUT_FRAGMENTCARTOON = 19;
    private static final int LAYOUT_FRAGMENTCARTOONRESULT = 20;
    private static final int LAYOUT_FRAGMENTCOLLAGE = 21;
    private static final int LAYOUT_FRAGMENTCOLLAGEDRAW = 22;
    private static final int LAYOUT_FRAGMENTCOLLAGELAYOUT = 23;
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
    private static final int LAYOUT_ITEMENLISTTEMPLATE = 51;
    private static final int LAYOUT_ITEMFEEDBACK = 52;
    private static final int LAYOUT_ITEMINAPPLANGUAGE = 53;
    private static final int LAYOUT_ITEMMENUOLD = 54;
    private static final int LAYOUT_ITEMNATIVEAD = 55;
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
    private static final int LAYOUT_LISTITEMRECYCLERVIEWVERTICAL = 67;
    private static final int LAYOUT_LISTITEMSELECTEDPICTURE = 68;
    private static final int LAYOUT_LISTITEMSTICKER = 69;
    private static final int LAYOUT_RECYCLERVIEWHORIZONTAL = 70;
    private static final int LAYOUT_RECYCLERVIEWHORIZONTALEDIT = 71;
    private static final int LAYOUT_RECYCLERVIEWVERTICAL = 72;
    private static final int LAYOUT_STUBFEEDBACK = 73;
    private static final int LAYOUT_STUBSETTINGS = 74;
    private static final int LAYOUT_VIEWEDITPERSPECTIVE = 75;
    private static final int LAYOUT_VIEWFILTER = 76;
    private static final int LAYOUT_VIEWFILTERADJUSTMENTS = 77;

    /**
     * Capacity 77 matches the number of entries put below. It is only a sizing hint, so the array
     * still grows if a layout is added without changing it.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(77);

    static {
        // Keys are R.layout ids. A second put with the same key would replace the earlier local id
        // instead of adding an entry.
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
        layoutIds.put(R.layout.view_filter_adjustments, LAYOUT_VIEWFILTERADJUSTMENTS);
    }

    @Override
    public final List a() {
        // Capacity 1 matches the single mapper added.
        ArrayList result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final p74 b(int layoutId, View view) {
        // SparseIntArray.get returns 0 for a key that was never put. An unmapped layout id
        // therefore fails the > 0 test and falls through to the final return null. This is why
        // every LAYOUT_ constant starts at 1: none of them may be 0 or negative.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a plain tag cannot be matched to any case. If reject returns control
            // here, the caller gets null.
            if (tag == null) {
                BoundsValidator.reject("view must have a tag");
                return null;
            }
            p74 binding;
            switch (localizedLayoutId) {
                case  LAYOUT_BOTTOMSHEETCARTOONPREMIUM: {
                    // The tag must equal this exact string. Any other value, including a tag
                    // naming a different layout, is logged and yields null rather than a binding
                    // of the wrong type. The same rule holds in every case below.
                    if ("layout/bottom_sheet_cartoon_premium_0".equals(tag)) {
                        return new BottomSheetCartoonPremiumBinding(view);
                    } else {
                        // concat receives the tag first and the message second. Keep this argument
                        // order in every case so the log lines stay uniform.
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_cartoon_premium is invalid. Received: "));
                    }
                    // Assigning null and returning it gives the same result as the direct return
                    // null used in a few cases.
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETCOLORPOPPREMIUM: {
                    if ("layout/bottom_sheet_color_pop_premium_0".equals(tag)) {
                        return new BottomSheetColorPopPremiumBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_color_pop_premium is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETCONSENT: {
                    if ("layout/bottom_sheet_consent_0".equals(tag)) {
                        return new BottomSheetConsentBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_consent is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETENHANCERPREMIUM: {
                    if ("layout/bottom_sheet_enhancer_premium_0".equals(tag)) {
                        return new BottomSheetEnhancerPremiumBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_enhancer_premium is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETFILTERPREMIUM: {
                    if ("layout/bottom_sheet_filter_premium_0".equals(tag)) {
                        return new BottomSheetFilterPremiumBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_filter_premium is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETHOMEFEATURES: {
                    if ("layout/bottom_sheet_home_features_0".equals(tag)) {
                        return new BottomSheetHomeFeaturesBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_home_features is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETNOINTERNET: {
                    if ("layout/bottom_sheet_no_internet_0".equals(tag)) {
                        return new BottomSheetNoInternetBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_no_internet is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETPROJECTDELETE: {
                    if ("layout/bottom_sheet_project_delete_0".equals(tag)) {
                        return new BottomSheetProjectDeleteBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_project_delete is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETPROJECTDETAIL: {
                    if ("layout/bottom_sheet_project_detail_0".equals(tag)) {
                        return new BottomSheetProjectDetailBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_project_detail is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_BOTTOMSHEETSAVE: {
                    if ("layout/bottom_sheet_save_0".equals(tag)) {
                        return new BottomSheetSaveBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_save is invalid. Received: "));
                    }
                    return null;
                }
                case  LAYOUT_BOTTOMSHEETTEMPLATEPREMIUMSS: {
                    if ("layout/bottom_sheet_template_premiumss_0".equals(tag)) {
                        return new BottomSheetTemplatePremiumssBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for bottom_sheet_template_premiumss is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_DIALOGDISCARD: {
                    if ("layout/dialog_discard_0".equals(tag)) {
                        Object viewIds = DialogDiscardBinding.viewsWithIds;
                        // The indices read below run 0 to 4, one under the count 5 passed to g.
                        // Keep the count and the highest index in step when views are added to or
                        // removed from the layout. Each slot is cast to the type the layout puts
                        // there, so a changed view type without a changed cast throws
                        // ClassCastException.
                        Object[] bindings = p74.g(view, 5, null, DialogDiscardBinding.viewsWithIds);
                        MaterialButton buttonAt4 = (MaterialButton) bindings[4];
                        MaterialButton buttonAt3 = (MaterialButton) bindings[3];
                        MaterialTextView textAt2 = (MaterialTextView) bindings[2];
                        MaterialTextView textAt1 = (MaterialTextView) bindings[1];
                        DialogDiscardBinding discardBinding = new DialogDiscardBinding(null, view, buttonAt4, buttonAt3, textAt2, textAt1);
                        // -1L sets all 64 bits of dirtyFlags before j() is called. Slot 0 is the
                        // root, and only its plain tag is cleared next. The keyed tag under
                        // R.id.dataBinding is a separate slot that setTag(null) does not touch.
                        discardBinding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The binding is kept on the root under R.id.dataBinding, the key that
                        // DataBindingUtil.getBinding reads.
                        view.setTag(R.id.dataBinding, discardBinding);
                        // j() runs only after the binding is stored on the view and the root's
                        // plain tag is cleared.
                        discardBinding.j();
                        return discardBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for dialog_discard is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_DIALOGIMAGE: {
                    if ("layout/dialog_image_0".equals(tag)) {
                        Object viewIds = DialogImageBinding.viewsWithIds;
                        // The indices read run 0 to 7, one under the count 8. Slot 4 must be a
                        // Guideline, slot 2 a TouchImageView and slot 3 a ProgressBar, or the
                        // casts throw.
                        Object[] bindings = p74.g(view, 8, null, DialogImageBinding.viewsWithIds);
                        Guideline guideline = (Guideline) bindings[4];
                        ImageFilterView imageAt1 = (ImageFilterView) bindings[1];
                        MaterialTextView textAt6 = (MaterialTextView) bindings[6];
                        MaterialTextView textAt7 = (MaterialTextView) bindings[7];
                        MaterialTextView textAt5 = (MaterialTextView) bindings[5];
                        ProgressBar progressBar = (ProgressBar) bindings[3];
                        TouchImageView touchImage = (TouchImageView) bindings[2];
                        DialogImageBinding imageBinding = new DialogImageBinding(null, view, imageAt1, textAt6, textAt7, textAt5, progressBar, touchImage);
                        // All bits are set before j(). Slot 0 must be a ConstraintLayout for the
                        // cast on the next line.
                        imageBinding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, imageBinding);
                        imageBinding.j();
                        return imageBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for dialog_image is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_DIALOGLOADINGADS: {
                    if ("layout/dialog_loading_ads_0".equals(tag)) {
                        // The 0 here pairs with dialog_loading_ads; item_terms_conditions builds
                        // the same class with 1.
                        return new DialogLoadingAdsBinding(0, view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for dialog_loading_ads is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new DialogProgressBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for dialog_progress is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_DIALOGTEXTBOX: {
                    if ("layout/dialog_text_box_0".equals(tag)) {
                        return new DialogTextBoxBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for dialog_text_box is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCAMERA: {
                    if ("layout/fragment_camera_0".equals(tag)) {
                        // The binding class is named CameraBinding, not after fragment_camera.
                        // Search by tag rather than by class name when tracing this layout.
                        return new CameraBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_camera is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCAMERASAVE: {
                    if ("layout/fragment_camera_save_0".equals(tag)) {
                        return new FragmentCameraSaveBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_camera_save is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCARTOON: {
                    if ("layout/fragment_cartoon_0".equals(tag)) {
                        return new FragmentCartoonBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_cartoon is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCARTOONRESULT: {
                    if ("layout/fragment_cartoon_result_0".equals(tag)) {
                        return new FragmentCartoonResultBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_cartoon_result is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLLAGE: {
                    if ("layout/fragment_collage_0".equals(tag)) {
                        return new FragmentCollageBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_collage is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLLAGEDRAW: {
                    if ("layout/fragment_collage_draw_0".equals(tag)) {
                        return new FragmentCollageDrawBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_collage_draw is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLLAGELAYOUT: {
                    if ("layout/fragment_collage_layout_0".equals(tag)) {
                        // fragment_collage_layout is served by CollageToolbarHolder, whose name
                        // does not follow the layout name.
                        return new CollageToolbarHolder(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_collage_layout is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLLAGEPICKCOLOR: {
                    if ("layout/fragment_collage_pick_color_0".equals(tag)) {
                        return new FragmentCollagePickColorBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_collage_pick_color is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLLAGESTICKER: {
                    if ("layout/fragment_collage_sticker_0".equals(tag)) {
                        return new CollageStickerBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_collage_sticker is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLLAGETEXT: {
                    if ("layout/fragment_collage_text_0".equals(tag)) {
                        return new CollageTextBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_collage_text is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLORPOP: {
                    if ("layout/fragment_color_pop_0".equals(tag)) {
                        return new ColorPopBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_color_pop is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTCOLORPOPRESULT: {
                    if ("layout/fragment_color_pop_result_0".equals(tag)) {
                        return new ColorPopResultBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_color_pop_result is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDIT: {
                    if ("layout/fragment_edit_0".equals(tag)) {
                        return new EditBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITADJUSTMENTS: {
                    if ("layout/fragment_edit_adjustments_0".equals(tag)) {
                        return new AdjustmentsBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_adjustments is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITBACKGROUND: {
                    if ("layout/fragment_edit_background_0".equals(tag)) {
                        return new BackgroundBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_background is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITCROP: {
                    if ("layout/fragment_edit_crop_0".equals(tag)) {
                        return new FragmentEditCropBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_crop is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITDRAW: {
                    if ("layout/fragment_edit_draw_0".equals(tag)) {
                        // fragment_edit_draw is served by RecyclerBrushEditBinding, whose name
                        // does not follow the layout name.
                        return new RecyclerBrushEditBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_draw is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITEFFECTS: {
                    if ("layout/fragment_edit_effects_0".equals(tag)) {
                        return new EffectsBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_effects is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITSTICKERS: {
                    if ("layout/fragment_edit_stickers_0".equals(tag)) {
                        return new FragmentEditStickersBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_stickers is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEDITTEXT: {
                    if ("layout/fragment_edit_text_0".equals(tag)) {
                        return new FragmentEditTextBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_edit_text is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTENHANCE: {
                    if ("layout/fragment_enhance_0".equals(tag)) {
                        return new FragmentEnhanceBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_enhance is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTENHANCERESULT: {
                    if ("layout/fragment_enhance_result_0".equals(tag)) {
                        return new FragmentEnhanceResultBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_enhance_result is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEXIT: {
                    if ("layout/fragment_exit_0".equals(tag)) {
                        return new FragmentExitBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_exit is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTEXPLOREIMAGE: {
                    if ("layout/fragment_explore_image_0".equals(tag)) {
                        return new FragmentExploreImageBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_explore_image is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTFEEDBACK: {
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new FragmentFeedbackBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_feedback is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTFILTERS: {
                    if ("layout/fragment_filters_0".equals(tag)) {
                        return new FiltersBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_filters is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTGALLERYCARTOON: {
                    if ("layout/fragment_gallery_cartoon_0".equals(tag)) {
                        return new FragmentGalleryCartoonBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_gallery_cartoon is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTGALLERYCOLORPOP: {
                    if ("layout/fragment_gallery_color_pop_0".equals(tag)) {
                        return new FragmentGalleryColorPopBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_gallery_color_pop is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTGALLERYENHANCER: {
                    if ("layout/fragment_gallery_enhancer_0".equals(tag)) {
                        return new FragmentGalleryEnhancerBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_gallery_enhancer is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTINAPPLANGUAGE: {
                    if ("layout/fragment_in_app_language_0".equals(tag)) {
                        return new InAppLanguageBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_in_app_language is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTPICTURES: {
                    if ("layout/fragment_pictures_0".equals(tag)) {
                        return new FragmentPicturesBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_pictures is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTSELECTPICTURES: {
                    if ("layout/fragment_select_pictures_0".equals(tag)) {
                        return new FragmentSelectPicturesBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_select_pictures is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTSHARE: {
                    if ("layout/fragment_share_0".equals(tag)) {
                        return new FragmentShareBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_share is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_FRAGMENTSUBSCRIBED: {
                    if ("layout/fragment_subscribed_0".equals(tag)) {
                        return new FragmentSubscribedBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for fragment_subscribed is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_ITEMENLISTTEMPLATE: {
                    if ("layout/item_enlist_template_0".equals(tag)) {
                        Object viewIds = ItemEnlistTemplateBinding.viewsWithIds;
                        // The indices read run 0 to 9, one under the count 10. Slot 0, the root,
                        // must be a MaterialCardView here rather than a ConstraintLayout.
                        Object[] bindings = p74.g(view, 10, null, ItemEnlistTemplateBinding.viewsWithIds);
                        ImageFilterView imageAt1 = (ImageFilterView) bindings[1];
                        ImageFilterView imageAt2 = (ImageFilterView) bindings[2];
                        ImageFilterView imageAt8 = (ImageFilterView) bindings[8];
                        MaterialButton buttonAt9 = (MaterialButton) bindings[9];
                        MaterialCardView cardAt4 = (MaterialCardView) bindings[4];
                        MaterialTextView textAt7 = (MaterialTextView) bindings[7];
                        ProgressBar progressAt6 = (ProgressBar) bindings[6];
                        ProgressBar progressAt3 = (ProgressBar) bindings[3];
                        ShapeableImageView shapeableAt5 = (ShapeableImageView) bindings[5];
                        ItemEnlistTemplateBinding itemBinding = new ItemEnlistTemplateBinding(view, 0, null);
                        // All bits are set before the root's plain tag is cleared and j() is
                        // called.
                        itemBinding.dirtyFlags = -1L;
                        ((MaterialCardView) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, itemBinding);
                        itemBinding.j();
                        return itemBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for item_enlist_template is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_ITEMFEEDBACK: {
                    if ("layout/item_feedback_0".equals(tag)) {
                        return new ItemFeedbackBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for item_feedback is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_ITEMINAPPLANGUAGE: {
                    if ("layout/item_in_app_language_0".equals(tag)) {
                        return new ItemInAppLanguageBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for item_in_app_language is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_ITEMMENUOLD: {
                    if ("layout/item_menu_old_0".equals(tag)) {
                        return new ItemMenuOldBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for item_menu_old is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_ITEMNATIVEAD: {
                    if ("layout/item_native_ad_0".equals(tag)) {
                        Object viewIds = ItemNativeAdBinding.viewsWithIds;
                        // Slot 1 may be null. BindingUtils.bind runs only when that view exists,
                        // and a binding is still returned without it.
                        Object[] bindings = p74.g(view, 2, null, ItemNativeAdBinding.viewsWithIds);
                        Object adView = bindings[1];
                        if (adView != null) {
                            BindingUtils.bind((View) adView);
                        }
                        // Slot 0 is held as a plain View because only setTag is called on it, but
                        // the cast to MaterialCardView still requires the root to be that type.
                        View rootCard = (MaterialCardView) bindings[0];
                        ItemNativeAdBinding adBinding = new ItemNativeAdBinding(view, 0, null);
                        adBinding.dirtyFlags = -1L;
                        rootCard.setTag(null);
                        view.setTag(R.id.dataBinding, adBinding);
                        adBinding.j();
                        return adBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for item_native_ad is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_ITEMTERMSCONDITIONS: {
                    if ("layout/item_terms_conditions_0".equals(tag)) {
                        // item_terms_conditions shares DialogLoadingAdsBinding with
                        // dialog_loading_ads. The two cases differ only in the first argument, 1
                        // here and 0 there. Keep each value paired with its own layout.
                        return new DialogLoadingAdsBinding(1, view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for item_terms_conditions is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMCAMERAFILTER: {
                    if ("layout/list_item_camera_filter_0".equals(tag)) {
                        // ListItemCameraFilterBinding is also built for
                        // list_item_recycler_view_vertical with 1. The 0 here belongs to
                        // list_item_camera_filter and must stay with it.
                        return new ListItemCameraFilterBinding(0, view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_camera_filter is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMCOLLAGELAYOUT: {
                    if ("layout/list_item_collage_layout_0".equals(tag)) {
                        return new ListItemCollageLayoutBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_collage_layout is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMCOLOR: {
                    if ("layout/list_item_color_0".equals(tag)) {
                        return new ListItemColorBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_color is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMEDITBACKGROUND: {
                    if ("layout/list_item_edit_background_0".equals(tag)) {
                        return new ListItemEditBackgroundBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_edit_background is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMFONT: {
                    if ("layout/list_item_font_0".equals(tag)) {
                        return new ListItemFontBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_font is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMHOMESLIDER: {
                    if ("layout/list_item_home_slider_0".equals(tag)) {
                        return new ListItemHomeSliderBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_home_slider is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMPICTURE: {
                    if ("layout/list_item_picture_0".equals(tag)) {
                        return new ListItemPictureBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_picture is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWHORIZONTAL: {
                    if ("layout/list_item_recycler_view_horizontal_0".equals(tag)) {
                        return new ListItemRecyclerViewHorizontalBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_recycler_view_horizontal is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALEDIT: {
                    if ("layout/list_item_recycler_view_horizontal_edit_0".equals(tag)) {
                        return new ListItemRecyclerViewHorizontalEditBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_recycler_view_horizontal_edit is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWHORIZONTALFILTER: {
                    if ("layout/list_item_recycler_view_horizontal_filter_0".equals(tag)) {
                        return new ListItemRecyclerViewHorizontalFilterBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_recycler_view_horizontal_filter is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMRECYCLERVIEWVERTICAL: {
                    if ("layout/list_item_recycler_view_vertical_0".equals(tag)) {
                        // This layout reuses ListItemCameraFilterBinding, told apart from
                        // list_item_camera_filter only by the 1 passed first.
                        return new ListItemCameraFilterBinding(1, view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_recycler_view_vertical is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMSELECTEDPICTURE: {
                    if ("layout/list_item_selected_picture_0".equals(tag)) {
                        return new ListItemSelectedPictureBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_selected_picture is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_LISTITEMSTICKER: {
                    if ("layout/list_item_sticker_0".equals(tag)) {
                        return new ListItemStickerBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for list_item_sticker is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_RECYCLERVIEWHORIZONTAL: {
                    if ("layout/recycler_view_horizontal_0".equals(tag)) {
                        Object includes = RecyclerViewHorizontalBinding.includes;
                        // Unlike the other inline cases, an includes table is passed to g here.
                        // Slot 1 holds the binding of an included layout rather than a plain view,
                        // hence the cast to ListItemRecyclerViewHorizontalBinding. The indices
                        // read run 0 to 3, one under the count 4.
                        Object[] bindings = p74.g(view, 4, RecyclerViewHorizontalBinding.includes, RecyclerViewHorizontalBinding.viewsWithIds);
                        Group group = (Group) bindings[2];
                        ListItemRecyclerViewHorizontalBinding header = (ListItemRecyclerViewHorizontalBinding) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        RecyclerViewHorizontalBinding horizontalBinding = new RecyclerViewHorizontalBinding(null, view, group, header, recyclerView);
                        horizontalBinding.dirtyFlags = -1L;
                        // Link the included layout's binding back to its container
                        p74 included = horizontalBinding.includedLayout;
                        // includedLayout can be null, so the back-link is written only when it is
                        // present.
                        if (included != null) {
                            included.h = horizontalBinding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, horizontalBinding);
                        horizontalBinding.j();
                        return horizontalBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for recycler_view_horizontal is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_RECYCLERVIEWHORIZONTALEDIT: {
                    if ("layout/recycler_view_horizontal_edit_0".equals(tag)) {
                        // A single slot with no id table. Slot 0 is both the returned RecyclerView
                        // and the root whose plain tag is cleared through the field below.
                        RecyclerView recyclerView = (RecyclerView) p74.g(view, 1, null, null)[0];
                        RecyclerViewHorizontalEditBinding editBinding = new RecyclerViewHorizontalEditBinding(null, view, recyclerView);
                        editBinding.dirtyFlags = -1L;
                        // The root is reached through the binding's field instead of the array, so
                        // the field must hold the same view as slot 0.
                        editBinding.recyclerView.setTag(null);
                        view.setTag(R.id.dataBinding, editBinding);
                        editBinding.j();
                        return editBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for recycler_view_horizontal_edit is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_RECYCLERVIEWVERTICAL: {
                    if ("layout/recycler_view_vertical_0".equals(tag)) {
                        return new RecyclerViewVerticalBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for recycler_view_vertical is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_STUBFEEDBACK: {
                    if ("layout/stub_feedback_0".equals(tag)) {
                        return new StubFeedbackBinding(view);
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for stub_feedback is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_STUBSETTINGS: {
                    if ("layout/stub_settings_0".equals(tag)) {
                        Object viewIds = SettingsBinding.viewsWithIds;
                        // The indices read run 0 to 19, one under the count 20. Slots 3 to 6 must
                        // be ShapeableImageView, slot 8 a MaterialSwitch and slot 12 a
                        // MaterialDivider. The rest from 2 upward must be MaterialTextView, apart
                        // from slot 1.
                        Object[] bindings = p74.g(view, 20, null, SettingsBinding.viewsWithIds);
                        MaterialDivider dividerAt12 = (MaterialDivider) bindings[12];
                        ImageFilterView imageAt1 = (ImageFilterView) bindings[1];
                        MaterialSwitch switchAt8 = (MaterialSwitch) bindings[8];
                        MaterialTextView textAt13 = (MaterialTextView) bindings[13];
                        MaterialTextView textAt9 = (MaterialTextView) bindings[9];
                        MaterialTextView textAt11 = (MaterialTextView) bindings[11];
                        MaterialTextView textAt16 = (MaterialTextView) bindings[16];
                        MaterialTextView textAt7 = (MaterialTextView) bindings[7];
                        MaterialTextView textAt2 = (MaterialTextView) bindings[2];
                        MaterialTextView textAt17 = (MaterialTextView) bindings[17];
                        MaterialTextView textAt14 = (MaterialTextView) bindings[14];
                        MaterialTextView textAt15 = (MaterialTextView) bindings[15];
                        MaterialTextView textAt10 = (MaterialTextView) bindings[10];
                        MaterialTextView textAt19 = (MaterialTextView) bindings[19];
                        MaterialTextView textAt18 = (MaterialTextView) bindings[18];
                        ShapeableImageView iconAt3 = (ShapeableImageView) bindings[3];
                        ShapeableImageView iconAt5 = (ShapeableImageView) bindings[5];
                        ShapeableImageView iconAt6 = (ShapeableImageView) bindings[6];
                        ShapeableImageView iconAt4 = (ShapeableImageView) bindings[4];
                        // stub_settings is served by SettingsBinding. The constructor receives
                        // only the view, with 0 and null, not the views cast above.
                        SettingsBinding settingsBinding = new SettingsBinding(view, 0, null);
                        // This all-bits value is overwritten with 1L below before i() is called.
                        settingsBinding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, settingsBinding);
                        // Settings, perspective, filter and adjustments end differently from the
                        // other inline cases. The all-bits value set a few lines up is replaced
                        // with 1L while holding the binding's own monitor. Because this block runs
                        // first, dirtyFlags holds 1L, not -1L, at the moment i() is called. Moving
                        // it after i() would change the value i() is called with.
                        synchronized (settingsBinding) {
                            settingsBinding.dirtyFlags = 1L;
                        }
                        // i() is called here instead of j(), as in the other cases that reset
                        // dirtyFlags to 1L.
                        settingsBinding.i();
                        return settingsBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for stub_settings is invalid. Received: "));
                    }
                    return null;
                }
                case  LAYOUT_VIEWEDITPERSPECTIVE: {
                    if ("layout/view_edit_perspective_0".equals(tag)) {
                        // A single slot with no id table. Slot 0 must be a StraightenWheelView and
                        // is also the root cleared through the field below.
                        StraightenWheelView wheelView = (StraightenWheelView) p74.g(view, 1, null, null)[0];
                        ViewEditPerspectiveBinding perspectiveBinding = new ViewEditPerspectiveBinding(null, view, wheelView);
                        perspectiveBinding.dirtyFlags = -1L;
                        perspectiveBinding.wheelView.setTag(null);
                        view.setTag(R.id.dataBinding, perspectiveBinding);
                        // The same reset to 1L under the binding's monitor as in stub_settings. It
                        // must stay between storing the binding and calling i().
                        synchronized (perspectiveBinding) {
                            perspectiveBinding.dirtyFlags = 1L;
                        }
                        perspectiveBinding.i();
                        return perspectiveBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for view_edit_perspective is invalid. Received: "));
                    }
                    binding = null;
                    return binding;
                }
                case  LAYOUT_VIEWFILTER: {
                    if ("layout/view_filter_0".equals(tag)) {
                        Object viewIds = ViewFilterBinding.viewsWithIds;
                        // The indices read run 0 to 5, one under the count 6. The root in slot 0
                        // is a NestedScrollView, not a ConstraintLayout.
                        Object[] bindings = p74.g(view, 6, null, ViewFilterBinding.viewsWithIds);
                        Group group = (Group) bindings[5];
                        ImageFilterView image = (ImageFilterView) bindings[3];
                        RecyclerView recyclerView = (RecyclerView) bindings[4];
                        Slider slider = (Slider) bindings[2];
                        TextView label = (TextView) bindings[1];
                        ViewFilterBinding filterBinding = new ViewFilterBinding(null, view, group, image, recyclerView, slider, label);
                        filterBinding.dirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, filterBinding);
                        // The flags are reset to 1L under the binding's monitor before i(),
                        // replacing the -1L set above.
                        synchronized (filterBinding) {
                            filterBinding.dirtyFlags = 1L;
                        }
                        filterBinding.i();
                        return filterBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for view_filter is invalid. Received: "));
                    }
                    return null;
                }
                case  LAYOUT_VIEWFILTERADJUSTMENTS: {
                    if ("layout/view_filter_adjustments_0".equals(tag)) {
                        Object viewIds = ViewFilterAdjustmentsBinding.viewsWithIds;
                        // The indices read run 0 to 3, one under the count 4. The root in slot 0
                        // is a NestedScrollView, and the TextView sits in slot 3, after the
                        // RecyclerView.
                        Object[] bindings = p74.g(view, 4, null, ViewFilterAdjustmentsBinding.viewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        Slider slider = (Slider) bindings[1];
                        TextView label = (TextView) bindings[3];
                        ViewFilterAdjustmentsBinding adjustmentsBinding = new ViewFilterAdjustmentsBinding(null, view, recyclerView, slider, label);
                        adjustmentsBinding.dirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, adjustmentsBinding);
                        // The flags are reset to 1L before i(), as in the other three cases that
                        // call i().
                        synchronized (adjustmentsBinding) {
                            adjustmentsBinding.dirtyFlags = 1L;
                        }
                        adjustmentsBinding.i();
                        return adjustmentsBinding;
                    } else {
                        Logger3.log(HashUtils.concat(tag, "The tag for view_filter_adjustments is invalid. Received: "));
                    }
                    return null;
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId. Every constant from 1 to 77 has a
        // case above, and each case returns.
        return null;
    }

    @Override
    public final p74 c(View[] views, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // The length test comes first so that views[0] is read only when the array has an element.
        if (views.length != 0 && localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                BoundsValidator.reject("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int d(String tag) {
        Integer returnval = (Integer) LayoutPathMap.layoutPaths.get(tag);
        // Unboxing a null Integer would throw NullPointerException, hence the explicit test. A
        // missing key and a null value both give 0, the same not-found value that layoutIds uses.
        int tmpVal = returnval == null ? 0 : returnval;
        return tmpVal;
    }
}
