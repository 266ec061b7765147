/*
 * Thin subclass that passes the measurement instance straight to its base class.
 */
package unnamed;

public final class MeasurementEventHandler extends MeasurementEventBase
{
    public MeasurementEventHandler(final com.google.android.gms.internal.measurement.e measurement) {
        super(measurement);
    }
}
