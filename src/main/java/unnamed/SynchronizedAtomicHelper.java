/*
 * Performs compare-and-swap and swap operations on a future's listener, value and waiter fields
 * while locking on the future itself, so each check and write happens as one step against other
 * callers that lock on the same future. The cas methods write update only when the field still
 * holds expect, compared by reference, and report whether they wrote. getListeners and getWaiters
 * put a sentinel in place and return the previous head, leaving the field alone when it already
 * holds the sentinel. The two waiter-node setters write their field directly, without taking any
 * lock.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends SharedUtils {

    @Override
    public final boolean casListeners(com.google.common.util.concurrent.b future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            if (future.b != expect) {
                return false;
            }
            future.b = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(com.google.common.util.concurrent.b future, Object expect, Object update) {
        synchronized (future) {
            if (future.a_3 != expect) {
                return false;
            }
            future.a_3 = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(com.google.common.util.concurrent.b future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.c_3 != expect) {
                return false;
            }
            future.c_3 = update;
            return true;
        }
    }

    @Override
    public final ListenerNode getListeners(com.google.common.util.concurrent.b future) {
        ListenerNode sentinel = ListenerNode.SENTINEL;
        synchronized (future) {
            ListenerNode node1 = future.b;
            if (node1 != sentinel) {
                future.b = sentinel;
            }
            return node1;
        }
    }

    @Override
    public final WaiterNode getWaiters(com.google.common.util.concurrent.b future) {
        WaiterNode sentinel = WaiterNode.SENTINEL;
        synchronized (future) {
            WaiterNode node1 = future.c_3;
            if (node1 != sentinel) {
                future.c_3 = sentinel;
            }
            return node1;
        }
    }

    @Override
    public final void setNextWaiter(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void setWaiterThread(WaiterNode node, Thread newValue) {
        node.thread = newValue;
    }
}
