/*
 * Shows the photo just taken and offers save, share, edit, retake and close. initViews reads the
 * capture mode from the shared CaptureViewModel to decide whether editing is offered. It hands
 * CameraViewModel's dummy file to the BitmapUtils helper for compression and observes the helper's
 * compressedBitmapFlow for the view's lifetime. handleBackPress sends mode 1 back to picture
 * selection, and onDestroyView clears CameraViewModel's fields.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera;

import android.view.View;

import java.io.File;

import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.BitmapUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.Analytics;
import unnamed.Assertions;
import unnamed.CameraSaveBinding;
import unnamed.CameraSaveClickListener;
import unnamed.CameraSaveInitializer;
import unnamed.CaptureViewModel;
import unnamed.CompressedBitmapCallback;
import unnamed.DebouncedClickListener;
import unnamed.DialogProgressFactory;
import unnamed.FragmentRefProducer;
import unnamed.LambdaObserver;
import unnamed.LazyValue;
import unnamed.LifecycleProvider;
import unnamed.NavigationRequest;
import unnamed.Reflection;
import unnamed.SingleEventValue;
import unnamed.ViewModelDelegate;

public final class FragmentCameraSave extends BaseConsistentFragment<CameraSaveBinding> {
    public final ViewModelDelegate captureViewModel$delegate = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(CaptureViewModel.class), new FragmentRefProducer(8, this));
    /**
     * Assigned only when CameraViewModel has a dummy file; otherwise it keeps its previous value,
     * which is null on a fresh fragment.
     */
    public File savedFile;
    /**
     * Created on the first getValue and cast to BitmapUtils at each use, so one helper serves both
     * the compression request and its result flow.
     */
    public final LazyValue imageSaveHelper = a.a(new CameraSaveInitializer(this, 0));

    public FragmentCameraSave() {
        super(R.layout.fragment_camera_save);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initViews() {
        Analytics.logEvent("CAMERA_EDIT_SCREEN");
        View view = ((CameraSaveBinding) this.binding).editButton;
        // 0 is View.VISIBLE and 8 is View.GONE, so the edit button appears only in mode 0; mode 1,
        // for example, hides it.
        view.setVisibility(((CaptureViewModel) this.captureViewModel$delegate.getValue()).mode == 0 ? 0 : 8);
        View view2 = ((CameraSaveBinding) this.binding).editHint;
        // The hint uses the same mode test, so it never shows without its button.
        view2.setVisibility(((CaptureViewModel) this.captureViewModel$delegate.getValue()).mode == 0 ? 0 : 8);
        File dummyFile = ((CameraViewModel) cameraViewModel.getValue()).getDummyFile();
        if (dummyFile != null) {
            savedFile = dummyFile;
            ((BitmapUtils) this.imageSaveHelper.getValue()).getCompressedBitmap(dummyFile.toString());
        }
        SingleEventValue flow = ((BitmapUtils) this.imageSaveHelper.getValue()).compressedBitmapFlow;
        LifecycleProvider viewLifecycleOwner = getViewLifecycleOwner();
        CompressedBitmapCallback callback = new CompressedBitmapCallback(this, 0);
        // Bound to the view lifecycle owner, so the observer stops with the view and is added
        // afresh whenever initViews runs again.
        flow.observe(viewLifecycleOwner, new LambdaObserver(1, callback));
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
        DialogProgressFactory editAction = new DialogProgressFactory(this, 17);
        editButton.setOnClickListener(new DebouncedClickListener(500L, editAction, 0));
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
            FragmentUtils.navigate(this, new NavigationRequest(this, R.id.fragmentCameraSave, R.id.fragmentSelectPictures, false));
            return;
        }
        // In mode 0, back press does nothing here.
        if (mode == 0) {
            return;
        }
        Assertions.fail();
    }

    @Override
    public final void onDestroyView() {
        // Base teardown runs before CameraViewModel.clearFields, which is reached on every view
        // destruction, including configuration changes.
        super.onDestroyView();
        ((CameraViewModel) cameraViewModel.getValue()).clearFields();
    }
}
