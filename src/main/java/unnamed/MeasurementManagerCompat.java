/*
 * Hands a platform MeasurementManager to the MeasurementManagerImplCommon constructor and adds no
 * members of its own.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon;

public final class MeasurementManagerCompat extends MeasurementManagerImplCommon {
    public MeasurementManagerCompat(MeasurementManager mMeasurementManager) {
        super(mMeasurementManager);
    }
}
