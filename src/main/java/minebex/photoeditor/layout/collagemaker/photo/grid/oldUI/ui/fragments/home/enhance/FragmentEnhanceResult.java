/*
 * Shows the photo-enhancer result as a before/after pair: the navigation args supply a before
 * image and an after-image file path, which are loaded into two image views. bindViews then wires
 * the header, check view, seek bar and save button to listeners that all receive this fragment. It
 * also observes the shared view model's save-image LiveData, preloads the save-enhancer
 * interstitial, and registers a fragment-result listener under "isFromEditorScreen". The public
 * isSaved flag is shared state for that listener code to read or set.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import kotlin.LazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.Analytics;
import unnamed.EnhanceResultClickListener;
import unnamed.EnhanceResultObserver;
import unnamed.FragmentEnhanceResultArgs;
import unnamed.FragmentEnhanceResultBinding;
import unnamed.FragmentRefProducer;
import unnamed.FragmentResults;
import unnamed.IndexedRunnable;
import unnamed.LazyFactory3;
import unnamed.LazyValue;
import unnamed.LifecycleOwner;
import unnamed.LiveData;
import unnamed.ObserverCallback;
import unnamed.Reflection;
import unnamed.ResultListenerAction;
import unnamed.SeekBarChangeHandler;
import unnamed.ViewModelDelegate;
import unnamed.ViewUtils;

public final class FragmentEnhanceResult extends BaseFragmentStable<FragmentEnhanceResultBinding> {

    /**
     * Resolves FragmentEnhanceResultArgs lazily; every getValue in bindViews reads the same args
     * instance for both image sources.
     */
    public final ViewModelDelegate viewModel = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(FragmentEnhanceResultArgs.class), new FragmentRefProducer(15, this));

    public final LazyValue lazyHelper = LazyKt.lazy(new LazyFactory3(4));

    public final SeekBarChangeHandler seekBarListener = new SeekBarChangeHandler(this, 2);

    public boolean isSaved;

    public FragmentEnhanceResult() {
        super(R.layout.fragment_enhance_result);
    }

    @Override
    public final void bindViews() {
        Analytics.logEvent("PHOTO_ENHANCER_RESULT_SCREEN");

        View view = binding.checkView;
        view.getClass();
        // The check view stays as the layout declares it unless the settings repository reports
        // the feature disabled, in which case it is removed from layout.
        if (!getDiComponent().getSettingsRepository().isFeatureEnabled()) {
            view.setVisibility(View.GONE);
        }

        ShapeableImageView imageBefore = binding.imageBefore;
        imageBefore.getClass();
        // The File is built here but only used for the after image below; the before image comes
        // from a separate args field.
        File file = new File(((FragmentEnhanceResultArgs) viewModel.getValue()).afterImagePath);
        ViewUtils.loadImage(imageBefore, ((FragmentEnhanceResultArgs) viewModel.getValue()).beforeImage);

        ShapeableImageView imageAfter = binding.imageAfter;
        imageAfter.getClass();
        ViewUtils.loadImageFile(imageAfter, file);

        // View.post runs the runnable on the UI thread after the current pass, once imageAfter is
        // attached.
        binding.imageAfter.post(new IndexedRunnable(27, this));

        LiveData saveImageLiveData = getSharedViewModel().getSaveImageLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view never gets duplicate callbacks.
        saveImageLiveData.observe(viewLifecycleOwner, new ObserverCallback(14, new EnhanceResultObserver(this, 2)));

        // The ad is requested on screen entry, well before the save button can be tapped.
        getDiComponent().getInterstitialAdManager().loadAd(InterAdKey.SAVE_ENHANCER, null);
        FragmentResults.setResultListener(this, "isFromEditorScreen", new ResultListenerAction(5, this));

        binding.header.setOnClickListener(new EnhanceResultClickListener(this, 0));

        binding.checkView.setOnClickListener(new EnhanceResultClickListener(this, 1));

        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);

        binding.saveButton.setOnClickListener(new EnhanceResultClickListener(this, 2));
    }
}
