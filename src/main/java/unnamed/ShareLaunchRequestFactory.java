/*
 * Injection factory that builds a new LaunchRequest of kind 2 on each get, from the context and
 * intent supplied by its two providers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ShareLaunchRequestFactory implements InstanceFactory {
   public final InstanceProvider contextProvider;
   public final InstanceProvider intentProvider;

   public ShareLaunchRequestFactory(ContextModule contextProvider, IntentSource intentProvider) {
      this.contextProvider = contextProvider;
      this.intentProvider = intentProvider;
   }

   @Override
   public final LaunchRequest get() {
      // contextProvider is cast back to ContextModule, so it must always hold that type, as the
      // constructor ensures.
      Context context = ((ContextModule)this.contextProvider).context();
      Intent intent = (Intent) this.intentProvider.get();
      return new LaunchRequest(2, context, intent);
   }
}
