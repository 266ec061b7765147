/*
 * Routes Firebase Remote Config listener callbacks to one of two targets, chosen by kind. Kind 0
 * forwards errors to a FetchTask and ignores updates. Any other kind logs errors and, on each
 * update, loads the fetched and active caches of the RemoteConfigManager2 target's client and
 * chains a continuation and a listener on them.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigListenerAdapter {
    public final int kind;
    public final Object target;

    private final void ignoreUpdate(ConfigUpdate update) {
    }

    public RemoteConfigListenerAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        switch (this.kind) {
            case 0:
                // The done flag is written while holding the task's monitor, and fail runs only
                // after that lock is released.
                synchronized (((FetchTask) this.target)) {
                    ((FetchTask) this.target).done = true;
                }
                ((FetchTask) this.target).fail(firebaseRemoteConfigException);
                return;
            default:
                Log.e("TAG_REMOTE_CONFIG", "RemoteConfiguration: addLiveUpdateListener: Error: ", firebaseRemoteConfigException);
                return;
        }
    }

    public final void onUpdate(ConfigUpdate update) {
        switch (this.kind) {
            case 0:
                return;
            default:
                Log.d("TAG_REMOTE_CONFIG", "RemoteConfiguration: addLiveUpdateListener: onUpdate: Fetched Successfully");
                PendingTask[] tasks = new PendingTask[2];
                RemoteConfigManager2 manager = (RemoteConfigManager2) this.target;
                RemoteConfigClient remoteConfig = manager.getRemoteConfig();
                PendingTask fetched = tasks[0] = remoteConfig.fetchedCache.load();
                PendingTask active = tasks[1] = remoteConfig.activeCache.load();
                // The two cache loads are combined with allOf, and the continuation runs on the
                // client's executor. Its outcome goes to a listener wrapping the manager, run on
                // ExecutorHolder.direct.
                PendingTask activation = TaskCombiner.allOf(tasks).then(remoteConfig.executor, new ConfigContinuation(3, remoteConfig, fetched, active));
                activation.addListener(ExecutorHolder.direct, new TaskListener(15, new ModuleFunction(27, manager)));
                return;
        }
    }
}
