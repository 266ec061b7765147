/*
 * Callback base: subclasses must implement onError, while onProgress and onState do nothing unless
 * overridden.
 */
package unnamed;

public abstract class ProgressListener {

    public abstract void onError(int progress);

    public void onProgress(int progress, float completed, int total) {
    }

    public void onState(int progress) {
    }
}
