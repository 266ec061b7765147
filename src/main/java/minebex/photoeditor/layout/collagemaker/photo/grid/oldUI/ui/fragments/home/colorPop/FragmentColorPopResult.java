/*
 * Shows the color-pop result screen, with the original image taken from the view model's URI
 * beside the processed image read from the view model's file path. setupViews also wires saving,
 * sharing, the color panel and an intensity seek bar. The view model comes from a delegate that
 * resolves on getValue, and the helper and two handlers are built lazily on first use. setupViews
 * reads bindingHolder throughout, so it must run only after the base class has inflated the
 * binding. Save results arrive through LiveData observed on the view lifecycle, and a fragment
 * result keyed "isFromEditorScreen" is listened for.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.colorPop;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.Analytics;
import unnamed.ObserverCallback;
import unnamed.ViewUtils;
import unnamed.ViewModelDelegate;
import unnamed.ColorPopViewModel;
import unnamed.FragmentColorPopResultBinding;
import unnamed.FragmentRefProducer;
import unnamed.DialogProgressFactory;
import unnamed.HandlerFactory;
import unnamed.SeekBarListener;
import unnamed.ColorPopClickListener;
import unnamed.SaveImageCallback;
import unnamed.ViewRunnable;
import unnamed.FragmentResultUtils;
import unnamed.ResultListener;

//FragmentColorPopResult

public final class FragmentColorPopResult
        extends BaseFragmentStable<FragmentColorPopResultBinding> {

    /**
     * Both the file path and the image URI used in setupViews are read from the object this
     * delegate returns.
     */
    public final ViewModelDelegate viewModel =
            new ViewModelDelegate(
                    Reflection.getOrCreateKotlinClass(ColorPopViewModel.class),
                    new FragmentRefProducer(12, this));

    public final Lazy helperLazy =
            LazyKt.lazy(new DialogProgressFactory(26));

    public final Lazy clickHandlerLazy =
            LazyKt.lazy(new HandlerFactory(this, 1));

    public final Lazy shareHandlerLazy =
            LazyKt.lazy(new HandlerFactory(this, 2));

    /**
     * One listener instance is kept in this field and attached to intensitySeekBar at the end of
     * setupViews.
     */
    public final SeekBarListener seekBarListener =
            new SeekBarListener(this, 1);

    public boolean fromEditorScreen;

    public FragmentColorPopResult() {
        super(R.layout.fragment_color_pop_result);
    }

    @Override
    public final void setupViews() {

        Analytics.logEvent("PHOTO_COLOR_POP_RESULT_SCREEN");

        View colorPanel = ((FragmentColorPopResultBinding)
                this.bindingHolder).colorPanel;
        // getClass() acts as a null check, so a missing binding view throws here rather than
        // later.
        colorPanel.getClass();

        // The panel keeps its layout visibility unless the user settings say to hide it, and it
        // still gets a click listener below.
        if (!getHelper().getUserSettings().shouldShowColorPanel()) {
            colorPanel.setVisibility(View.GONE);
        }

        File resultFile = new File(((ColorPopViewModel)
                this.viewModel.getValue()).filePath);

        ShapeableImageView originalImage = ((FragmentColorPopResultBinding)
                this.bindingHolder).originalImage;
        originalImage.getClass();

        ViewUtils.setImageUri(
                originalImage,
                ((ColorPopViewModel)
                        this.viewModel.getValue()).imageUri);

        ShapeableImageView resultImage = ((FragmentColorPopResultBinding)
                this.bindingHolder).resultImage;
        resultImage.getClass();

        // The result image loads straight from the file. View.post then queues the ViewRunnable on
        // the UI thread's message queue instead of running it during setupViews.
        ViewUtils.setImageFile(resultImage, resultFile);

        ((FragmentColorPopResultBinding)
                this.bindingHolder)
                .resultImage
                .post(new ViewRunnable(26, this));

        LiveData saveImageLiveData = getEditorViewModel().getSaveImageLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SaveImageCallback onSaveImage = new SaveImageCallback(this, 2);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack a second observer.
        saveImageLiveData.observe(viewLifecycleOwner, new ObserverCallback(9, onSaveImage));

        // The interstitial keyed for color-pop saves is requested as soon as the screen is set up,
        // with no callback.
        getHelper().getAdManager().showInterstitial(InterAdKey.SAVE_COLOR_POP, null);

        // Registers for the fragment result key isFromEditorScreen, which is handled by
        // ResultListener(3, this).
        FragmentResultUtils.setResultListener(this,
                "isFromEditorScreen", new ResultListener(3, this));

        ((FragmentColorPopResultBinding)
                this.bindingHolder)
                .saveButton
                .setOnClickListener(new ColorPopClickListener(this, 0));

        ((FragmentColorPopResultBinding)
                this.bindingHolder)
                .colorPanel
                .setOnClickListener(new ColorPopClickListener(this, 1));

        ((FragmentColorPopResultBinding)
                this.bindingHolder)
                .intensitySeekBar
                .setOnSeekBarChangeListener(this.seekBarListener);

        ((FragmentColorPopResultBinding)
                this.bindingHolder)
                .shareButton
                .setOnClickListener(new ColorPopClickListener(this, 2));
    }
}
