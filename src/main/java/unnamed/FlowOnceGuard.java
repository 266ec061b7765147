/*
 * Single-owner slot. allocate succeeds only while the reference is empty, and it stores PENDING
 * there. free clears the reference so the slot can be taken again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlowOnceGuard extends FlowSlot {

    public final AtomicReference ownerRef = new AtomicReference(null);

    @Override
    public final boolean allocate(SlotOwner owner) {
        if(this.ownerRef.get() != null) {
            return false;
        } else {
            this.ownerRef.set(CoroutineLauncher.PENDING);
            return true;
        }
    }

    @Override
    public final Continuation[] free(SlotOwner owner) {
        this.ownerRef.set(null);
        // There are never suspended continuations to resume here, so an empty array is returned.
        return EmptyArrays.CONTINUATIONS;
    }

}
