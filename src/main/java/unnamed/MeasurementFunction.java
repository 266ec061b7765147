/*
 * Implements a one-argument function whose behaviour is fixed by the type set at construction,
 * with four shared instances. Type 0 resolves a string ID from a Context through
 * PackageNameResolver once, then caches it in AppIdCache for every later call. Type 2 walks the
 * entries of an incoming event object and copies each entry's name and one value, chosen by its
 * flag type, into a new builder. It then copies the event's own fields into the outer builder.
 * Type 3, like any type above 2, turns one specific zzmk code into a new object stamped with the
 * current time and rethrows any other.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzmk;

// Selects one of four conversions by type.
public final class MeasurementFunction implements SafeFunction {

    /**
     * The number passed in is matched against the switch labels in apply, so renumbering a
     * constant changes which branch it runs. Any value other than 0, 1 and 2 falls to the default
     * branch.
     */
    public static final MeasurementFunction APP_ID     = new MeasurementFunction(0);
    public static final MeasurementFunction EMPTY_ID   = new MeasurementFunction(1);

    public static final MeasurementFunction EVENT_CONVERTER = new MeasurementFunction(2);
    public static final MeasurementFunction ERROR_CONVERTER = new MeasurementFunction(3);

    /**
     * Read on every apply call. Each branch casts param to its own expected type, so passing an
     * argument meant for another type fails with ClassCastException.
     */
    public final int type;

    public MeasurementFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object param) {
        switch (this.type) {
            case 0: {
                final Context context = (Context) param;
                // Double-checked locking: the unlocked read serves the cached case, and the second
                // read under the AppIdCache.class lock stops two first callers from both
                // resolving. If resolve returns null, nothing is cached and the next call resolves
                // again.
                param = AppIdCache.cachedAppId;
                if (param == null) {
                    synchronized (AppIdCache.class) {
                        param = AppIdCache.cachedAppId;
                        if (param == null) {
                            param = PackageNameResolver.resolve(context, "com.google.android.gms.measurement");
                            AppIdCache.cachedAppId = (String) param;
                        }
                    }
                }
                return (String) param;
            }

            case 1: {
                final Context context = (Context) param;
                final MeasurementLog log = MeasurementConstants.log;
                return "";
            }

            case 2: {
                final com.google.android.gms.internal.measurement.e1 logEvent = (com.google.android.gms.internal.measurement.e1) param;
                // The builder is created before the null check, so a null logEvent skips all
                // copying and still returns the result of build() on the untouched builder.
                final MessageBuilder logEventProto =
                    com.google.android.gms.internal.measurement.p1.x();

                if (logEvent != null) {
                    for (final com.google.android.gms.internal.measurement.f1 eventInfo :
                        (Iterable<com.google.android.gms.internal.measurement.f1>) logEvent.v()) {
                        final MessageBuilder convertedEvent =
                            com.google.android.gms.internal.measurement.q1.x();
                        final String name = eventInfo.r();
                        // Each write through a builder's instance field is preceded by a
                        // copyOnWrite() call throughout this class; new fields should keep the
                        // same pairing.
                        convertedEvent.copyOnWrite();
                        ((com.google.android.gms.internal.measurement.q1) convertedEvent.instance).y(name);

                        final int flagType = eventInfo.F();
                        if (flagType == 0) {
                            throw new NullPointerException();
                        }
                        // The flag type picks the single value copied: 1 a long via z(), 2 a
                        // boolean via A(), 3 a double via B(), 4 a String via C(), 5 a zzacr via
                        // D(). For example, an entry of type 3 gets B(u()) and no other value
                        // setter.
                        switch (flagType) {
                            case 1: {
                                final long value = eventInfo.s();
                                convertedEvent.copyOnWrite();
                                ((com.google.android.gms.internal.measurement.q1) convertedEvent.instance).z(value);
                                break;
                            }
                            case 2: {
                                final boolean value = eventInfo.t();
                                convertedEvent.copyOnWrite();
                                ((com.google.android.gms.internal.measurement.q1) convertedEvent.instance).A(value);
                                break;
                            }
                            case 3: {
                                final double value = eventInfo.u();
                                convertedEvent.copyOnWrite();
                                ((com.google.android.gms.internal.measurement.q1) convertedEvent.instance).B(value);
                                break;
                            }
                            case 4: {
                                final String value = eventInfo.v();
                                convertedEvent.copyOnWrite();
                                ((com.google.android.gms.internal.measurement.q1) convertedEvent.instance).C(value);
                                break;
                            }
                            case 5: {
                                final zzacr value = eventInfo.w();
                                convertedEvent.copyOnWrite();
                                ((com.google.android.gms.internal.measurement.q1) convertedEvent.instance).D(value);
                                break;
                            }
                            default:
                                ArgumentChecker.invalidState("No known flag type");
                                return null;
                        }

                        // Each entry is built separately and passed to D() on the outer builder in
                        // the order logEvent.v() yields them.
                        final com.google.android.gms.internal.measurement.q1 converted =
                            (com.google.android.gms.internal.measurement.q1) convertedEvent.build();
                        logEventProto.copyOnWrite();
                        ((com.google.android.gms.internal.measurement.p1) logEventProto.instance).D(converted);
                    }
                    final String u = logEvent.u();
                    logEventProto.copyOnWrite();
                    ((com.google.android.gms.internal.measurement.p1) logEventProto.instance).B(u);
                    final String r = logEvent.r();
                    logEventProto.copyOnWrite();
                    ((com.google.android.gms.internal.measurement.p1) logEventProto.instance).z(r);
                    final long w = logEvent.w();
                    logEventProto.copyOnWrite();
                    ((com.google.android.gms.internal.measurement.p1) logEventProto.instance).C(w);
                    // u, r and w are copied unconditionally, while t() is read and passed to A()
                    // only when s() returns true.
                    if (logEvent.s()) {
                        final zzacr t = logEvent.t();
                        logEventProto.copyOnWrite();
                        ((com.google.android.gms.internal.measurement.p1) logEventProto.instance).A(t);
                    }
                }

                return (com.google.android.gms.internal.measurement.p1) logEventProto.build();
            }

            default: {
                final zzmk result = (zzmk) param;
                // Only this code is converted; any other zzmk propagates to the caller unchanged.
                if (result.a != 29514) {
                    throw result;
                }

                final MessageBuilder createdEvent =
                    com.google.android.gms.internal.measurement.l1.u();
                final MessageBuilder errInfo =
                    com.google.android.gms.internal.measurement.i1.E();
                // The timestamp is the wall-clock time when this conversion runs, not a value
                // taken from the exception, and it is the only field set before nesting.
                final long currentTimeMillis = System.currentTimeMillis();
                errInfo.copyOnWrite();
                ((com.google.android.gms.internal.measurement.i1) errInfo.instance).G(currentTimeMillis);
                createdEvent.copyOnWrite();
                ((com.google.android.gms.internal.measurement.l1) createdEvent.instance)
                        .v((com.google.android.gms.internal.measurement.i1) errInfo.build());

                return (com.google.android.gms.internal.measurement.l1) createdEvent.build();
            }
        }
    }
}
