/*
 * Connects a subscription to the PendingQueue held in the holder's target. Errors go to fail.
 * onSubscribe stores the subscription, builds a VariantHolder, then drains the queued items.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

public final class CallbackSubscriber extends CameraXFactory {
  public final CallbackHolder holder;

  public CallbackSubscriber(CallbackHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onError(Throwable t) {
    ((PendingQueue) this.holder.target).fail(t);
  }

  @Override
  public void onSubscribe(
      Subscription subscription) {
    this.holder.subscription = subscription;
    PendingQueue owner = (PendingQueue) this.holder.target;
    // The last argument comes from Api34Impl on SDK 34 and newer, and from CompatDefaults below
    // that.
    this.holder.variant = new VariantHolder((Subscription) this.holder.subscription,
        owner.primaryExecutor, owner.secondaryExecutor,
        Build.VERSION.SDK_INT >= 34 ? Api34Impl.create() : CompatDefaults.create());
    PendingQueue pendingQueue = (PendingQueue) this.holder.target;
    List<Object> pending = new ArrayList<>();
    ((ReadWriteLock) pendingQueue.lock).writeLock().lock();
    try {
      pendingQueue.state = 1;
      pending.addAll(pendingQueue.queued);
      pendingQueue.queued.clear();
    } finally {
      ((ReadWriteLock) pendingQueue.lock).writeLock().unlock();
    }
    pendingQueue.handler.post(new BatchRunnable(pending, pendingQueue.state, null));
  }
}
