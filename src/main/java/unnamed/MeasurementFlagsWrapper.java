/*
 * Builder that sets seven boolean flags on a measurement message held in instance. Each setter
 * calls copyOnWrite before touching instance, then casts instance to g0 and calls one of its
 * one-letter methods with the flag. Keep that order in any new setter, so the write lands on
 * whatever instance copyOnWrite leaves in place.
 */
package unnamed;

public final class MeasurementFlagsWrapper extends MessageBuilder {
    /**
     * The e builder goes straight to MessageBuilder; since every setter casts instance to g0, the
     * message it holds must be a g0, or the first setter call throws ClassCastException.
     */
    public MeasurementFlagsWrapper(com.google.android.gms.internal.measurement.e builder) {
        super(builder);
    }

    public final void setMeasurementFlag1(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).A(flag);
    }

    public final void setMeasurementFlag2(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).B(flag);
    }

    public final void setMeasurementFlag3(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).C(flag);
    }

    public final void setMeasurementFlag4(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).D(flag);
    }

    public final void setMeasurementFlag5(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).E(flag);
    }

    public final void setMeasurementFlag6(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).F(flag);
    }

    public final void setMeasurementFlag7(boolean flag) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.g0) instance).G(flag);
    }
}
