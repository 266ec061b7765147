/*
 * Immutable value holding camera feature settings: capture mode, bit depth, capture and HDR flags,
 * stabilization, feature-combination flags and a target FPS range. The constructor rejects a null
 * stabilization or range. copy$default builds a new instance that changes only the
 * combination-query flag and, unless masked, the range. equals, hashCode and toString each cover
 * all ten fields, so two instances built from the same values compare equal and hash alike.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.impl.stabilization.VideoStabilization;

import java.util.Objects;

public final class FeatureSettings {

    public final int cameraMode;

    public final int requiredMaxBitDepth;

    public final boolean hasVideoCapture;

    public final VideoStabilization videoStabilization;

    public final boolean isUltraHdrOn;

    public final boolean isHighSpeedOn;

    public final boolean isFeatureComboInvocation;

    public final boolean requiresFeatureComboQuery;

    public final Range targetFpsRange;

    public final boolean isStrictFpsRequired;

    public FeatureSettings(final int cameraMode, final int requiredMaxBitDepth, final boolean hasVideoCapture, final VideoStabilization videoStabilization, final boolean isUltraHdrOn, final boolean isHighSpeedOn, final boolean isFeatureComboInvocation, final boolean requiresFeatureComboQuery, final Range targetFpsRange, final boolean isStrictFpsRequired) {
        // Both reference fields must be non-null, because hashCode dereferences them without a
        // check.
        Objects.requireNonNull(videoStabilization);
        Objects.requireNonNull(targetFpsRange);
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    // Bit 0x100 of the mask keeps the current target FPS range instead of the given one.
    public static FeatureSettings copy$default(final FeatureSettings featureSettings, final boolean requiresFeatureComboQuery, Range range, final int mask) {
        // Every field except requiresFeatureComboQuery and targetFpsRange is copied from the
        // source. requiresFeatureComboQuery always comes from the argument, whatever the mask.
        final int cameraMode = featureSettings.cameraMode;
        final int requiredMaxBitDepth = featureSettings.requiredMaxBitDepth;
        final boolean hasVideoCapture = featureSettings.hasVideoCapture;
        final VideoStabilization videoStabilization = featureSettings.videoStabilization;
        final boolean isUltraHdrOn = featureSettings.isUltraHdrOn;
        final boolean isHighSpeedOn = featureSettings.isHighSpeedOn;
        final boolean isFeatureComboInvocation = featureSettings.isFeatureComboInvocation;
        // Other mask bits are ignored. For example, mask 0x80 uses the passed range, which must
        // then be non-null, while mask 0x180 still keeps the current range.
        if ((mask & 0x100) != 0x0) {
            range = featureSettings.targetFpsRange;
        }
        final boolean isStrictFpsRequired = featureSettings.isStrictFpsRequired;
        Objects.requireNonNull(videoStabilization);
        Objects.requireNonNull(range);
        return new FeatureSettings(cameraMode, requiredMaxBitDepth, hasVideoCapture, videoStabilization, isUltraHdrOn, isHighSpeedOn, isFeatureComboInvocation, requiresFeatureComboQuery, range, isStrictFpsRequired);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureSettings)) {
            return false;
        }
        final FeatureSettings featureSettings = (FeatureSettings)o;
        // Stabilization is compared with == by reference, while the range is compared through
        // ObjectChecks.areEqual, so ranges with equal contents count as equal.
        return this.cameraMode == featureSettings.cameraMode && this.requiredMaxBitDepth == featureSettings.requiredMaxBitDepth && this.hasVideoCapture == featureSettings.hasVideoCapture && this.videoStabilization == featureSettings.videoStabilization && this.isUltraHdrOn == featureSettings.isUltraHdrOn && this.isHighSpeedOn == featureSettings.isHighSpeedOn && this.isFeatureComboInvocation == featureSettings.isFeatureComboInvocation && this.requiresFeatureComboQuery == featureSettings.requiresFeatureComboQuery && ObjectChecks.areEqual(this.targetFpsRange, featureSettings.targetFpsRange) && this.isStrictFpsRequired == featureSettings.isStrictFpsRequired;
    }

    @Override
    public final int hashCode() {
        // The hash is built by repeatedly multiplying the running value by 31 and folding in each
        // field in declaration order. The HashUtils and HashCombiner helpers fold in the int and
        // boolean fields.
        int result = Integer.hashCode(this.cameraMode) * 31;
        final int mixed = HashCombiner.mixBoolean(HashUtils.mixInt(this.requiredMaxBitDepth, result, 31), 31, this.hasVideoCapture);
        final int mixedFlags = HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean(HashCombiner.mixBoolean((this.videoStabilization.hashCode() + mixed) * 31, 31, this.isUltraHdrOn), 31, this.isHighSpeedOn), 31, this.isFeatureComboInvocation), 31, this.requiresFeatureComboQuery);
        result = (this.targetFpsRange.hashCode() + mixedFlags) * 31;
        // The last field's hash is added without a further multiplication by 31.
        return Boolean.hashCode(this.isStrictFpsRequired) + result;
    }

    @Override
    public final String toString() {
        return "FeatureSettings(cameraMode=" + this.cameraMode + ", requiredMaxBitDepth=" + this.requiredMaxBitDepth + ", hasVideoCapture=" + this.hasVideoCapture + ", videoStabilization=" + this.videoStabilization + ", isUltraHdrOn=" + this.isUltraHdrOn + ", isHighSpeedOn=" + this.isHighSpeedOn + ", isFeatureComboInvocation=" + this.isFeatureComboInvocation + ", requiresFeatureComboQuery=" + this.requiresFeatureComboQuery + ", targetFpsRange=" + this.targetFpsRange + ", isStrictFpsRequired=" + this.isStrictFpsRequired + ')';
    }
}
