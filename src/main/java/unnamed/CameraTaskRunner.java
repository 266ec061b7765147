/*
 * Runs one of three camera-fragment actions, chosen by the fixed task id given at construction. Id
 * 0 builds a CameraSession from the fragment's host context and its saved camera facing and flash
 * mode. Id 1 posts a CameraTask with id 1 onto the fragment. Any other id starts a still capture
 * into a cache file. Any throwable raised on the way is passed to rethrow and propagates as is.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import dev.dalrivia.camera.PhotoSaveCallback;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.CameraCaptureCallback;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCamera;

public final class CameraTaskRunner implements Producer {
    public final int taskId;
    public final FragmentCamera camera;

    public CameraTaskRunner(FragmentCamera camera, int taskId) {
        this.taskId = taskId;
        this.camera = camera;
    }

    @Override
    public final Object run() {
        try {
            int task = this.taskId;
            UnitValue unit = UnitValue.INSTANCE;
            FragmentCamera camera = this.camera;
            switch(task) {
            case 0:
                return new CameraSession(camera.getHostContext(), camera.getCameraSettings().getCameraFacing(), camera.getCameraSettings().getFlashMode());
            case 1:
                camera.post(new CameraTask(camera, 1));
                return unit;
            default:
                // Shows the loading view (setVisibility(0) is View.VISIBLE) and disables the
                // shutter before the capture starts, so another tap cannot start a second capture
                // while this one runs.
                BindingHolder binding = camera.binding;
                ((CameraBindingImpl) binding).loadingView.setVisibility(0);
                binding = camera.binding;
                ((CameraBindingImpl) binding).shutterButton.setEnabled(false);
                CameraSession session = camera.getController();
                String directoryPath = camera.getFileSettings().getMyFilesDirectory();
                CameraCaptureCallback callback = new CameraCaptureCallback(camera);
                Context context = session.context;
                ImageCaptureUseCase imageCapture = session.imageCapture;
                // When the session has no image-capture use case, the method returns without
                // creating a file or capturing.
                if (imageCapture != null) {
                    // The cache file name is "PCM_", the current time in milliseconds, then
                    // ".png". PhotoSaveCallback gets the file, the files directory and the
                    // session, and capture results are delivered on the main executor.
                    String fileName = BundleUtil.formatLong("PCM_", ".png", System.currentTimeMillis());
                    File file = new File(context.getCacheDir(), fileName);
                    file.createNewFile();
                    imageCapture.takePicture(new ImageCacheHolder(file), ExecutorHelper.mainExecutor(context), new PhotoSaveCallback(callback, file, directoryPath, session));
                }

                return unit;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast never fails and the original throwable
        // propagates unchanged; the RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
