/*
 * An immutable value holding two ordered maps of stream specs and a maximum supported frame rate.
 * Equality, hashing and the string form are all built from these three fields. The constructor
 * stores the given map references without copying them, so later changes to those maps show
 * through this object and change its hash.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SurfaceStreamSpecQueryResult {
    public final LinkedHashMap useCaseStreamSpecs;
    public final LinkedHashMap attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;

    public SurfaceStreamSpecQueryResult(LinkedHashMap useCaseStreamSpecs, LinkedHashMap attachedSurfaceStreamSpecs, int maxSupportedFrameRate) {
        this.useCaseStreamSpecs = useCaseStreamSpecs;
        this.attachedSurfaceStreamSpecs = attachedSurfaceStreamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SurfaceStreamSpecQueryResult)) {
                return false;
            }
            SurfaceStreamSpecQueryResult that = (SurfaceStreamSpecQueryResult) other;
            // Map equality comes from the map contents, not their insertion order, so two results
            // whose maps were filled in different orders still compare equal. A null map field
            // would throw here.
            return this.useCaseStreamSpecs.equals(that.useCaseStreamSpecs) && this.attachedSurfaceStreamSpecs.equals(that.attachedSurfaceStreamSpecs) && this.maxSupportedFrameRate == that.maxSupportedFrameRate;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.useCaseStreamSpecs.hashCode();
        // Integer.hashCode returns the value itself, so with map hashes of 0 and 0 and a rate of
        // 30 the result is (0*31+0)*31+30 = 30.
        return (hash * 31 + this.attachedSurfaceStreamSpecs.hashCode()) * 31 + Integer.hashCode(this.maxSupportedFrameRate);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
        builder.append(this.useCaseStreamSpecs).append(", attachedSurfaceStreamSpecs=");
        builder.append(this.attachedSurfaceStreamSpecs).append(", maxSupportedFrameRate=");
        builder.append(this.maxSupportedFrameRate).append(')');

        return builder.toString();
    }
}
