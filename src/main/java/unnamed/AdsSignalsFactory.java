/*
 * Builds a SignalsClient from a fixed static signal source and a Context that is fetched from the
 * injected provider on each create call.
 */
package unnamed;

import android.content.Context;

public final class AdsSignalsFactory implements ObjectCreator {
   public final Provider2 contextSource;

   public AdsSignalsFactory(ContextProvider contextProvider) {
      this.contextSource = contextProvider;
   }

   @Override
   public SignalsClient create() {
      return createSignalsClient();
   }

   public SignalsClient createSignalsClient() {
      AdsSignalSource source = com.google.android.gms.internal.ads.z2.a;
      IoUtils.checkReturnNotNull(source);
      // This cast always holds because the constructor only accepts a ContextProvider. The context
      // is read on every call and never cached.
      Context context = ((ContextProvider)this.contextSource).getContext();
      return new SignalsClient(source, context, 1);
   }
}
