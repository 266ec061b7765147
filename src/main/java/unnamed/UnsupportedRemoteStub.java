/*
 * Remote controller whose playback and query calls all throw RemoteException, while a listener can
 * still be stored and read. Both listener accessors synchronise on a lock object, and the field is
 * also volatile.
 */
package unnamed;

import android.os.RemoteException;

public final class UnsupportedRemoteStub extends RemoteControllerBase {
    public volatile ControllerListener listener;
    public final Object lock = new Object();

    @Override
    public final void start() throws RemoteException {
        // Nothing changes before the throw, so callers must catch RemoteException and treat the
        // call as failed.
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isClickToExpandEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final ControllerListener getListener() {
        // The read uses the same lock as setListener, so it waits for any set already in progress.
        // It returns null until a listener is set.
        ControllerListener current;
        synchronized (this.lock) {
            current = this.listener;
        }
        return current;
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setListener(ControllerListener listener) {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }
}
