/*
 * Shows a cartoon result beside its source image, with a slider and with save, premium and back
 * controls. setupViews takes both paths from CartoonResultViewModel (the navigation arguments),
 * loads the original by path and the result as a File, and follows the save-image value for the
 * view's lifetime. It also starts loading the SAVE_CARTOON interstitial.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.cartoon;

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
import unnamed.CartoonResultViewModel;
import unnamed.FragmentCartoonResultBinding;
import unnamed.SaveImageObserver;
import unnamed.SeekBarWidthListener;
import unnamed.ViewUtils;

public final class FragmentCartoonResult extends BaseFragmentStable<FragmentCartoonResultBinding> {
    public boolean isProcessing;
    public final NavArgsLazy<CartoonResultViewModel> resultViewModel$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CartoonResultViewModel.class), () -> requireArguments());
    /** The saving progress dialog. */
    public final Lazy<DialogProgressSafe> resultHelper = LazyKt.lazy(DialogProgressSafe::new);
    /**
     * Kept as one field, so the same listener instance is attached to the seek bar each time
     * initViews runs.
     */
    public final SeekBarWidthListener seekBarListener = new SeekBarWidthListener(this, 0);

    public FragmentCartoonResult() {
        super(R.layout.fragment_cartoon_result);
    }

    @Override
    public final void setupViews() {
        Analytics.logEvent("PHOTO_CARTOON_RESULT_SCREEN");
        FragmentCartoonResultBinding binding = (FragmentCartoonResultBinding) this.binding;
        View view = binding.premiumButton;
        // 8 is View.GONE; the button is hidden unless the premium state reports premium, and
        // otherwise the layout's own visibility stands.
        if (editSession().getPrefs().isFreeUser()) {
            view.setVisibility(View.GONE);
        }
        // resultPath must be non-null, since new File(null) throws NullPointerException.
        File file = new File(((CartoonResultViewModel) this.resultViewModel$delegate.getValue()).resultPath);
        ShapeableImageView imageView = binding.originalImage;
        ViewUtils.loadImagePath(imageView, ((CartoonResultViewModel) this.resultViewModel$delegate.getValue()).originalPath);
        ShapeableImageView imageView2 = binding.resultImage;
        ViewUtils.loadImageFile(imageView2, file);
        // SwitchRunnable case 25: the slider spans the result picture's width and starts at half.
        binding.resultImage.post(() -> {
            binding.compareLayout.getLayoutParams().height = binding.resultImage.getHeight();
            binding.compareLayout.getLayoutParams().width = binding.resultImage.getWidth();
            binding.seekBar.setMax(binding.resultImage.getWidth());
            binding.seekBar.setProgress(binding.resultImage.getWidth() / 2);
            // The result keeps its full width, so the narrowed resultView clips it.
            binding.resultImage.getLayoutParams().width = binding.resultImage.getWidth();
            binding.resultImage.requestLayout();
        });
        // Observed with the view lifecycle owner, so SaveImageObserver stops receiving once the
        // view is destroyed.
        LiveData<Object> saveImageLiveData = storageViewModel().getSaveImageLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SaveImageObserver observer = new SaveImageObserver(this, R.id.fragmentCartoonResult, 8, resultHelper);
        saveImageLiveData.observe(viewLifecycleOwner, observer);
        // Loading starts here, ahead of any save tap, with no callback passed.
        editSession().getInterstitialAdManager().loadInterstitial(InterAdKey.SAVE_CARTOON, null);
        // CartoonResultClickListener: 0 back, 1 premium, 2 save (after the SAVE_CARTOON
        // interstitial, or at once when none shows).
        binding.backButton.setOnClickListener(v -> FragmentUtils.popBackStack(this, R.id.fragmentCartoonResult));
        binding.premiumButton.setOnClickListener(v -> FragmentUtils.navigate(R.id.fragmentCartoonResult, R.id.action_global_weeklyPremiumFragment, this));
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);
        binding.saveButton.setOnClickListener(v -> editSession().getInterstitialAdManager().showInterstitial(getActivity(), InterAdKey.SAVE_CARTOON,
                () -> storageViewModel().saveCacheFileToMemory(((CartoonResultViewModel) this.resultViewModel$delegate.getValue()).resultPath)));
    }
}
