/*
 * Wraps a ValueObserver so that repeated deliveries of the same BitmapLiveData version reach it
 * only once.
 */
package unnamed;

public final class VersionGuardObserver implements ValueObserver {
    public final ValueObserver observer;
    /**
     * Starts at -1 so the first change is forwarded unless the source's version is itself -1.
     */
    public int lastVersion = -1;
    public final BitmapLiveData source;

    public VersionGuardObserver(BitmapLiveData source, ValueObserver observer) {
        this.source = source;
        this.observer = observer;
    }

    // Forwards a change only once per version of the source
    @Override
    public final void onChanged(Object obj) {
        int version = this.source.version;
        if (this.lastVersion != version) {
            this.lastVersion = version;
            this.observer.onChanged(obj);
        }
    }
}
