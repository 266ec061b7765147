/*
 * Value holder with final fields for a camera session configuration: output configurations,
 * executor, state callbacks, template id, session parameters, extension mode and an optional
 * postview output. Equality, hash and text are built from the fields in the same order. The fixed
 * session type enters the hash and the text but is not compared in equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

// The session type is always 2.
public final class ExtensionSessionConfigData {
    public final ArrayList outputConfigurations;
    public final SessionExecutor executor;
    public final androidx.camera.camera2.pipe.compat.n stateCallback;
    public final int sessionTemplateId;
    public final Map sessionParameters;
    public final Integer extensionMode;
    public final ExtensionStateCallbackType extensionStateCallback;
    public final PostviewConfig postviewOutputConfiguration;

    /**
     * Stores each argument as given, with no null checks; hashCode calls hashCode on every field
     * except postviewOutputConfiguration, so only that field may be null.
     */
    public ExtensionSessionConfigData(ArrayList arrayList, SessionExecutor sessionExecutor, androidx.camera.camera2.pipe.compat.n stateCallback, int i2, Map map, Integer num, ExtensionStateCallbackType extensionStateCallbackType, PostviewConfig postviewConfig) {
        this.outputConfigurations = arrayList;
        this.executor = sessionExecutor;
        this.stateCallback = stateCallback;
        this.sessionTemplateId = i2;
        this.sessionParameters = map;
        this.extensionMode = num;
        this.extensionStateCallback = extensionStateCallbackType;
        this.postviewOutputConfiguration = postviewConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExtensionSessionConfigData)) {
                return false;
            }
            ExtensionSessionConfigData extensionSessionConfigData = (ExtensionSessionConfigData) obj;
            if (!this.outputConfigurations.equals(extensionSessionConfigData.outputConfigurations)) {
                return false;
            }
            // The executor, the state callback and the extension state callback are compared by
            // identity; the list, the map and the mode are compared with equals.
            if (this.executor != extensionSessionConfigData.executor) {
                return false;
            }
            if (this.stateCallback != extensionSessionConfigData.stateCallback) {
                return false;
            }
            if (this.sessionTemplateId == extensionSessionConfigData.sessionTemplateId && this.sessionParameters.equals(extensionSessionConfigData.sessionParameters) && this.extensionMode.equals(extensionSessionConfigData.extensionMode)) {
                if (this.extensionStateCallback != extensionSessionConfigData.extensionStateCallback) {
                    return false;
                }
                // The postview config is the only nullable field, so it goes through a null-aware
                // comparison.
                return ObjectsEquality.areEqual(this.postviewOutputConfiguration, extensionSessionConfigData.postviewOutputConfiguration);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of the constant session type: Integer.hashCode(2) is 2, so the
        // running value is 62 before the outputs are added.
        int hashCode = Integer.hashCode(2) * 31;
        // Each step adds a field's hash to the running value and multiplies by 31; for example, an
        // outputs hash of 5 gives (5 + 62) * 31 = 2077.
        int withOutputs = (this.outputConfigurations.hashCode() + hashCode) * 31;
        int withExecutor = (this.executor.hashCode() + withOutputs) * 31;
        int withCallback = (this.stateCallback.hashCode() + withExecutor) * 31;
        // The int template id is mixed in through HashUtils.combine, with the same multiplier 31
        // passed in.
        int withTemplate = HashUtils.combine(this.sessionTemplateId, withCallback, 31);
        int withParameters = (this.sessionParameters.hashCode() + withTemplate) * 31;
        int withMode = (this.extensionMode.hashCode() + withParameters) * 31;
        int withStateCallback = (this.extensionStateCallback.hashCode() + withMode) * 31;
        PostviewConfig postviewConfig = this.postviewOutputConfiguration;
        // The last field is added with no final multiply, and a null postview contributes 0.
        return withStateCallback + (postviewConfig == null ? 0 : postviewConfig.hashCode());
    }

    @Override
    public final String toString() {
        return "ExtensionSessionConfigData(sessionType=2, outputConfigurations=" + this.outputConfigurations + ", executor=" + this.executor + ", stateCallback=" + this.stateCallback + ", sessionTemplateId=" + this.sessionTemplateId + ", sessionParameters=" + this.sessionParameters + ", extensionMode=" + this.extensionMode + ", extensionStateCallback=" + this.extensionStateCallback + ", postviewOutputConfiguration=" + this.postviewOutputConfiguration + ")";
    }
}
