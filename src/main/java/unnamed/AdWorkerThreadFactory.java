/*
 * Creates threads for an executor and numbers them from one upward with a shared atomic counter.
 * Each thread is named with a fixed prefix and its number, then built as a WorkerThread around the
 * given runnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCounter;
   public final int threadPriority;

   public AdWorkerThreadFactory(int threadPriority) {
      this.threadPriority = threadPriority;
      // Starting at 1 makes the first thread "AdWorker(WebViewStartup) #1".
      this.threadCounter = new AtomicInteger(1);
   }

   @Override // java.util.concurrent.ThreadFactory
   public final Thread newThread(Runnable runnable) {
      // getAndIncrement is atomic, so concurrent calls never get the same number.
      final int threadId = this.threadCounter.getAndIncrement();
      // The 26 reserved characters are the length of the fixed prefix, so the builder needs no
      // regrowth.
      final StringBuilder nameBuilder = new StringBuilder(26 + String.valueOf(threadId).length());
      nameBuilder.append("AdWorker(WebViewStartup) #");
      nameBuilder.append(threadId);
      final String threadName = nameBuilder.toString();
      final Thread thread = new WorkerThread(this, runnable, threadName, runnable);

      return thread;
   }
}
