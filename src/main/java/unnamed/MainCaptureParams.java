/*
 * Holds an immutable value describing the capture configs, request template and session options,
 * with value equality over all three.
 */
package unnamed;

import java.util.List;

public final class MainCaptureParams {
    public final List configs;
    public final int requestTemplate;
    public final SessionConfigOptions sessionConfigOptions;

    public MainCaptureParams(List list, int i, SessionConfigOptions sessionConfigOptions) {
        // Only sessionConfigOptions is null-checked. A null configs list is accepted here but
        // makes equals and hashCode throw.
        sessionConfigOptions.getClass();
        this.configs = list;
        this.requestTemplate = i;
        this.sessionConfigOptions = sessionConfigOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainCaptureParams)) {
            return false;
        }
        MainCaptureParams mainCaptureParams = (MainCaptureParams) obj;
        return this.configs.equals(mainCaptureParams.configs) && this.requestTemplate == mainCaptureParams.requestTemplate && KotlinChecks.areEqual(this.sessionConfigOptions, mainCaptureParams.sessionConfigOptions);
    }

    public final int hashCode() {
        return this.sessionConfigOptions.hashCode() + HashUtils.combine(this.requestTemplate, this.configs.hashCode() * 31, 31);
    }

    public final String toString() {
        // The template is printed through RequestTemplateNames.nameOf instead of as a raw int.
        return "MainCaptureParams(configs=" + this.configs + ", requestTemplate=" + RequestTemplateNames.nameOf(this.requestTemplate) + ", sessionConfigOptions=" + this.sessionConfigOptions + ")";
    }
}
