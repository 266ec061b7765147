/*
 * Wraps another CameraControl and forwards nearly every call to it unchanged, but answers three
 * itself: getConfig and getCameraConfig return the CameraSettings passed in, and getCameraInfo
 * returns a CameraInfoImpl built around the delegate's own info. Building a wrapper also calls
 * initialize on the settings' camera control, so construction has that side effect.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraWrapper implements CameraControl {
    public final CameraControl delegate;
    /**
     * Returned by both getConfig and getCameraConfig instead of anything the delegate reports.
     */
    public final CameraSettings config;
    public final CameraInfoImpl cameraGraph;

    public CameraWrapper(CameraControl delegate, CameraSettings config) {
        this.delegate = delegate;
        this.config = config;

        CameraControlImpl control = config.cameraControl;
        // The delegate's info is read before initialize runs and is wrapped only once, so every
        // later getCameraInfo call returns the same CameraInfoImpl.
        CameraInfo info = delegate.getCameraInfo();
        control.initialize();

        this.cameraGraph = new CameraInfoImpl(info);
    }

    @Override public CameraState getState() { return delegate.getState(); }
    @Override public CameraConfig getConfig() { return config; }
    @Override public boolean isBound() { return delegate.isBound(); }
    @Override public void attachUseCase(androidx.camera.core.f useCase) { delegate.attachUseCase(useCase); }
    @Override public void detachUseCase(androidx.camera.core.f useCase) { delegate.detachUseCase(useCase); }
    @Override public void releaseUseCase(androidx.camera.core.f useCase) { delegate.releaseUseCase(useCase); }
    @Override public CameraInfo getCameraInfo() { return cameraGraph; }
    /**
     * Control comes from the delegate, not from the config.cameraControl initialized in the
     * constructor.
     */
    @Override public CameraControlImpl getCameraControl() { return delegate.getCameraControl(); }
    @Override public void setCameraControl(CameraControlImpl cameraControl) { delegate.setCameraControl(cameraControl); }
    @Override public void setEnabled(boolean enabled) { delegate.setEnabled(enabled); }
    @Override public boolean isActive() { return delegate.isActive(); }
    @Override public void addUseCases(ArrayList list) { delegate.addUseCases(list); }
    @Override public void removeUseCases(ArrayList list) { delegate.removeUseCases(list); }
    @Override public boolean isUpdating() { return delegate.isUpdating(); }
    @Override public void setPaused(boolean paused) { delegate.setPaused(paused); }
    @Override public CameraConfig getCameraConfig() { return config; }
    @Override public void removeUseCase(androidx.camera.core.f useCase) { delegate.removeUseCase(useCase); }
    @Override public FutureResult release() { return delegate.release(); }
}
