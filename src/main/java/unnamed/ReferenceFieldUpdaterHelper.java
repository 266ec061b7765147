/*
 * Implements AtomicHelper's atomic queue operations with AtomicReferenceFieldUpdater instances
 * passed in by the caller: one each for a node's thread and next link, and one each for an owner's
 * head, state and result fields. Compare-and-set calls go through AtomicOps.compareAndSet with the
 * matching updater. A node's thread and next fields are written with lazySet, an ordered store
 * without a full fence.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceFieldUpdaterHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    public ReferenceFieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.stateUpdater = stateUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override // unnamed.AtomicHelper
    public final boolean compareAndSetHead(QueueOwner queueOwner, QueueNode queueNode, QueueNode to) {
        return AtomicOps.compareAndSet(this.headUpdater, queueOwner, queueNode, to);
    }

    @Override // unnamed.AtomicHelper
    public final void setNext(QueueNode queueNode, QueueNode next) {
        // lazySet does not publish at once, so another thread may not see the new link until a
        // later volatile write or compare-and-set.
        this.nextUpdater.lazySet(queueNode, next);
    }

    @Override // unnamed.AtomicHelper
    public final void setThread(QueueNode queueNode, Thread thread) {
        this.threadUpdater.lazySet(queueNode, thread);
    }

    @Override // unnamed.AtomicHelper
    public final boolean compareAndSetState(QueueOwner queueOwner, QueueState queueState, QueueState to) {
        return AtomicOps.compareAndSet(this.stateUpdater, queueOwner, queueState, to);
    }

    @Override // unnamed.AtomicHelper
    public final boolean compareAndSetResult(QueueOwner queueOwner, Object expected, Object update) {
        return AtomicOps.compareAndSet(this.resultUpdater, queueOwner, expected, update);
    }
}
