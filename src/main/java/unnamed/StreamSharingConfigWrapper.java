/*
 * Wraps a ConfigBundle so that one object serves as use-case, image-input and thread config spec,
 * and hands back the same bundle it was given.
 */
package unnamed;

import java.util.List;

public final class StreamSharingConfigWrapper implements UseCaseConfigSpec, ImageInputConfigSpec, ThreadConfigSpec {
    /**
     * Option key for stream-sharing capture types; its values are Lists.
     */
    public static final ConfigOption CAPTURE_TYPES_OPTION = new ConfigOption("camerax.core.streamSharing.captureTypes", List.class, null);
    public final ConfigBundle config;

    public StreamSharingConfigWrapper(ConfigBundle config) {
        this.config = config;
    }

    /**
     * Returns the wrapped bundle itself, so reads see changes made to it.
     */
    @Override
    public final ReadableConfigSource getConfig() {
        return this.config;
    }
}
