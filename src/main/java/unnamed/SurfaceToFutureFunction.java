/*
 * Turns the Surface passed to apply into an immediate future holding a SurfaceOutputRequest built
 * from that surface, the fixed format, the provider's stream-spec resolution and both callbacks.
 * Before the future is returned, a ListenerBinding for the consumer is added to the request's
 * close future on ExecutorProvider's shared executor, and the consumer is linked to the request.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

public final class SurfaceToFutureFunction implements SurfaceFunction {
  public final SuccessCallback onErrorCallback;
  public final SuccessCallback onSuccessCallback;
  public final int format;
  public final SurfaceConsumer consumer;
  public final SurfaceProviderHolder surfaceProvider;

  public SurfaceToFutureFunction(SurfaceProviderHolder surfaceProviderHelper,
                                 SurfaceConsumer surfaceConsumer,
                                 int format,
                                 SuccessCallback onSuccessCallback,
                                 SuccessCallback onErrorCallback) {
    this.surfaceProvider = surfaceProviderHelper;
    this.consumer = surfaceConsumer;
    this.format = format;
    this.onSuccessCallback = onSuccessCallback;
    this.onErrorCallback = onErrorCallback;
  }

  @Override
  public final FutureResult apply(Object input) {
    final SurfaceConsumer consumer  = this.consumer;
    final Surface surface = (Surface) input;
    final SurfaceProviderHolder provider = this.surfaceProvider;
    // getClass() makes a null provider or surface fail with NullPointerException before the
    // consumer is touched.
    provider.getClass();
    surface.getClass();

    // A closed consumer comes back as a FailureResult carrying the exception instead of being
    // thrown, and nothing is built, registered or linked.
    try {
      consumer.ensureOpen();
    } catch (DeferrableSurface$SurfaceClosedException
             ex) {
      return new FailureResult(1, ex);
    }

    final Size size = provider.streamSpec.resolution;
    final SurfaceOutputRequest request =
        new SurfaceOutputRequest(/* surface= */ surface,
                                        /* format= */ this.format,
                                        /* size= */ size,
                                        this.onSuccessCallback,
                                        this.onErrorCallback);

    ListenerBinding closeListener = new ListenerBinding(consumer, 1);
    final ExecutorProvider executor = ExecutorProvider.getInstance();
    request.closeState.future.addListener(closeListener, executor);

    // link the consumer to the request it feeds
    RequireUtils.checkCondition("Consumer can only be linked once.", consumer.linkedRequest == null);
    // A second apply with the same consumer fails the condition above, since linkedRequest is set
    // here and nothing in this class clears it.
    consumer.linkedRequest = request;

    final FutureResult result =
        FutureUtils.immediateFuture(request);
    return result;
  }
}
