/*
 * Shows the photo just taken and offers save, share, edit, retake and close. onViewReady reads the
 * capture mode from the shared CaptureViewModel to decide whether editing is offered and shows
 * CameraViewModel's dummy file scaled to the view. handleBackPress sends mode 1 back to picture
 * selection, and onDestroyView clears CameraViewModel's fields.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.Analytics;
import unnamed.CameraSaveBinding;
import unnamed.CameraSaveClickListener;
import unnamed.CameraSaveInitializer;
import unnamed.CaptureViewModel;
import unnamed.DebouncedClickListener;
import unnamed.NavigationAction;

public final class FragmentCameraSave extends BaseConsistentFragment<CameraSaveBinding> {
    public final Lazy<CaptureViewModel> captureViewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(CaptureViewModel.class));
    /**
     * Assigned only when CameraViewModel has a dummy file; otherwise it keeps its previous value,
     * which is null on a fresh fragment.
     */
    public File savedFile;

    public FragmentCameraSave() {
        super(R.layout.fragment_camera_save);
    }

    @Override
    public final void onFirstViewReady() {
    }

    @Override
    public final void onViewReady() {
        Analytics.logEvent("CAMERA_EDIT_SCREEN");
        View view = ((CameraSaveBinding) this.binding).editButton;
        // 0 is View.VISIBLE and 8 is View.GONE, so the edit button appears only in mode 0; mode 1,
        // for example, hides it.
        view.setVisibility(((CaptureViewModel) this.captureViewModel$delegate.getValue()).mode == 0 ? 0 : 8);
        View view2 = ((CameraSaveBinding) this.binding).editHint;
        // The hint uses the same mode test, so it never shows without its button.
        view2.setVisibility(((CaptureViewModel) this.captureViewModel$delegate.getValue()).mode == 0 ? 0 : 8);
        File dummyFile = getCameraViewModel().getDummyFile();
        if (dummyFile != null) {
            savedFile = dummyFile;
        }
        // The picture shown scaled down to the view (BitmapUtils' compression and its
        // CompressedBitmapCallback, written here as one image load).
        if (savedFile != null) {
            Glide.with(this).load(savedFile).into(((CameraSaveBinding) this.binding).image);
        }
        CameraSaveBinding views = (CameraSaveBinding) this.binding;
        views.closeButton.setOnClickListener(new CameraSaveClickListener(this, 0));
        View saveButton = views.saveButton;
        CameraSaveInitializer saveAction = new CameraSaveInitializer(this, 1);
        // Save, share and edit use the same 500 ms debounce wrapper, each around its own action
        // object.
        saveButton.setOnClickListener(new DebouncedClickListener(500L, saveAction, 0));
        View shareButton = views.shareButton;
        CameraSaveInitializer shareAction = new CameraSaveInitializer(this, 2);
        shareButton.setOnClickListener(new DebouncedClickListener(500L, shareAction, 0));
        View editButton = views.editButton;
        // Edit opens the editor on the picture (DialogProgressFactory case 17, written here).
        editButton.setOnClickListener(new DebouncedClickListener(500L, () -> {
            if (savedFile != null) {
                android.os.Bundle args = new android.os.Bundle();
                args.putString("filePath", savedFile.toString());
                FragmentUtils.navigateTo(this, R.id.fragmentCameraSave, R.id.action_fragmentCameraSave_to_fragmentEdit, args);
            }
            return kotlin.Unit.INSTANCE;
        }, 0));
        views.retakeButton.setOnClickListener(new CameraSaveClickListener(this, 1));
    }

    public final void handleBackPress() {
        int mode;
        // Any mode other than 1 collapses to 0 here, so mode 2 behaves like mode 0.
        if (((CaptureViewModel) captureViewModel$delegate.getValue()).mode == 1) {
            mode = 1;
        } else {
            mode = 0;
        }
        if (mode == 1) {
            // In mode 1, back navigates from fragmentCameraSave to fragmentSelectPictures.
            FragmentUtils.navigate(this, new NavigationAction(this, R.id.fragmentCameraSave, R.id.fragmentSelectPictures, false));
            return;
        }
        // In mode 0, back press does nothing here.
        if (mode == 0) {
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public final void onDestroyView() {
        // Base teardown runs before CameraViewModel.clearFields, which is reached on every view
        // destruction except configuration changes.
        super.onDestroyView();
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            getCameraViewModel().clearFields();
        }
    }
}
