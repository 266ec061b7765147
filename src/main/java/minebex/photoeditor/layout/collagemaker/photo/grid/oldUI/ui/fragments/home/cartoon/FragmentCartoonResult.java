/*
 * Shows a cartoon result beside its source image, with a slider and with save, premium and back
 * controls. initViews takes both paths from CartoonResultViewModel, loads the original by path and
 * the result as a File, and follows the shared save-image value for the view's lifetime. It also
 * starts loading the SAVE_CARTOON interstitial and registers a result callback under
 * "isFromEditorScreen".
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentStable;

import unnamed.Analytics;
import unnamed.CartoonResultBinding;
import unnamed.CartoonResultClickListener;
import unnamed.CartoonResultViewModel;
import unnamed.DialogProgressFactory;
import unnamed.FragmentCartoonResultRunnable;
import unnamed.FragmentRefProducer;
import unnamed.ImageLoader;
import unnamed.LazyValue;
import unnamed.LifecycleProvider;
import unnamed.ObservableValue;
import unnamed.ObserverCallback;
import unnamed.Reflection;
import unnamed.ResultCallback;
import unnamed.ResultListeners;
import unnamed.SaveImageObserver;
import unnamed.SeekBarListener;
import unnamed.ViewModelDelegate;

public final class FragmentCartoonResult extends BaseFragmentStable<CartoonResultBinding> {
    public boolean isProcessing;
    public final ViewModelDelegate resultViewModel$delegate = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(CartoonResultViewModel.class), new FragmentRefProducer(10, this));
    public final LazyValue resultHelper = a.a(new DialogProgressFactory(19));
    /**
     * Kept as one field, so the same listener instance is attached to the seek bar each time
     * initViews runs.
     */
    public final SeekBarListener seekBarListener = new SeekBarListener(this, 0);

    public FragmentCartoonResult() {
        super(R.layout.fragment_cartoon_result);
    }

    @Override
    public final void initViews() {
        Analytics.logEvent("PHOTO_CARTOON_RESULT_SCREEN");
        View view = ((CartoonResultBinding) this.binding).premiumButton;
        // 8 is View.GONE; the button is hidden unless the premium state reports premium, and
        // otherwise the layout's own visibility stands.
        if (!getEditSession().getPremiumState().isPremium()) {
            view.setVisibility(8);
        }
        // resultPath must be non-null, since new File(null) throws NullPointerException.
        File file = new File(((CartoonResultViewModel) this.resultViewModel$delegate.getValue()).resultPath);
        ShapeableImageView imageView = ((CartoonResultBinding) this.binding).originalImage;
        ImageLoader.loadPath(imageView, ((CartoonResultViewModel) this.resultViewModel$delegate.getValue()).originalPath);
        ShapeableImageView imageView2 = ((CartoonResultBinding) this.binding).resultImage;
        ImageLoader.loadFile(imageView2, file);
        ((CartoonResultBinding) this.binding).resultImage.post(new FragmentCartoonResultRunnable(25, this));
        // Observed with the view lifecycle owner, so SaveImageObserver stops receiving once the
        // view is destroyed.
        ObservableValue saveImageLiveData = getImageSaveViewModel().getSaveImageLiveData();
        LifecycleProvider viewLifecycleOwner = getViewLifecycleOwner();
        SaveImageObserver observer = new SaveImageObserver(this, 2);
        saveImageLiveData.observe(viewLifecycleOwner, new ObserverCallback(5, observer));
        // Loading starts here, ahead of any save tap, with no callback passed.
        getEditSession().getInterstitialAds().loadAd(InterAdKey.SAVE_CARTOON, null);
        // Registers ResultCallback against the "isFromEditorScreen" key, the same key
        // FragmentCollage registers on.
        ResultListeners.register(this, "isFromEditorScreen", new ResultCallback(1, this));
        ((CartoonResultBinding) this.binding).backButton.setOnClickListener(new CartoonResultClickListener(this, 0));
        ((CartoonResultBinding) this.binding).premiumButton.setOnClickListener(new CartoonResultClickListener(this, 1));
        ((CartoonResultBinding) this.binding).seekBar.setOnSeekBarChangeListener(seekBarListener);
        ((CartoonResultBinding) this.binding).saveButton.setOnClickListener(new CartoonResultClickListener(this, 2));
    }
}
