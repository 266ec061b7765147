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
                fragment.isPremiumSheetShown = ((Boolean) value).booleanValue();
                return result;

            case 1:
                boolean granted = ((Boolean) value).booleanValue();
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
                boolean showPremium = fragment.editSession().getPrefs().shouldShowPremium();
                if (showPremium) {
                    String s = uri.toString();
                    s.getClass();
                    Analytics.logEvent("PHOTO_COLOR_POP_BOTTOM_SHEET_SHOWN");
                    BottomSheetColorPopPremium sheet = (BottomSheetColorPopPremium) sheetLazy.getValue();
                    sheet.imagePath = s;
                    sheet.callback = new Pair<>(fragment, s);
                    ViewUtilsKt.show((BottomSheetColorPopPremium) sheetLazy.getValue(), fragment, fragment.isPremiumSheetShown, new ColorPopCallback(fragment, 0));
                }
                else {
                    String s = uri.toString();
                    s.getClass();
                    FragmentUtils.navigate(fragment, R.id.fragmentGalleryColorPop, new ColorPopDirections(s));
                }
                return result;

            case 4:
                List list = (List) value;
                Object binding = fragment.binding;
                binding.getClass();
                View view = ((FragmentGalleryColorPopBinding) binding).loadingView;
                view.setVisibility(View.GONE);
                ((GalleryAdapter) fragment.adapterLazy.getValue()).submitList(list);
                return result;

            case 5:
                NativeAd ad = (NativeAd) value;
                Object binding2 = fragment.binding;
                binding2.getClass();
                int padding = (int) TypedValue.applyDimension(1, 8, Resources.getSystem().getDisplayMetrics());
                ((FragmentGalleryColorPopBinding) binding2).adContainer.setPadding(0, padding, 0, 0);
                Object binding3 = fragment.binding;
                binding3.getClass();
                FrameLayout layout3 = ((FragmentGalleryColorPopBinding) binding3).adContainer;
                layout3.getClass();
                AdNativeGalleryView adView = new AdNativeGalleryView(layout3.getContext());
                adView.setNativeAd(ad);
                layout3.removeAllViews();
                layout3.addView(adView);
                return result;

            case 6:
                Object binding4 = fragment.binding;
                binding4.getClass();
                View view2 = ((FragmentGalleryColorPopBinding) binding4).adContainer;
                view2.setPadding(0, 0, 0, 0);
                Object binding5 = fragment.binding;
                binding5.getClass();
                View view3 = ((FragmentGalleryColorPopBinding) binding5).adContainer;
                view3.setVisibility(View.GONE);
                return result;

            default:
                Object binding6 = fragment.binding;
                binding6.getClass();
                View view4 = ((FragmentGalleryColorPopBinding) binding6).adContainer;
                view4.setPadding(0, 0, 0, 0);
                Object binding7 = fragment.binding;
                binding7.getClass();
                ((FragmentGalleryColorPopBinding) binding7).adContainer.removeAllViews();
                return result;
        }
    }
}
