/*
 * Sets up a CameraX preview, an image capture use case and a callback use case, and binds all
 * three to a lifecycle owner. initCamera gets the ProcessCameraProvider once, caches it and then
 * calls bindUseCases. bindUseCases builds each use case, enables the camera-switch view only when
 * both lenses exist, installs the callback with the shared executor and then rebinds. previewView,
 * lifecycleOwner, fragment and executor are public fields read by bindUseCases, so they must be
 * set before initCamera. cameraState supplies the provider used for the lens checks.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ScaleGestureDetector;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import dev.dalrivia.camera.enums.CameraAspectRatio;

import java.util.concurrent.ExecutorService;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera;

public final class CameraXManager {

    public CameraController useCase;
    public CaptureUseCase useCaseGroup;

    public final LazyValue cameraState;
    public final CameraAspectRatio aspectRatio;
    public CameraLensFacing cameraSelector;
    public int lensFacing;
    public ScaleGestureDetector scaleGestureDetector;
    public ProcessCameraProvider cameraProvider;

    public PreviewView previewView;
    public LifecycleOwner lifecycleOwner;
    public ImageFilterView filterView;
    public boolean cameraAvailable;
    public ExecutorService executor;
    public final Context context;
    public FragmentCamera fragment;


    /**
     * The aspect ratio is fixed to 4:3 here and the field is final, so bindUseCases always takes
     * its 4:3 branch.
     */
    public CameraXManager(Context context, CameraLensFacing cameraSelector, int lensFacing) {
        this.context = context;
        this.cameraSelector = cameraSelector;
        this.lensFacing = lensFacing;
        this.aspectRatio = CameraAspectRatio.ASPECT_RATIO_4_3;
        this.cameraState = kotlin.a.a(new DispatchingSupplier(17, this));
    }

    /**
     * The first call has no provider, so it fetches one, stores it and recurses; the recursive
     * call finds the cached provider and binds. Later calls rebind straight away.
     */
    public final void initCamera() {

        if (cameraProvider != null) {
            bindUseCases();
        } else {
            ProcessCameraProvider instance = ProcessCameraProvider.INSTANCE;
            cameraProvider = (ProcessCameraProvider) CameraXFactory.getInstance(context).get();
            initCamera();
        }
    }

    public final void bindUseCases() {

        // image preview
        PreviewBuilder previewBuilder = new PreviewBuilder(21);
        // The builder's options are frozen into an immutable copy and validated before the preview
        // is created from them.
        PreviewSettings previewSettings = new PreviewSettings(ImmutableOptions.from((MutableOptions) previewBuilder.options));
        ConfigChecks.validate(previewSettings);
        androidx.camera.core.c preview = new androidx.camera.core.c(previewSettings);
        preview.s = androidx.camera.core.c.z;
        // Frames go to the surface provider of previewView, so previewView must be non-null by
        // this point.
        preview.H(previewView.getSurfaceProvider());

        // Build the capture use case with capture mode, lens facing and, unless full screen, the aspect ratio
        if (aspectRatio == CameraAspectRatio.FULL_SCREEN) {
            MultiModeDelegate builder = new MultiModeDelegate(17);

            ((MutableOptions) builder.target).insert(CaptureOptions.captureModeOption, 0);
            ((MutableOptions) builder.target).insert(CaptureOptions.lensFacingOption, lensFacing);

            useCaseGroup = builder.buildImageCapture();
            ((RatioLayoutParams) previewView.getLayoutParams()).aspectRatio = null; // Set aspect ratio to null for full screen mode


        } else {
            final int value;
            // The chosen ratio is written both to the preview's layout params and, as 0 for 4:3 or
            // 1 for 9:16, to the capture options below.
            if (aspectRatio == CameraAspectRatio.ASPECT_RATIO_4_3) {
                ((RatioLayoutParams) previewView.getLayoutParams()).aspectRatio = "ASPECT_RATIO_4_3";
                value = 0;
            } else {
                ((RatioLayoutParams) previewView.getLayoutParams()).aspectRatio = "ASPECT_RATIO_9_16";
                value = 1;
            }
            MultiModeDelegate builder = new MultiModeDelegate(17);

            ((MutableOptions) builder.target).insert(CaptureOptions.captureModeOption, 0);
            ((MutableOptions) builder.target).insert(CaptureOptions.lensFacingOption, lensFacing);

            ((MutableOptions) builder.target).insert(ConfigChecks.aspectRatioOption, value);

            useCaseGroup = builder.buildImageCapture();

        }

        boolean canBackCam = false;
        // Switching needs both lenses: cameraAvailable is true only when the provider exists and
        // reports both a back and a front camera. A null provider leaves it false.
        if (((CameraProviderState) cameraState.getValue()).provider != null) {
            canBackCam = ((CameraProviderState) cameraState.getValue()).provider.hasCamera(CameraLensFacing.BACK_CAMERA);
        }
        this.cameraAvailable = canBackCam && (((CameraProviderState) cameraState.getValue()).provider != null && ((CameraProviderState) cameraState.getValue()).provider.hasCamera(CameraLensFacing.FRONT_CAMERA));


        // Enable or disable switching between cameras
        BaseFragmentOld baseFragment = this.fragment;
        // The fragment's binding is cast to CameraBinding, so fragment must be set and its binding
        // must be of that type.
        FragmentBinding binding = baseFragment.binding;
        ((CameraBinding) binding).switchCameraView.setEnabled(cameraAvailable);

        DefaultTask taskBuilder = new DefaultTask(18);
        CallbackConfig imageSaveTaskRes = new CallbackConfig(ImmutableOptions.from((MutableOptions) taskBuilder.holder));
        ConfigChecks.validate(imageSaveTaskRes);
        CallbackUseCase cancellationListener = new CallbackUseCase(imageSaveTaskRes);

        // install the callback together with the executor it runs on
        ExecutorService executor = this.executor;
        IntakeCallback successOrFailureListener = new IntakeCallback(4);
        TypedHolder imageCaptureListenerWrapper = new TypedHolder(4, successOrFailureListener);

        // Holding the use case's lock keeps the slot hand-off and the stored callback and executor
        // updated together.
        synchronized (cancellationListener.lock) {
            CallbackSlot auxiliary = cancellationListener.current;
            if (auxiliary != null) {
                // hand the wrapped callback and the executor to the current slot
                CallbackAdapter listenerWrapper = new CallbackAdapter(1, imageCaptureListenerWrapper);
                // The slot has its own lock, taken inside the outer one, so its listener and
                // executor change as a pair.
                synchronized (auxiliary.lock) {
                    auxiliary.listener = listenerWrapper;
                    auxiliary.executor = executor;
                }
            }
            // initialize runs only while no callback is stored, which is the first install. It
            // must come before the assignment below, because that assignment makes callback
            // non-null.
            if (cancellationListener.callback == null) {
                cancellationListener.initialize();
            }
            cancellationListener.executor = executor;
            cancellationListener.callback = imageCaptureListenerWrapper;
        }

        try {

            if (cameraProvider != null) {
                // All earlier bindings are removed first, so this call replaces whatever was bound
                // before instead of adding to it. With no provider, useCase ends up null.
                cameraProvider.cameraRegistry.unbindAll();
            }

            // map use cases to the provided lifecycle
            useCase = (cameraProvider != null) ? (CameraController) cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, useCaseGroup, cancellationListener) : null;
        } catch (Exception e) {
            // Binding failures are only logged. useCase is cleared because all use cases were
            // already unbound.
            useCase = null;
            Log.d("MyTag", "Use case binding failed : " + e);
        }
    }

}
