/*
 * Adapts the platform ScrollFeedbackProvider to the ScrollFeedbackHandler interface for one
 * NestedScrollView, forwarding each scroll event with its arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackHandler {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView nestedScrollView) {
        // One provider is created per wrapped view and reused for every forwarded event.
        provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override
    public final void onScrollLimit(int i, int i2, int i3, boolean z) {
        provider.onScrollLimit(i, i2, i3, z);
    }

    @Override
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
        provider.onScrollProgress(i, i2, i3, i4);
    }
}
