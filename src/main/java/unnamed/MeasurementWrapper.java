/*
 * MeasurementEventBase subclass that only forwards its source to the base constructor and adds no
 * behaviour.
 */
package unnamed;

public final class MeasurementWrapper extends MeasurementEventBase {
    public MeasurementWrapper(com.google.android.gms.internal.measurement.e source) {
        super(source);
    }
}
