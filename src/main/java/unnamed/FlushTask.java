/*
 * State observer that rebuilds a camera use case's pipeline each time it is notified, as long as
 * the use case is bound to a camera. It clears the old pipeline and creates a new one from the
 * tag, key, stream config and two resolution specs stored at construction. It then applies the new
 * pipeline as the session config, signals a reset and has the tracker update each of its use
 * cases.
 */
package unnamed;

import java.util.HashSet;

public final class FlushTask implements StateObserver {
    public final ResolutionSpec second;
    public final CameraUseCase target;
    public final String tag;
    public final String key;
    public final StreamConfig config;
    public final ResolutionSpec first;

    public FlushTask(CameraUseCase target, String tag, String key, StreamConfig config, ResolutionSpec first,
            ResolutionSpec second) {
        this.target = target;
        this.tag = tag;
        this.key = key;
        this.config = config;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispatch(StateChange event) {
        CameraUseCase target = this.target;
        if (target.getCamera() != null) {
            target.clearPipeline();
            target.updateSessionConfig(target.createPipeline(tag, key, config, first, second));
            target.notifyReset();
            UseCaseTracker state = target.tracker;
            // getClass() throws NullPointerException for a missing tracker, and checkMainThread is
            // called before the loop over the tracker's use cases.
            state.getClass();
            IntentUtils.checkMainThread();
            // update must not add to or remove from useCases while this loop runs, or the HashSet
            // iterator throws ConcurrentModificationException.
            for (androidx.camera.core.f item : (HashSet<androidx.camera.core.f>) state.useCases) {
                state.update(item);
            }
        }
    }
}
