/*
 * Writes a crash report session as named fields through a FieldWriter, as a singleton
 * ObjectEncoder. Each static FieldDescriptor names one output field, and encode casts its
 * arguments to the report and writer types, then adds the twelve fields in a fixed order. Nested
 * values such as app, user, os, device and events are handed to the writer as objects, and the
 * writer encodes them.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor GENERATOR_KEY = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_KEY = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_KEY = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_KEY = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_KEY = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_KEY = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_KEY = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_KEY = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_KEY = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException on other types, and the report must also be an
        // AutoValueCrashlyticsReport.
        CrashlyticsReport report = (CrashlyticsReport) obj;
        FieldWriter writer = (FieldWriter) obj2;
        String generator = ((AutoValueCrashlyticsReport) report).generator;
        writer.add(GENERATOR_KEY, generator);
        AutoValueCrashlyticsReport autoReport = (AutoValueCrashlyticsReport) report;
        // The identifier is written as bytes in Charsets.DEFAULT rather than as a string, and a
        // null identifier throws NullPointerException here.
        byte[] identifierBytes = autoReport.identifier.getBytes(Charsets.DEFAULT);
        writer.add(IDENTIFIER_KEY, identifierBytes);
        writer.add(APP_QUALITY_SESSION_ID_KEY, autoReport.appQualitySessionId);
        writer.addLong(STARTED_AT_KEY, autoReport.startedAt);
        writer.add(ENDED_AT_KEY, autoReport.endedAt);
        writer.addBoolean(CRASHED_KEY, autoReport.crashed);
        writer.add(APP_KEY, autoReport.app);
        writer.add(USER_KEY, autoReport.user);
        writer.add(OS_KEY, autoReport.os);
        writer.add(DEVICE_KEY, autoReport.device);
        writer.add(EVENTS_KEY, autoReport.events);
        writer.addInt(GENERATOR_TYPE_KEY, autoReport.generatorType);
    }
}
