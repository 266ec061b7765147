/*
 * Holds the given WebViewProviderBoundaryInterface in delegate and adds no behavior of its own.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderWrapper {
   public final WebViewProviderBoundaryInterface delegate;

   public WebViewProviderWrapper(WebViewProviderBoundaryInterface delegate) {
      this.delegate = delegate;
   }
}
