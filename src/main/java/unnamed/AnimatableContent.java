/*
 * Abstract content holding an animation handle, attached to and detached from lifecycle observers.
 */
package unnamed;

public abstract class AnimatableContent {

    public AnimationHandle animation;

    public abstract void attach(LifecycleObserver lifecycle);

    public abstract void detach(LifecycleObserver lifecycle);
}
