/*
 * Shows the color-pop result screen, with the original image taken from the view model's URI
 * beside the processed image read from the view model's file path. setupViews also wires saving,
 * back, the pro badge and the before/after seek bar. The view model (the navigation arguments)
 * comes from a delegate that resolves on getValue, and the saving dialog is built lazily on first
 * use. setupViews reads binding throughout, so it must run only after the base class has inflated
 * the binding. Save results arrive through LiveData observed on the view lifecycle.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop;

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
import unnamed.ViewUtils;
import unnamed.ColorPopViewModel;
import unnamed.ColorPopResultBinding;
import unnamed.SaveImageObserver;
import unnamed.SeekBarWidthListener;

//FragmentColorPopResult

public final class FragmentColorPopResult
        extends BaseFragmentStable<ColorPopResultBinding> {

    /**
     * Both the file path and the image URI used in setupViews are read from the object this
     * delegate returns.
     */
    public final NavArgsLazy<ColorPopViewModel> viewModel =
            new NavArgsLazy<>(
                    Reflection.getOrCreateKotlinClass(ColorPopViewModel.class),
                    () -> requireArguments());

    /** The saving progress dialog. */
    public final Lazy<DialogProgressSafe> helperLazy =
            LazyKt.lazy(DialogProgressSafe::new);

    /**
     * One listener instance is kept in this field and attached to intensitySeekBar at the end of
     * setupViews.
     */
    public final SeekBarWidthListener seekBarListener =
            new SeekBarWidthListener(this, 1);

    public boolean fromEditorScreen;

    public FragmentColorPopResult() {
        super(R.layout.fragment_color_pop_result);
    }

    @Override
    public final void setupViews() {

        Analytics.logEvent("PHOTO_COLOR_POP_RESULT_SCREEN");

        View colorPanel = ((ColorPopResultBinding)
                this.binding).proImageView;
        // getClass() acts as a null check, so a missing binding view throws here rather than
        // later.
        colorPanel.getClass();

        // The panel keeps its layout visibility unless the user settings say to hide it, and it
        // still gets a click listener below.
        if (editSession().getPrefs().isFreeUser()) {
            colorPanel.setVisibility(View.GONE);
        }

        File resultFile = new File(((ColorPopViewModel)
                this.viewModel.getValue()).filePath);

        ShapeableImageView originalImage = ((ColorPopResultBinding)
                this.binding).beforeImage;
        originalImage.getClass();

        ViewUtils.setImageUri(
                originalImage,
                ((ColorPopViewModel)
                        this.viewModel.getValue()).imageUri);

        ShapeableImageView resultImage = ((ColorPopResultBinding)
                this.binding).afterImage;
        resultImage.getClass();

        // The result image loads straight from the file. View.post then queues the ViewRunnable on
        // the UI thread's message queue instead of running it during setupViews.
        ViewUtils.setImageFile(resultImage, resultFile);

        // SwitchRunnable case 26: the slider spans the result picture's width and starts at half.
        ColorPopResultBinding sized = (ColorPopResultBinding) this.binding;
        sized.afterImage.post(() -> {
            sized.seekBar.setMax(sized.afterImage.getWidth());
            sized.seekBar.setProgress(sized.afterImage.getWidth() / 2);
            // The before picture keeps the full width, so the narrowed container clips it.
            sized.beforeImage.getLayoutParams().width = sized.afterImage.getWidth();
            sized.beforeImage.requestLayout();
        });

        LiveData<Object> saveImageLiveData = storageViewModel().getSaveImageLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SaveImageObserver onSaveImage = new SaveImageObserver(this, R.id.fragmentColorPopResult, 7, helperLazy);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack a second observer.
        saveImageLiveData.observe(viewLifecycleOwner, onSaveImage);

        // The interstitial keyed for color-pop saves is requested as soon as the screen is set up,
        // with no callback.
        editSession().getInterstitialAdManager().loadInterstitial(InterAdKey.SAVE_COLOR_POP, null);

        // ColorPopClickListener: 0 save (after the SAVE_COLOR_POP interstitial, or at once when
        // none shows), 1 premium, 2 back.
        ((ColorPopResultBinding)
                this.binding)
                .proceedButton
                .setOnClickListener(v -> editSession().getInterstitialAdManager().showInterstitial(getActivity(), InterAdKey.SAVE_COLOR_POP,
                        () -> storageViewModel().saveCacheFileToMemory(((ColorPopViewModel) this.viewModel.getValue()).filePath)));

        ((ColorPopResultBinding)
                this.binding)
                .proImageView
                .setOnClickListener(v -> FragmentUtils.navigate(R.id.fragmentColorPopResult, R.id.action_global_weeklyPremiumFragment, this));

        ((ColorPopResultBinding)
                this.binding)
                .seekBar
                .setOnSeekBarChangeListener(this.seekBarListener);

        ((ColorPopResultBinding)
                this.binding)
                .backButton
                .setOnClickListener(v -> FragmentUtils.popBackStack(this, R.id.fragmentColorPopResult));
    }
}
