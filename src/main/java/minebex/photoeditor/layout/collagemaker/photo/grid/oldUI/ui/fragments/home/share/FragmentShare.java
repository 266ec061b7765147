/*
 * Shows a saved image with sharing, back and home actions, and loads a native ad beneath it. Every
 * method reads the screen arguments (image path and a source code) through getArgs. navigateBack
 * uses the source code to choose the screen to return to. setupViews loads the image, observes the
 * ad LiveData on the view lifecycle owner, requests the SHARE ad and installs the back handler.
 * setupClicks logs a screen event and attaches debounced listeners. shareImage builds an
 * ACTION_SEND intent for one target and reports with a snackbar when no app can handle it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;

import com.bumptech.glide.Glide;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.enums.NativeAdKey;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.extensions.FragmentExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.Analytics;
import unnamed.ClickUtils;
import unnamed.NavigationAction;
import unnamed.ShareClickListener;
import unnamed.ShareArgs;
import unnamed.FragmentShareBinding;

public final class FragmentShare extends BaseConsistentFragment<FragmentShareBinding> {
    /**
     * Yields the ShareArgs for this screen. It is built from the ShareArgs class reference and an
     * owner producer.
     */
    public final NavArgsLazy<ShareArgs> viewModel;
    public final Lazy<Object> lazyHolder;
    /**
     * The native ad view model is created lazily with LazyThreadSafetyMode.NONE, so it must be
     * read from a single thread. Here it is read only in setupViews.
     */
    public final Lazy<ViewModelNative> nativeViewModel;

    public FragmentShare() {
        super(R.layout.fragment_share);
        this.viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ShareArgs.class), () -> requireArguments());
        this.lazyHolder = LazyKt.lazy(new ShareClickListener(this, 1));
        // The activity's Koin native-ad view model.
        this.nativeViewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(ViewModelNative.class), null, () -> requireActivity(), null, null, null);
    }

    public final ShareArgs getArgs() {
        return (ShareArgs) this.viewModel.getValue();
    }

    /**
     * Source 4 goes to the camera, 6 to the enhancer gallery, 7 to the color pop gallery and 8 to
     * the cartoon gallery. Source 1 pops this fragment, and any other value goes to picture
     * selection. For example, source 6 navigates from fragmentShare to fragmentGalleryEnhancer.
     */
    public final void navigateBack() {
        int i = getArgs().source;
        if (i != 1) {
            if (i != 4) {
                if (i != 6) {
                    if (i != 7) {
                        if (i != 8) {
                            FragmentUtils.navigate(this, new NavigationAction(this, R.id.fragmentShare, R.id.fragmentSelectPictures, false));
                            return;
                        } else {
                            FragmentUtils.navigate(this, new NavigationAction(this, R.id.fragmentShare, R.id.fragmentGalleryCartoon, false));
                            return;
                        }
                    } else {
                        FragmentUtils.navigate(this, new NavigationAction(this, R.id.fragmentShare, R.id.fragmentGalleryColorPop, false));
                        return;
                    }
                } else {
                    FragmentUtils.navigate(this, new NavigationAction(this, R.id.fragmentShare, R.id.fragmentGalleryEnhancer, false));
                    return;
                }
            } else {
                FragmentUtils.navigate(this, new NavigationAction(this, R.id.fragmentShare, R.id.fragmentCamera, false));
                return;
            }
        }
        // Only source 1 reaches this line, because every other branch returns right after
        // navigating.
        FragmentUtils.popBackStack(this, R.id.fragmentShare);
    }

    // Runs for every view creation (the base keeps the root view): image, ad observers, back.
    @Override
    public final void onViewReady() {
        ShapeableImageView shapeableImageView = ((FragmentShareBinding) this.binding).image;
        // The argument path is used here as a filesystem path to build a File.
        Glide.with(shapeableImageView).load(new File(getArgs().imagePath)).into(shapeableImageView);
        FragmentExtensions.withFragment(this, new ShareClickListener(this, 2));
        // Observers for the ready ad view and for load failure are both bound to the view
        // lifecycle owner before loadNativeAd is asked for the SHARE ad.
        // A loaded ad shows its container; a failed one hides it.
        LiveData<?> adViewLiveData = ((ViewModelNative) this.nativeViewModel.getValue()).getAdViewLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        adViewLiveData.observe(viewLifecycleOwner, ad -> ((FragmentShareBinding) this.binding).adContainer.setVisibility(View.VISIBLE));
        LiveData<Boolean> loadFailedLiveData = ((ViewModelNative) this.nativeViewModel.getValue()).getLoadFailedLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        loadFailedLiveData.observe(viewLifecycleOwner2, failed -> ((FragmentShareBinding) this.binding).adContainer.setVisibility(View.GONE));
        ((ViewModelNative) this.nativeViewModel.getValue()).loadNativeAd(NativeAdKey.SHARE);
        // The system back press reuses ShareClickListener, with index 11.
        FragmentUtils.onBackPressed(this, new ShareClickListener(this, 11));
    }

    // Runs once for the kept root view: the click listeners stay on its views.
    @Override
    public final void onFirstViewReady() {
        // The screen event is logged each time clicks are set up.
        Analytics.logEvent("SHARE_SCREEN");
        ImageFilterView back = ((FragmentShareBinding) this.binding).back;
        // Every target uses a 500 ms window in setOnSafeClickListener. Each one gets its own
        // ShareClickListener index: 0, then 3 through 10.
        ClickUtils.setOnSafeClickListener(back, 500L, new ShareClickListener(this, 0));
        ShapeableImageView image = ((FragmentShareBinding) this.binding).image;
        ClickUtils.setOnSafeClickListener(image, 500L, new ShareClickListener(this, 3));
        MaterialButton forward = ((FragmentShareBinding) this.binding).forward;
        ClickUtils.setOnSafeClickListener(forward, 500L, new ShareClickListener(this, 4));
        MaterialButton home = ((FragmentShareBinding) this.binding).home;
        ClickUtils.setOnSafeClickListener(home, 500L, new ShareClickListener(this, 5));
        ImageFilterView shareOnInstagram = ((FragmentShareBinding) this.binding).shareOnInstagram;
        ClickUtils.setOnSafeClickListener(shareOnInstagram, 500L, new ShareClickListener(this, 6));
        ImageFilterView shareOnWhatsapp = ((FragmentShareBinding) this.binding).shareOnWhatsapp;
        ClickUtils.setOnSafeClickListener(shareOnWhatsapp, 500L, new ShareClickListener(this, 7));
        ImageFilterView shareOnFacebook = ((FragmentShareBinding) this.binding).shareOnFacebook;
        ClickUtils.setOnSafeClickListener(shareOnFacebook, 500L, new ShareClickListener(this, 8));
        ImageFilterView shareOnEmail = ((FragmentShareBinding) this.binding).shareOnEmail;
        ClickUtils.setOnSafeClickListener(shareOnEmail, 500L, new ShareClickListener(this, 9));
        ImageFilterView shareOthers = ((FragmentShareBinding) this.binding).shareOthers;
        ClickUtils.setOnSafeClickListener(shareOthers, 500L, new ShareClickListener(this, 10));
    }

    // 0 Facebook, 1 WhatsApp, 2 Instagram, 3 Gmail, 4 any app
    public final void shareImage(int i) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.addFlags(1);
        // The first three targets pin a fixed package and attach the argument path as a
        // FileProvider content URI.
        if (i == 0) {
            intent.setPackage("com.facebook.katana");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".fileprovider", new File(getArgs().imagePath)));
        } else if (i == 1) {
            intent.setPackage("com.whatsapp");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".fileprovider", new File(getArgs().imagePath)));
        } else if (i == 2) {
            intent.setPackage("com.instagram.android");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".fileprovider", new File(getArgs().imagePath)));
        } else if (i == 3) {
            // getUriForFile needs a FileProvider registered under this authority (package name
            // plus ".fileprovider") whose paths cover the image file. Otherwise it throws
            // IllegalArgumentException.
            String authority = getAppContext().getPackageName() + ".fileprovider";
            intent.setPackage("com.google.android.gm");
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(getAppContext(), authority, new File(getArgs().imagePath)));
        } else if (i == 4) {
            // No package is set, so the system chooses among all apps that accept image sends.
            // setFlags replaces the existing flags with the same read grant.
            String authority = getAppContext().getPackageName() + ".fileprovider";
            intent.setType("image/*");
            intent.setFlags(1);
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(getAppContext(), authority, new File(getArgs().imagePath)));
        }
        // Any other i sends the intent with no stream attached. A missing target app raises
        // ActivityNotFoundException, which is handled with a snackbar. The snackbar is skipped if
        // the fragment has no view.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            View view = getView();
            if (view != null) {
                Snackbar.make(view, view.getContext().getString(R.string.application_not_found), Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
