/*
 * Shows the photo-enhancer result as a before/after pair: the navigation args supply a before
 * image and an after-image file path, which are loaded into two image views. setupViews then wires
 * the header, check view, seek bar and save button. It also observes the save-image LiveData and
 * preloads the save-enhancer interstitial. The public isSaved flag is shared state.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgressSafe;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.Analytics;
import unnamed.FragmentEnhanceResultArgs;
import unnamed.FragmentEnhanceResultBinding;
import unnamed.SaveImageObserver;
import unnamed.SeekBarWidthListener;
import unnamed.ViewUtils;

public final class FragmentEnhanceResult extends BaseFragmentStable<FragmentEnhanceResultBinding> {

    /**
     * Resolves FragmentEnhanceResultArgs lazily; every getValue in bindViews reads the same args
     * instance for both image sources.
     */
    public final NavArgsLazy<FragmentEnhanceResultArgs> viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FragmentEnhanceResultArgs.class), () -> requireArguments());

    /** The saving progress dialog (EnhanceResultCallback's progressDialog). */
    public final Lazy<DialogProgressSafe> lazyHelper = LazyKt.lazy(DialogProgressSafe::new);

    public final SeekBarWidthListener seekBarListener = new SeekBarWidthListener(this, 2);

    public boolean isSaved;

    public FragmentEnhanceResult() {
        super(R.layout.fragment_enhance_result);
    }

    @Override
    public final void setupViews() {
        Analytics.logEvent("PHOTO_ENHANCER_RESULT_SCREEN");
        FragmentEnhanceResultBinding binding = (FragmentEnhanceResultBinding) this.binding;

        View view = binding.checkView;
        view.getClass();
        // The check view stays as the layout declares it unless the settings repository reports
        // the feature disabled, in which case it is removed from layout.
        if (editSession().getPrefs().isFreeUser()) {
            view.setVisibility(View.GONE);
        }

        ShapeableImageView imageBefore = binding.imageBefore;
        imageBefore.getClass();
        // The File is built here but only used for the after image below; the before image comes
        // from a separate args field.
        File file = new File(((FragmentEnhanceResultArgs) viewModel.getValue()).afterImagePath);
        ViewUtils.loadImage(imageBefore, ((FragmentEnhanceResultArgs) viewModel.getValue()).beforeImageUri);

        ShapeableImageView imageAfter = binding.imageAfter;
        imageAfter.getClass();
        ViewUtils.loadImageFile(imageAfter, file);

        // View.post runs the runnable on the UI thread after the current pass, once imageAfter is
        // attached.
        // SwitchRunnable case 27: the slider spans the result picture's width and starts at half.
        binding.imageAfter.post(() -> {
            binding.compareLayout.getLayoutParams().height = binding.imageAfter.getHeight();
            binding.compareLayout.getLayoutParams().width = binding.imageAfter.getWidth();
            binding.seekBar.setMax(binding.imageAfter.getWidth());
            binding.seekBar.setProgress(binding.imageAfter.getWidth() / 2);
            // The result keeps its full width, so the narrowed resultView clips it.
            binding.imageAfter.getLayoutParams().width = binding.imageAfter.getWidth();
            binding.imageAfter.requestLayout();
        });

        LiveData<Object> saveImageLiveData = storageViewModel().getSaveImageLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view never gets duplicate callbacks.
        saveImageLiveData.observe(viewLifecycleOwner, new SaveImageObserver(this, R.id.fragmentEnhanceResult, 6, lazyHelper));

        // The ad is requested on screen entry, well before the save button can be tapped.
        editSession().getInterstitialAdManager().loadInterstitial(InterAdKey.SAVE_ENHANCER, null);

        // EnhanceResultClickListener: 0 back, 1 premium, 2 save (after the SAVE_ENHANCER
        // interstitial, or at once when none shows).
        binding.header.setOnClickListener(v -> FragmentUtils.popBackStack(this, R.id.fragmentEnhanceResult));

        binding.checkView.setOnClickListener(v -> FragmentUtils.navigate(R.id.fragmentEnhanceResult, R.id.action_global_weeklyPremiumFragment, this));

        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);

        binding.saveButton.setOnClickListener(v -> editSession().getInterstitialAdManager().showInterstitial(getActivity(), InterAdKey.SAVE_ENHANCER,
                () -> storageViewModel().saveCacheFileToMemory(((FragmentEnhanceResultArgs) viewModel.getValue()).afterImagePath)));
    }
}
