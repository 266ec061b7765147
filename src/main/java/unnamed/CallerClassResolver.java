/*
 * Reports the caller's class name through Dalvik's hidden VMStack API and sets up a shared logger
 * config when the class loads.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class CallerClassResolver extends ClassResolverBase {
    public static final LoggerConfig logger;

    /**
     * Any failure, including the API being absent, yields null instead of an exception.
     */
    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable e) {
            return null;
        }
    }

    static {
        // Probes the hidden VMStack API and the build fingerprint; the results are not kept.
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2");
            String callerClassName = getCallerClassName();
            StackMarker.class.getName().equals(callerClassName);
        } catch (Throwable e) {
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        // Failures in the probe above are swallowed, so the logger is still assigned.
        logger = new LoggerConfig(14);
    }
}
