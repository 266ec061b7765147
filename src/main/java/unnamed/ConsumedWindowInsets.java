/*
 * Window-insets implementation over a platform WindowInsets whose consumeFrom does nothing. Both
 * inset queries convert the type mask with InsetTypeMapper.toPlatformType and wrap the platform
 * result as EdgeInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedWindowInsets extends WindowInsetsImplBase {

    /**
     * Shared wrapper around the platform's already-consumed insets.
     */
    public static final WindowInsets2 CONSUMED_INSETS
            = WindowInsets2.toCompat(WindowInsets.CONSUMED, null);

    public ConsumedWindowInsets(WindowInsets2 host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public final void consumeFrom(View view) {
        // Nothing to consume.
    }

    @Override
    public EdgeInsets getInsets(int type) {
        return EdgeInsets.of(platformInsets.getInsets(InsetTypeMapper.toPlatformType(type)));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int type) {
        return EdgeInsets.of(platformInsets.getInsetsIgnoringVisibility(InsetTypeMapper.toPlatformType(type)));
    }
}
