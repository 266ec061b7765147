package unnamed;

import android.os.Trace;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera;

/**
 * One click handler shared by several camera controls. Mode 0 navigates back, 1 cycles the aspect
 * ratio, 2 toggles the flash, and any other value switches the camera.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final int mode;

    public final FragmentCamera camera;

    public CameraClickListener(FragmentCamera camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                FragmentCamera fragmentCamera = camera;
                ViewUtils.navigateBack(fragmentCamera, R.id.fragmentCamera);
                return;
            case 1:
                ((ResourceProvider) camera.drawableManager.resourceProvider.getValue()).getClass();
                // Index 0 is the empty ratio, which clears the preview's dimension ratio. The icon
                // switch below relies on this same index order.
                List<String> ratios = AndroidUtils.listOf(new String[]{"", "3:4", "9:16", "1:1"});

                // Wraps the index back to 0 when it is -1 or has run past the last entry, for
                // example when it reaches 4 after "1:1".
                if (camera.aspectRatioIndex == -1 || ((camera.aspectRatioIndex >= ratios.size()) || ratios.isEmpty())) {
                    camera.aspectRatioIndex = 0;
                }
                LayoutConstraints constraintSet = new LayoutConstraints();

                CameraBinding binding = (CameraBinding) camera.binding;
                binding.getClass();
                ConstraintLayout constraintLayout = binding.root.findViewById(R.id.cl_container_Camera);
                constraintSet.cloneFrom(constraintLayout);

                binding = (CameraBinding) camera.binding;
                binding.getClass();
                int viewId = binding.previewView.getId();

                // Only the preview's ratio is changed; every other constraint keeps the value
                // cloned from the container.
                constraintSet.get(viewId).layout.dimensionRatio = ratios.get(camera.aspectRatioIndex);

                constraintSet.applyTo(constraintLayout);
                constraintLayout.setConstraintSet(null);
                constraintLayout.requestLayout();

                binding = (CameraBinding) camera.binding;
                binding.getClass();
                ImageFilterView imageView = binding.aspectRatioButton;

                // The icon matches the ratio just applied, and the index is advanced afterwards.
                // For example, index 1 applies "3:4", shows the 3:4 icon and leaves the index at 2
                // for the next click.
                switch (camera.aspectRatioIndex) {
                    case 0:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_full_screen);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_3_4);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_9_16);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.ic_camera_aspect_ratio_1_1);
                        break;
                }
                camera.aspectRatioIndex++;
                return;
            case 2:
                binding = (CameraBinding) camera.binding;
                binding.getClass();
                CameraBinding cameraBinding = binding;
                CameraViewModel cameraViewModel = camera.getCameraViewModel();
                int currentFlashMode = camera.getCameraViewModel().getFlashMode();
                ImageFilterView flashButton = cameraBinding.flashButton;
                int newFlashMode;

                // Flash toggles between two modes only. Mode 2 becomes 1 with the "on" icon, and
                // any other value becomes 2 with the "off" icon.
                if (currentFlashMode == 2) {
                    flashButton.setImageResource(R.drawable.ic_camera_flash_on);
                    newFlashMode = 1;
                } else {
                    flashButton.setImageResource(R.drawable.ic_camera_flash_off);
                    newFlashMode = 2;
                }
                cameraViewModel.setFlashMode(newFlashMode);
                CameraXManager cameraXManager = camera.getCameraXManager();
                // The mode is read back from the view model after being set, so the value passed
                // on is the stored one.
                int flashMode = camera.getCameraViewModel().getFlashMode();
                cameraXManager.lensFacing = flashMode;

                CaptureUseCase useCaseGroup = cameraXManager.useCaseGroup;
                // Without a capture use case the new mode is only stored; nothing is applied.
                if (useCaseGroup != null) {
                    Logger3.debug("ImageCapture", "setFlashMode: flashMode = " + flashMode);
                    // Modes 0, 1 and 2 pass straight through. Mode 3 needs a screen flash and,
                    // when a camera is bound, a lens facing of 0. Any other mode is rejected
                    // before anything is written.
                    if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                        if (flashMode == 3) {
                            if (useCaseGroup.screenFlashHolder.screenFlash == null) {
                                Failures.illegalArgument(
                                        "A ScreenFlash instance is required for FLASH_MODE_SCREEN but was not found. If value from PreviewView.getScreenFlash() is set to ImageCapture.setScreenFlash(), ensure PreviewView.setScreenFlashWindow() is invoked first.");
                                return;
                            }
                            if (useCaseGroup.getBoundCamera() != null) {
                                BoundCamera cameraInfoImpl = useCaseGroup.getBoundCamera();
                                int lensFacing = cameraInfoImpl != null ? cameraInfoImpl.getCameraInfo().getLensFacing() : -1;
                                if (lensFacing != 0) {
                                    Failures.illegalArgument("Not a front camera despite setting FLASH_MODE_SCREEN");
                                    return;
                                }
                            }
                        } else {
                            Failures.illegalArgument(Texts.concat(flashMode, "Invalid flash mode: "));
                            return;
                        }
                    }
                    // The mode is stored and applied under the use case's lock so both steps
                    // happen as one.
                    synchronized (useCaseGroup.lock) {
                        useCaseGroup.flashMode = flashMode;
                        useCaseGroup.applyFlashMode();
                    }
                }
                return;
            default:
                CameraXManager cameraXManager2 = camera.getCameraXManager();

                // When no camera is available the click does nothing, and the button is not
                // animated.
                if (cameraXManager2.cameraAvailable) {
                    CameraLensFacing cameraSelector = CameraLensFacing.DEFAULT;
                    // A filtered selector is built only when the current selector is DEFAULT; any
                    // other current selector is replaced by DEFAULT. Successive clicks therefore
                    // alternate between the two.
                    if (ObjectsEquality.areEqual(cameraSelector, cameraXManager2.cameraSelector)) {
                        CameraProviderHandle cameraProvider = cameraXManager2.cameraProvider;
                        if (cameraProvider != null) {
                            CameraBinder binder = cameraProvider.binder;
                            // The section ends in finally, so the trace stays balanced even if
                            // listing cameras throws.
                            Trace.beginSection(EventBus.sectionName("CX:getAvailableCameraInfos"));
                            ArrayList arrayList;
                            try {
                                arrayList = new ArrayList<>();
                                androidx.camera.core.b impl = (androidx.camera.core.b) binder.core;
                                impl.getClass();
                                Iterator it = impl.a_3.c().iterator();
                                while (it.hasNext()) {
                                    CameraDescription description = ((CameraHandle) it.next()).getDescription();
                                    description.getClass();
                                    arrayList.add(description);
                                }
                            } finally {
                                Trace.endSection();
                            }

                            ArrayList arrayList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(arrayList, 10));
                            int size = arrayList.size();
                            int index = 0;
                            while (index < size) {
                                CameraDescription description = (CameraDescription) arrayList.get(index);
                                index++;
                                description.getClass();
                                ComponentProvider camera2Info = (ComponentProvider) AtomicOps.unwrap(
                                        description,
                                        KotlinReflection.classOf(ComponentProvider.class));
                                // One description that cannot be unwrapped aborts the whole
                                // switch. The selector is left unchanged and initCamera is not
                                // called.
                                if (camera2Info == null) {
                                    CoroutineIntrinsics.failWith(description, " as Camera2CameraInfo!", "Could not unwrap ");
                                    return;
                                }
                                arrayList2.add(camera2Info);
                            }
                            // An empty sorted list falls back to DEFAULT instead of a filter with
                            // no cameras.
                            List filtered = CollectionUtils.sortedWith(arrayList2, new SortComparator(2));
                            if (!filtered.isEmpty()) {
                                LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                                linkedHashSet.add(new FixedCameraFilter(filtered));
                                cameraSelector = new CameraLensFacing(linkedHashSet);
                            } else {
                                cameraSelector = CameraLensFacing.DEFAULT;
                                cameraSelector.getClass();
                            }
                        } else {
                            cameraSelector.getClass();
                        }
                    } else {
                        cameraSelector.getClass();
                    }
                    // The selector must be stored before initCamera so the camera restarts with
                    // it.
                    cameraXManager2.cameraSelector = cameraSelector;
                    cameraXManager2.initCamera();

                    BaseFragmentOld baseFragmentOld = cameraXManager2.fragment;
                    // The fragment must have been set before a switch; otherwise this throws.
                    if (baseFragmentOld == null) {
                        ObjectsEquality.throwUninitialized("cameraXActions");
                        throw null;
                    }
                    // Type 1 measures the pivot relative to the view itself, so the switch button
                    // spins one full turn about its centre over 500 ms.
                    Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1,
                            0.5f, 1, 0.5f);
                    rotateAnimation.setDuration(500L);
                    BindingHolder bindingHolder = baseFragmentOld.binding;
                    bindingHolder.getClass();
                    ((CameraBinding) bindingHolder).switchCameraButton.startAnimation(
                            rotateAnimation);
                }
                return;
        }
    }
}
