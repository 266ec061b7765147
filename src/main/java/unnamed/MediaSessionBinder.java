/*
 * Implements the session interface by handing each call to a SessionExecutor. Commands are wrapped
 * in task objects and posted through execute, so they return without waiting. Getters that need a
 * String create a ResultFuture, post a ResultCommandTask with a numeric selector that will fill
 * it, and block for a bounded time. Media items, permission results, playback position and custom
 * actions come straight from executor methods instead.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MediaSessionBinder implements MediaSessionInterface {
    public final SessionExecutor executor;

    public MediaSessionBinder(SessionExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void stopSession(String sessionId) {
        // Stop and pause share StringCommandTask and differ only in the selector: 1 here, 0 in
        // pauseSession.
        executor.execute(new StringCommandTask(executor, sessionId, 1));
    }

    @Override
    public void playFromMediaId(String mediaId, Bundle playbackExtras, String packageName) {
        executor.execute(new BundleCommandTask(executor, mediaId, packageName, playbackExtras, true));
    }

    @Override
    public void setExtras(Bundle extras) {
        executor.execute(new BundleTask(executor, extras));
    }

    @Override
    public String getCallingPackage() {
        ResultFuture future = new ResultFuture();
        // Selector 3; this and getTitle pass an extra false that the other result tasks omit.
        executor.execute(new ResultCommandTask(executor, future, 3, false));
        // Blocks at most the given timeout for the posted task to fill the future, then unwraps
        // the value as String before the cast.
        return (String) ResultFuture.unwrap(String.class, future.await(500L));
    }

    @Override
    public void prepareFromUri(String uri, Bundle playbackExtras, String packageName) {
        executor.execute(new UriCommandTask(executor, uri, packageName, playbackExtras));
    }

    @Override
    public void pauseSession(String sessionId) {
        executor.execute(new StringCommandTask(executor, sessionId, 0));
    }

    @Override
    public List getMediaItems(String queuesJson, String navigatorId) {
        return executor.getMediaItems(queuesJson, navigatorId);
    }

    @Override
    public int getPermissionResult(String permission) {
        return executor.getPermissionResult(permission);
    }

    @Override
    public String getSessionId() {
        ResultFuture future = new ResultFuture();
        executor.execute(new ResultCommandTask(executor, future, 1));
        // Waits only 50, while the other result getters wait 500, so a slow task is more likely to
        // miss this deadline.
        return (String) ResultFuture.unwrap(String.class, future.await(50L));
    }

    @Override
    public long getPlaybackPosition() {
        return executor.getPlaybackPosition();
    }

    @Override
    public String getSessionName() {
        ResultFuture future = new ResultFuture();
        executor.execute(new ResultCommandTask(executor, future, 0));
        // Selector 0 returns the session name; selectors 1, 3 and 4 serve the other getters, so
        // each number must match what the task does.
        return (String) ResultFuture.unwrap(String.class, future.await(500L));
    }

    @Override
    public String getTitle() {
        ResultFuture future = new ResultFuture();
        executor.execute(new ResultCommandTask(executor, future, 4, false));
        return (String) ResultFuture.unwrap(String.class, future.await(500L));
    }

    @Override
    public Map getCustomActions(String sessionId, String metadata, boolean active) {
        return executor.getCustomActions(sessionId, metadata, active);
    }
}
