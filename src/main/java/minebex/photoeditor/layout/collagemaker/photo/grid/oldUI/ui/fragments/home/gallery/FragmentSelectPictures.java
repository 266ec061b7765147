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

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.enums.BannerAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.AdRequest;
import unnamed.Analytics;
import unnamed.BackPressedListener;
import unnamed.BindingHolder;
import unnamed.CollectionUtils;
import unnamed.DebouncedClickListener;
import unnamed.ErrorReporter;
import unnamed.FragmentSelectPicturesArgs;
import unnamed.FragmentSelectPicturesBinding;
import unnamed.GalleryAction;
import unnamed.GalleryFragmentProducer;
import unnamed.GalleryObserverAction;
import unnamed.GalleryPagerAdapter;
import unnamed.IdClickListener;
import unnamed.LazyValue;
import unnamed.LazyViewModelFactory;
import unnamed.LifecycleOwner;
import unnamed.LiveData;
import unnamed.LiveDataObserver;
import unnamed.LogTag;
import unnamed.MultiRoleHolder;
import unnamed.PhotoAdapter;
import unnamed.Reflection;
import unnamed.ShowMessageAction;
import unnamed.SynchronizedLazy;
import unnamed.TabLayoutMediator;
import unnamed.ViewModelDelegate;

public final class FragmentSelectPictures extends BaseConsistentFragment<FragmentSelectPicturesBinding> {

    public final ViewModelDelegate viewModel = new ViewModelDelegate(
            Reflection.getOrCreateKotlinClass(FragmentSelectPicturesArgs.class), new GalleryFragmentProducer(this, 0)
    );

    /**
     * Used as the recycler adapter only when selectionType is 0.
     */
    public final LazyValue photoAdapter = LazyKt.lazy(new GalleryAction(this, 0));

    /**
     * Serves as the ViewPager2 adapter set in observeData.
     */
    public final LazyValue tabAdapter = LazyKt.lazy(new GalleryAction(this, 2));

    public final LazyValue pageHolder = LazyKt.lazy(new GalleryAction(this, 3));

    public final LazyValue bannerViewModel;

    public final MultiRoleHolder backCallback;

    public FragmentSelectPictures() {
        super(R.layout.fragment_select_pictures);
        LogTag logTag = new LogTag("ViewModelBanner");
        GalleryFragmentProducer ownerProducer = new GalleryFragmentProducer(this, 1);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // NONE means no synchronization, so the first getValue must come from the main thread, as
        // the lifecycle callbacks here do.
        bannerViewModel = LazyKt.lazy(lazyThreadSafetyMode, new LazyViewModelFactory(this, logTag, ownerProducer, 5));
        GalleryFragmentProducer secondProducer = new GalleryFragmentProducer(this, 2);
        LazyKt.lazy(lazyThreadSafetyMode, new SynchronizedLazy(this, secondProducer, 10));

        backCallback = new MultiRoleHolder(16, this);
    }

    @Override
    public final void observeData() {
        // All four observers are bound to the view lifecycle, so they detach when the view is
        // destroyed and are re-added when it is recreated.
        LiveData selectedImagesLiveData = getDiComponent().getSelectionRepository().selectedImagesLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        GalleryObserverAction selectionObserver = new GalleryObserverAction(this, 0);
        selectedImagesLiveData.observe(viewLifecycleOwner, new LiveDataObserver(28, selectionObserver));

        ViewModelBanner value = (ViewModelBanner) bannerViewModel.getValue();
        LiveData adViewLiveData = value.getAdViewLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        GalleryObserverAction adViewObserver = new GalleryObserverAction(this, 1);
        adViewLiveData.observe(viewLifecycleOwner2, new LiveDataObserver(28, adViewObserver));

        ViewModelBanner value2 = (ViewModelBanner) bannerViewModel.getValue();
        LiveData loadFailedLiveData = value2.getLoadFailedLiveData();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        GalleryObserverAction loadFailedObserver = new GalleryObserverAction(this, 2);
        loadFailedLiveData.observe(viewLifecycleOwner3, new LiveDataObserver(28, loadFailedObserver));

        ViewModelBanner value3 = (ViewModelBanner) bannerViewModel.getValue();
        LiveData clearViewLiveData = value3.getClearViewLiveData();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        GalleryObserverAction clearViewObserver = new GalleryObserverAction(this, 3);
        clearViewLiveData.observe(viewLifecycleOwner4, new LiveDataObserver(28, clearViewObserver));

        BindingHolder bindingHolder = binding;
        bindingHolder.getClass();
        ViewPager2 viewPager = ((FragmentSelectPicturesBinding) bindingHolder).viewPager;
        // The pager gets its adapter before the tab mediator is attached below.
        viewPager.setAdapter((GalleryPagerAdapter) tabAdapter.getValue());

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                new BackPressedListener(28, this)
        );
        tabLayoutMediator.attach();

        // getContext is null once the fragment is detached, and then no banner is requested.
        Context context = getContext();
        if (context != null) {
            AdRequest adRequest = new AdRequest(context);
            ((ViewModelBanner) bannerViewModel.getValue()).loadBannerAd(adRequest, BannerAdKey.GALLERY);
        }
    }

    @Override
    public final void setupViews() {
        Analytics.logEvent("GALLERY");
        // The counter starts at 0 out of maxSelection until a count is passed in.
        updateSelectedCount(0);

        // For any other selectionType the open-gallery button is hidden and no adapter is set on
        // the recycler here.
        if (((FragmentSelectPicturesArgs) viewModel.getValue()).selectionType == 0) {
            BindingHolder bindingHolder = binding;
            bindingHolder.getClass();
            PhotoAdapter value = (PhotoAdapter) photoAdapter.getValue();
            ((FragmentSelectPicturesBinding) bindingHolder).recyclerView.setAdapter(value);

            BindingHolder bindingHolder2 = binding;
            bindingHolder2.getClass();
            View btnOpenGallery = ((FragmentSelectPicturesBinding) bindingHolder2).btnOpenGallery;
            btnOpenGallery.setVisibility(View.VISIBLE);
        } else {
            BindingHolder bindingHolder = binding;
            bindingHolder.getClass();
            View btnOpenGallery = ((FragmentSelectPicturesBinding) bindingHolder).btnOpenGallery;
            btnOpenGallery.setVisibility(View.GONE);
        }

        // Same rule as updateNextButton: a maxSelection of 10 (the reset value) demands no exact
        // count, otherwise the hint shows until the count matches. With maxSelection 4 and 1 image
        // selected, select_images is formatted with 4 and shown.
        if (getDiComponent().getGalleryConfig().maxSelection != 10 && getDiComponent().getGalleryConfig().maxSelection != CollectionUtils.toList(getDiComponent().getSelectionRepository().selectedImages).size()) {
            String message = getHostActivity().getResources().getString(R.string.select_images, getDiComponent().getGalleryConfig().maxSelection);
            message.getClass();
            FragmentUtils.runSafely(this, new ShowMessageAction(this, message, 0));
        }

        updateNextButton();

        BindingHolder bindingHolder = binding;
        bindingHolder.getClass();
        ((FragmentSelectPicturesBinding) bindingHolder).toolbar.setNavigationOnClickListener(new IdClickListener(29, this));

        BindingHolder bindingHolder2 = binding;
        bindingHolder2.getClass();
        View btnNext = ((FragmentSelectPicturesBinding) bindingHolder2).btnNext;
        btnNext.getClass();

        btnNext.setOnClickListener(new DebouncedClickListener(500L, new GalleryAction(this, 4), 0));
    }

    /**
     * Formats selected_photos_0 with the count and maxSelection in the default locale, e.g. count
     * 2 and max 5 give the resource text filled with 2 and 5.
     */
    public final void updateSelectedCount(int count) {
        try {
            BindingHolder bindingHolder = binding;
            bindingHolder.getClass();
            TextView textView = ((FragmentSelectPicturesBinding) bindingHolder).tvSelectedCount;
            Locale locale = Locale.getDefault();
            String format = getHostActivity().getResources().getString(R.string.selected_photos_0);
            format.getClass();
            Object[] formatArgs = {Integer.valueOf(count), Integer.valueOf(getDiComponent().getGalleryConfig().maxSelection)};
            // Arrays.copyOf passes the same two values as the varargs array.
            textView.setText(String.format(locale, format, Arrays.copyOf(formatArgs, 2)));
        } catch (UnknownFormatConversionException e) {
            Log.e("TAG_MyTag", "FragmentSelectPictures: initialization: ", e);
            String fallbackText = ErrorReporter.concat(count, getDiComponent().getGalleryConfig().maxSelection, "Selected Photos (", "/", ")}");
            BindingHolder bindingHolder2 = binding;
            bindingHolder2.getClass();
            TextView textView2 = ((FragmentSelectPicturesBinding) bindingHolder2).tvSelectedCount;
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
        if (getDiComponent().getGalleryConfig().maxSelection != 10 && getDiComponent().getGalleryConfig().maxSelection != CollectionUtils.toList(getDiComponent().getSelectionRepository().selectedImages).size()) {
            incomplete = true;
        }
        boolean disabled = incomplete;
        BindingHolder bindingHolder = binding;
        bindingHolder.getClass();
        View nextButton = ((FragmentSelectPicturesBinding) bindingHolder).btnNext;
        nextButton.setEnabled(!disabled);
    }

    @Override
    public final void onDestroy() {
        // The config is shared through the DI component, so it is restored to 10 and 200 for
        // whichever screen opens the gallery next.
        getDiComponent().getGalleryConfig().maxSelection = 10;
        getDiComponent().getGalleryConfig().itemLimit = 200;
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
