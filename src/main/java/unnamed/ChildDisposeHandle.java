/*
 * Completion callback for one child of an AwaitGroup that feeds a shared continuation. A failing
 * child resumes the continuation exceptionally and, if that resume succeeds, disposes the
 * registered disposer. Each successful child decrements the group's pending count, and the child
 * that brings it to zero resumes the continuation with all results.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildDisposeHandle extends CompletionNode {
   public final AwaitGroup group;
   public DisposeHandle callback;
   public final CameraCallbackTarget continuation;
   private volatile Object _disposer$volatile;
   /**
    * Offset of the disposer field, used for volatile reads through Unsafe; a lookup failure
    * escapes the static initializer unchecked.
    */
   public static final long disposerOffset;

   static {
      try {
         disposerOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ChildDisposeHandle.class.getDeclaredField("_disposer$volatile"));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public ChildDisposeHandle(AwaitGroup group, CameraCallbackTarget continuation) {
      this.group = group;
      this.continuation = continuation;
   }

   @Override
   public final boolean handlesCancelling() {
      return false;
   }

   @Override
   public final void onComplete(Throwable cause) {
      CameraCallbackTarget cont = this.continuation;
      if (cause != null) {
         // tryResume gives null when the continuation was already resumed, so only the first
         // failure completes it and triggers disposal.
         ResumeToken token = cont.tryResume(new ExceptionalCompletion(false, cause), null);
         if (token != null) {
            cont.completeResume(token);
            CancelDisposer disposer = (CancelDisposer) UnsafeAccess.UNSAFE.getObjectVolatile(this, disposerOffset);
            if (disposer != null) {
               disposer.disposeAll();
            }
         }
      } else if (AwaitGroup.pendingCount.decrementAndGet(this.group) == 0) {
         // Reached only by the success that drops the count to zero, such as the third of three
         // children; values are read in array order, not completion order.
         AwaitGroup group = this.group;
         DeferredResult[] deferreds = group.deferreds;
         ArrayList results = new ArrayList(deferreds.length);

         for (int index = 0; index < deferreds.length; index++) {
            results.add(deferreds[index].completedValue());
         }

         cont.resumeWith(results);
      }

   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
