/*
 * Handles results sent to the color pop gallery fragment, with one instance per kind of callback
 * chosen by mode. It records whether the premium sheet and dialog are showing, reacts to the photo
 * permission result, opens either the premium sheet or the color pop screen for a picked image,
 * fills the gallery, and shows, hides or clears the native ad container. Mode 3 creates a mode 0
 * instance so the shown sheet can later report its visibility back to the fragment. Each branch
 * returns Unit.INSTANCE, and a value of the wrong type for the mode fails the cast.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.AdNativeGalleryView;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.ImageItem;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.FragmentGalleryColorPop;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop.GalleryColorPopViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetColorPopPremium;

public final class ColorPopCallback implements Function1<Object, Unit> {
    // Selects which of the fragment's callbacks this instance handles.
    public final int mode;
    public final FragmentGalleryColorPop fragment;

    public ColorPopCallback(FragmentGalleryColorPop fragmentGalleryColorPop, int mode) {
        this.mode = mode;
        this.fragment = fragmentGalleryColorPop;
    }

    @Override
    public final Unit invoke(Object value) {
        FragmentGalleryColorPop fragment = this.fragment;
        Unit result = Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                // Mode 0 stores the premium sheet visibility, which mode 3 passes to
                // ViewUtilsKt.show.
                fragment.isPremiumSheetShown = ((Boolean) value).booleanValue();
                return result;

            case 1:
                boolean granted = ((Boolean) value).booleanValue();
                // A granted permission loads photos through the view model; a denial shows a toast
                // and pops the gallery off the back stack.
                if (granted) {
                    ((GalleryColorPopViewModel) fragment.viewModelLazy.getValue()).fetchPhotos();
                }
                else {
                    FragmentUtils.showToast(fragment, R.string.permission_denied);
                    FragmentUtils.popBackStack(fragment, R.id.fragmentGalleryColorPop);
                }
                return result;

            case 2:
                fragment.isDialogShown = ((Boolean) value).booleanValue();
                return result;

            case 3:
                kotlin.Lazy<BottomSheetColorPopPremium> sheetLazy = fragment.premiumSheetLazy;
                ImageItem image = (ImageItem) value;
                Uri uri = image.uri;
                // Premium users skip the sheet; otherwise the sheet gets the image URI string as
                // its path and a fragment-and-path pair as its callback before being shown.
                boolean showPremium = fragment.editSession().getPrefs().shouldShowPremium();
                if (showPremium) {
                    String s = uri.toString();
                    Analytics.logEvent("PHOTO_COLOR_POP_BOTTOM_SHEET_SHOWN");
                    BottomSheetColorPopPremium sheet = (BottomSheetColorPopPremium) sheetLazy.getValue();
                    sheet.imagePath = s;
                    sheet.callback = new Pair<>(fragment, s);
                    // Passes a mode 0 callback so the sheet's shown state is written back into
                    // isPremiumSheetShown.
                    ViewUtilsKt.show((BottomSheetColorPopPremium) sheetLazy.getValue(), fragment, fragment.isPremiumSheetShown, new ColorPopCallback(fragment, 0));
                }
                else {
                    String s = uri.toString();
                    // Goes straight to the color pop screen, passing the image URI string through
                    // ColorPopDirections.
                    FragmentUtils.navigate(fragment, R.id.fragmentGalleryColorPop, new ColorPopDirections(s));
                }
                return result;

            case 4:
                List list = (List) value;
                ((FragmentGalleryColorPopBinding) fragment.binding).loadingView.setVisibility(View.GONE);
                ((GalleryAdapter) fragment.adapterLazy.getValue()).submitList(list);
                return result;

            case 5:
                NativeAd ad = (NativeAd) value;
                FrameLayout adContainer = ((FragmentGalleryColorPopBinding) fragment.binding).adContainer;
                // Converts 8 dp to pixels with the system display metrics for the top padding
                // above the ad.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics());
                adContainer.setPadding(0, padding, 0, 0);
                AdNativeGalleryView adView = new AdNativeGalleryView(adContainer.getContext());
                adView.setNativeAd(ad);
                // Clears earlier children first so the container never holds more than one ad
                // view.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                return result;

            case 6:
                ((FragmentGalleryColorPopBinding) fragment.binding).adContainer.setPadding(0, 0, 0, 0);
                ((FragmentGalleryColorPopBinding) fragment.binding).adContainer.setVisibility(View.GONE);
                return result;

            default:
                ((FragmentGalleryColorPopBinding) fragment.binding).adContainer.setPadding(0, 0, 0, 0);
                ((FragmentGalleryColorPopBinding) fragment.binding).adContainer.removeAllViews();
                return result;
        }
    }
}
