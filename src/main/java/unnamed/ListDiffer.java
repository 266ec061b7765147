package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps the current list and publishes list updates to an update callback, computing
 * non-trivial differences on a background executor.
 */
public final class ListDiffer<T> {
    // Max generation of currently scheduled runnable
    public int maxScheduledGeneration;
    public final Cancellable3 updateCallback;
    public final CopyOnWriteArrayList<DifferListener> listeners;
    public List<T> readOnlyList;
    public List<T> currentList;

    public final SignalContext executor;

    public final ItemDiffCallback diffCallback;

    public static final ItemDiffCallback DEFAULT_CALLBACK = new ItemDiffCallback();

    /**
     * @param updateCallback Callback to dispatch list updates to
     *                       (typically, an adapter).
     */
    public ListDiffer(Cancellable3 updateCallback, SignalContext uses) {
        maxScheduledGeneration = 0;
        listeners = new CopyOnWriteArrayList<>();
        this.updateCallback = updateCallback;
        this.executor = uses;
        diffCallback = DEFAULT_CALLBACK;
        currentList = null;
        readOnlyList = Collections.emptyList();
    }

    /**
     * Submit a new list to be diffed and displayed. If a list is already being displayed, a diff
     * will be computed on a background thread.
     *
     * @param newList The new list to be displayed.
     */
    public final void submitList(final List<T> newList, final Runnable commitCallback) {
        // The generation is bumped on every call, including no-op ones, so each submission's
        // number is higher than any earlier one. The diff task receives this number.
        final int runGeneration = ++maxScheduledGeneration;
        // This is a reference check, not equals. An equal but distinct list still takes the diff
        // path, while the same list mutated in place is treated as unchanged.
        if (newList == currentList) {
            // nothing to do
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
        // fast simple remove all
        if (newList == null) {
            // currentList cannot be null here: if both were null, the reference check above would
            // already have returned.
            int countRemoved = currentList.size();
            currentList = null;
            readOnlyList = Collections.emptyList();
            // notify last, after list is updated
            updateCallback.notifyRemoved(0, countRemoved);
            dispatchListeners(commitCallback);
            return;
        }
        // fast simple first insert
        if (currentList == null) {
            currentList = newList;
            // Readers get an unmodifiable view of the caller's list, not a copy.
            readOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            updateCallback.notifyInserted(0, newList.size());
            dispatchListeners(commitCallback);
            return;
        }
        // this is a non-trivial diff. The lists will be modified within executor
        final List<T> oldList = currentList;
        ((Executor) executor.backgroundExecutor).execute(new DiffTask(this, oldList, newList, runGeneration, commitCallback));
    }

    public final void dispatchListeners(Runnable commitCallback) {
        for (DifferListener listener : listeners) {
            DiffingAdapter adapter = listener.adapter;
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
