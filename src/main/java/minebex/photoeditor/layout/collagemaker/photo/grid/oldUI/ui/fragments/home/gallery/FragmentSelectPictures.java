/*
 * Gallery picker screen: setupViews shows the selection counter, chooses between the photo grid
 * with an open-gallery button or a hidden button by selectionType, and gates the Next button.
 * observeData follows the selection repository and three banner LiveData streams, puts the tab
 * adapter on the view pager, links the tabs, and requests the gallery banner. The shared gallery
 * config (maxSelection, itemLimit) drives the counter and the Next rule and is reset to 10 and 200
 * in onDestroy. The banner is loaded in observeData and destroyed in onDestroyView under the same
 * GALLERY key.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavArgsLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.Analytics;
import unnamed.ClickUtils;
import unnamed.FragmentSelectPicturesArgs;
import unnamed.FragmentSelectPicturesBinding;
import unnamed.GalleryAction;
import unnamed.GalleryObserverAction;
import unnamed.GalleryPagerAdapter;
import unnamed.PhotoAdapter;

public final class FragmentSelectPictures extends BaseConsistentFragment<FragmentSelectPicturesBinding> {

    public final NavArgsLazy<FragmentSelectPicturesArgs> viewModel = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(FragmentSelectPicturesArgs.class), () -> requireArguments()
    );

    /**
     * Used as the recycler adapter only when selectionType is 0.
     */
    public final Lazy<Object> photoAdapter = LazyKt.lazy(new GalleryAction(this, 0));

    /**
     * Serves as the ViewPager2 adapter set in observeData.
     */
    public final Lazy<Object> tabAdapter = LazyKt.lazy(new GalleryAction(this, 2));

    public final Lazy<Object> pageHolder = LazyKt.lazy(new GalleryAction(this, 3));

    private TabLayoutMediator tabLayoutMediator;

    public final Lazy<ViewModelBanner> bannerViewModel;

    /** ClickDispatcher's default case: closes the picker. */
    public final Function0<Unit> backCallback;

    public FragmentSelectPictures() {
        super(R.layout.fragment_select_pictures);
        // The activity's Koin view models (banner, native), read from the main thread only.
        bannerViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ViewModelBanner.class), null, () -> requireActivity(), null, null, null);
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ViewModelNative.class), null, () -> requireActivity(), null, null, null);

        backCallback = () -> {
            ViewUtils.closeFragment(this, R.id.fragmentSelectPictures);
            return Unit.INSTANCE;
        };
    }

    // Runs for every view creation (the base keeps the root view): observers and the pager.
    @Override
    public final void onViewReady() {
        // All four observers are bound to the view lifecycle, so they detach when the view is
        // destroyed and are re-added when it is recreated.
        editSession().getSelectionRepository().selectedPicturesLiveData.observe(getViewLifecycleOwner(), new GalleryObserverAction(this, 0));
        ViewModelBanner banner = (ViewModelBanner) bannerViewModel.getValue();
        banner.getAdViewLiveData().observe(getViewLifecycleOwner(), new GalleryObserverAction(this, 1));
        banner.getLoadFailedLiveData().observe(getViewLifecycleOwner(), new GalleryObserverAction(this, 2));
        banner.getClearViewLiveData().observe(getViewLifecycleOwner(), new GalleryObserverAction(this, 3));

        ViewPager2 viewPager = ((FragmentSelectPicturesBinding) binding).viewPager;
        // The pager gets its adapter before the tab mediator is attached below.
        viewPager.setAdapter((GalleryPagerAdapter) tabAdapter.getValue());
        // The kept root view comes back with its pages in place: no state to restore into the
        // pager (restoring into a used adapter throws on the way back from the next screen).
        viewPager.setSaveEnabled(false);

        // Each tab is titled from the page titles (All, Camera, Downloads).
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(
                ((FragmentSelectPicturesBinding) binding).tabLayout,
                ((FragmentSelectPicturesBinding) binding).viewPager,
                (tab, position) -> tab.setText(((List<String>) pageHolder.getValue()).get(position))
        );
        tabLayoutMediator.attach();

        // getContext is null once the fragment is detached, and then no banner is requested.
        Context context = getContext();
        if (context != null) {
            AdView adRequest = new AdView(context);
            ((ViewModelBanner) bannerViewModel.getValue()).loadBannerAd(adRequest, BannerAdKey.GALLERY);
        }
    }

    // Runs once for the kept root view: counter, strip, Next and the toolbar's back.
    @Override
    public final void onFirstViewReady() {
        Analytics.logEvent("GALLERY");
        // The counter starts at 0 out of maxSelection until a count is passed in.
        updateSelectedCount(0);

        // For any other selectionType the open-gallery button is hidden and no adapter is set on
        // the recycler here.
        if (((FragmentSelectPicturesArgs) viewModel.getValue()).selectionType == 0) {
            PhotoAdapter value = (PhotoAdapter) photoAdapter.getValue();
            ((FragmentSelectPicturesBinding) binding).recyclerView.setAdapter(value);

            View btnOpenGallery = ((FragmentSelectPicturesBinding) binding).btnOpenGallery;
            btnOpenGallery.setVisibility(View.VISIBLE);
        } else {
            View btnOpenGallery = ((FragmentSelectPicturesBinding) binding).btnOpenGallery;
            btnOpenGallery.setVisibility(View.GONE);
        }

        // Same rule as updateNextButton: a maxSelection of 10 (the reset value) demands no exact
        // count, otherwise the hint shows until the count matches. With maxSelection 4 and 1 image
        // selected, select_images is formatted with 4 and shown.
        if (editSession().getGalleryConfig().maxSelection != 10 && editSession().getGalleryConfig().maxSelection != editSession().getSelectionRepository().selectedPictures.size()) {
            String message = requireActivity().getResources().getString(R.string.select_images, editSession().getGalleryConfig().maxSelection);
            FragmentUtils.runAction(this, () -> {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        }

        updateNextButton();

        ((FragmentSelectPicturesBinding) binding).toolbar.setNavigationOnClickListener(v -> backCallback.invoke());

        View btnNext = ((FragmentSelectPicturesBinding) binding).btnNext;
        btnNext.getClass();

        ClickUtils.setOnSafeClickListener(btnNext, 500L, new GalleryAction(this, 4));
    }

    /**
     * Formats selected_photos_0 with the count and maxSelection in the default locale, e.g. count
     * 2 and max 5 give the resource text filled with 2 and 5.
     */
    public final void updateSelectedCount(int count) {
        try {
            TextView textView = ((FragmentSelectPicturesBinding) binding).tvSelectedCount;
            Locale locale = Locale.getDefault();
            String format = requireActivity().getResources().getString(R.string.selected_photos_0);
            Object[] formatArgs = {Integer.valueOf(count), Integer.valueOf(editSession().getGalleryConfig().maxSelection)};
            // Arrays.copyOf passes the same two values as the varargs array.
            textView.setText(String.format(locale, format, Arrays.copyOf(formatArgs, 2)));
        } catch (UnknownFormatConversionException e) {
            Log.e("TAG_MyTag", "FragmentSelectPictures: initialization: ", e);
            String fallbackText = "Selected Photos (" + count + "/" + editSession().getGalleryConfig().maxSelection + ")}";
            TextView textView2 = ((FragmentSelectPicturesBinding) binding).tvSelectedCount;
            textView2.setText(fallbackText);
        }
    }

    /**
     * Next stays enabled when maxSelection is 10 or when the selected count equals maxSelection.
     * With maxSelection 3, two selected images disable it and three enable it; with maxSelection
     * 10 it is enabled for any count, including zero.
     */
    public final void updateNextButton() {
        boolean incomplete = false;
        if (editSession().getGalleryConfig().maxSelection != 10 && editSession().getGalleryConfig().maxSelection != editSession().getSelectionRepository().selectedPictures.size()) {
            incomplete = true;
        }
        View nextButton = ((FragmentSelectPicturesBinding) binding).btnNext;
        nextButton.setEnabled(!incomplete);
    }

    @Override
    public final void onDestroy() {
        // The config is shared through the DI component, so it is restored to 10 and 200 for
        // whichever screen opens the gallery next.
        editSession().getGalleryConfig().maxSelection = 10;
        editSession().getGalleryConfig().itemLimit = 200;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The banner is destroyed after the view is gone, using the GALLERY key it was loaded
        // with.
        super.onDestroyView();
        ((ViewModelBanner) bannerViewModel.getValue()).destroyBanner(BannerAdKey.GALLERY);
    }
}
