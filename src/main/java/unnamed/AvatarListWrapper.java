/*
 * Static helpers grouped on one abstract base. The main flow is direct-boot aware work:
 * submitWhenUnlocked runs a Callable at once when isUserUnlocked reports an unlocked user;
 * otherwise it waits for the user-unlocked broadcast. isUserUnlocked and getProcessName cache
 * their answers in static fields, so later calls skip system lookups. The remaining helpers build
 * lists, format text and durations, read and write bundle values, and split doubles into parts.
 * The abstract input-filter, caps and transformation methods are left to subclasses, and none of
 * the static helpers call them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public abstract class AvatarListWrapper implements WrapperContract {
    /**
     * Cached UserManager, shared by every isUserUnlocked call. It is reset to null after a
     * NullPointerException so the next attempt fetches a fresh service, and dropped once unlock is
     * confirmed.
     */
    public static UserManager userManager;
    /**
     * Volatile so the fast path in isUserUnlocked can read it without the lock. Once set true it
     * is never cleared.
     */
    public static volatile boolean userUnlocked;
    /**
     * Cached result of getProcessName. It stays null after a failed read, so the next call tries
     * again.
     */
    public static String processName;
    /**
     * Pid cached by getProcessName. Zero means not fetched yet.
     */
    public static int processId;
    public static Boolean cachedFlag;
    public static final int DEFAULT_VALUE;
    public static final byte[] CODE_015;
    public static final byte[] CODE_010;
    public static final byte[] CODE_009;
    public static final byte[] CODE_005;
    public static final byte[] CODE_001;
    public static final byte[] CODE_001_SECOND;
    public static final byte[] CODE_002;
    public static final LambdaDispatcher DISPATCHER;
    public static final LambdaSelector SELECTOR;

    static {
        DEFAULT_VALUE = 0;
        CODE_015 = new byte[]{48, 49, 53, 0};
        CODE_010 = new byte[]{48, 49, 48, 0};
        CODE_009 = new byte[]{48, 48, 57, 0};
        CODE_005 = new byte[]{48, 48, 53, 0};
        CODE_001 = new byte[]{48, 48, 49, 0};
        CODE_001_SECOND = new byte[]{48, 48, 49, 0};
        CODE_002 = new byte[]{48, 48, 50, 0};
        DISPATCHER = new LambdaDispatcher(19);
        SELECTOR = new LambdaSelector(19);
    }

    // NaN and infinities have an exponent above the largest finite one.
    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Wraps the callable once, so the same task object is used whichever path runs it. If the user
     * is already unlocked, the task is handed straight to the executor and that future is
     * returned.
     */
    public static com.google.common.util.concurrent.b submitWhenUnlocked(Context context, Callable callable, Executor executor) {
        CallableWrapper task = new CallableWrapper(16, callable);
        if (isUserUnlocked(context)) {
            return com.google.common.util.concurrent.c.e(task, executor);
        }
        PendingResult pendingResult = new PendingResult();
        AtomicBoolean unregistered = new AtomicBoolean();
        UnlockReceiver receiver = new UnlockReceiver(unregistered, context, pendingResult, task, executor);
        com.google.common.util.concurrent.b future = pendingResult;
        // Registers the receiver before the second unlock check. An unlock that lands between the
        // first check and registration is then caught either by the receiver or by the re-check
        // below.
        context.registerReceiver(receiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        // The compareAndSet on the shared flag means only this path or the receiver claims the
        // registration, never both. When the re-check wins, the receiver is removed and the task
        // is submitted right here.
        if (isUserUnlocked(context) && unregistered.compareAndSet(false, true)) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            future.n(com.google.common.util.concurrent.c.e(task, executor));
            return future;
        }
        // Still locked: the pending future is returned, and this listener gets the same flag,
        // context and receiver so that it can act once the future finishes.
        future.addListener(new CallbackRunnable(future, unregistered, context, receiver, 12, false),
                com.google.common.util.concurrent.c.a());
        return future;
    }

    /**
     * Double-checked locking on the class with at most two attempts. No UserManager, an unlocked
     * user, or a user that is not running all count as unlocked. A NullPointerException from the
     * service clears the cached manager and retries. Locked, or two failed attempts, returns false
     * without caching, so later calls check again.
     */
    public static boolean isUserUnlocked(Context context) {
        if (userUnlocked) {
            return true;
        }
        synchronized (AvatarListWrapper.class) {
            if (!userUnlocked) {
                int attempt = 1;
                boolean unlocked = false;
                while (true) {
                    if (attempt <= 2) {
                        UserManager manager = userManager;
                        if (manager == null) {
                            manager = context.getSystemService(UserManager.class);
                            userManager = manager;
                        }
                        if (manager == null) {
                            unlocked = true;
                            break;
                        }
                        try {
                            if (manager.isUserUnlocked() || !manager.isUserRunning(android.os.Process.myUserHandle())) {
                                unlocked = true;
                                break;
                            }
                            break;
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            userManager = null;
                            attempt++;
                        }
                    } else {
                        break;
                    }
                }
                if (unlocked) {
                    userManager = null;
                }
                if (unlocked) {
                    userUnlocked = true;
                }
                return unlocked;
            }
            // Another thread set the flag while this one waited for the lock.
            return true;
        }
    }

    /**
     * No arguments gives a new empty list. Otherwise the elements are copied into a new ArrayList
     * through ArrayCollection.
     */
    public static ArrayList newArrayList(Object... objArr) {
        if (objArr.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayCollection(objArr, true));
    }

    public static ListBuilder buildList(ListBuilder builder) {
        builder.n();
        builder.c = true;
        if (builder.b > 0) {
            return builder;
        }
        return ListBuilder.d;
    }

    /**
     * toIndex is an exclusive end, so it may equal size. With size 5, toIndex 5 passes and toIndex
     * 6 throws.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        ThrowHelper.throwIndexOutOfBounds("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }

    /**
     * Keeps one RegisteredEntry per name, process-wide, guarded by the lock on the shared map. A
     * later call that passes the same name with an owner that is not equal fails with
     * IllegalStateException.
     */
    public static RegisteredEntry getOrCreateEntry(EncodedData data, String str) {
        HashMap hashMap = RegisteredEntry.instances;
        RegisteredEntry entry;
        synchronized (hashMap) {
            Object obj = hashMap.get(str);
            if (obj == null) {
                obj = new RegisteredEntry(data, str);
                hashMap.put(str, obj);
            }
            entry = (RegisteredEntry) obj;
            if (!entry.owner.equals(data)) {
                throw new IllegalStateException("Check failed.");
            }
        }
        return entry;
    }

    public static ImageReaderHolder newImageReader(int width, int height, int format, int maxImages) {
        ImageReader newInstance = ImageReader.newInstance(width, height, format, maxImages);
        return new ImageReaderHolder(newInstance);
    }

    /**
     * Gets the WebView provider's class loader, through the public API from API 28 on and through
     * the private getFactory method by reflection before that. It then loads the support-library
     * glue class from that loader and calls its static factory method. Reflection failures before
     * API 28 are reported and give null; on 28 and later, failures are thrown as checked
     * exceptions.
     */
    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            Object factory;
            try {
                Method method = WebView.class.getDeclaredMethod("getFactory", null);
                method.setAccessible(true);
                factory = method.invoke(null, null);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                UpdateHelper.report(e);
                return null;
            }
            classLoader = factory.getClass().getClassLoader();
        }
        // Passing false to Class.forName loads the glue class without running its static
        // initializers until the method call needs them.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader).getDeclaredMethod("createWebViewProviderFactory", null).invoke(null, null);
    }

    /**
     * Turns nanoseconds into whole seconds, milliseconds or microseconds, rounding half away from
     * zero, right-aligned to six characters. Cut-offs sit at 999,500 so a value that would round
     * to 1000 µs moves up a unit: 999,499 gives (999499+500)/1000 = 999 µs, while 1,500,000 gives
     * (1500000+500000)/1000000 = 2 ms. The seconds label carries a trailing space so that all
     * three labels are the same width.
     */
    public static final String formatDuration(long j) {
        String str;
        if (j <= -999500000) {
            // Negative values subtract half a unit before the division truncates toward zero, so
            // rounding is symmetric: -1,500,000 ns gives (-2,000,000)/1,000,000 = -2 ms.
            str = ((j - 500000000) / 1000000000) + " s ";
        } else if (j <= -999500) {
            str = ((j - 500000) / 1000000) + " ms";
        } else if (j <= 0) {
            str = ((j - 500) / 1000) + " \u00b5s";
        } else if (j < 999500) {
            str = ((j + 500) / 1000) + " \u00b5s";
        } else if (j < 999500000) {
            str = ((j + 500000) / 1000000) + " ms";
        } else {
            str = ((j + 500000000) / 1000000000) + " s ";
        }
        return String.format("%6s", new Object[]{str});
    }

    // Reads the name from /proc/<pid>/cmdline before API 28.
    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return processName = Application.getProcessName();
        }
        int pid = processId;
        if (pid == 0) {
            pid = android.os.Process.myPid();
            processId = pid;
        }
        String result = null;
        if (pid > 0) {
            BufferedReader reader = null;
            try {
                String path = "/proc/" + pid + "/cmdline";
                // Disk reads are allowed only while the file is opened, and the caller's
                // StrictMode policy is restored in finally even if opening fails.
                StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                try {
                    reader = new BufferedReader(new FileReader(path));
                } finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
                String line = reader.readLine();
                CommonUtils.checkNotNull(line);
                // String.trim removes every character up to U+0020, which includes the NUL bytes
                // that end entries in cmdline.
                result = line.trim();
            } catch (IOException e) {
            } finally {
                CommonUtils.closeQuietly(reader);
            }
        }
        processName = result;
        return result;
    }

    public static List singletonListOf(Object obj) {
        return Collections.singletonList(obj);
    }

    /**
     * A non-empty array is wrapped as a fixed-size list backed by that same array. An empty one
     * gives the shared EmptyList.
     */
    public static List listOf(Object... objArr) {
        if (objArr.length > 0) {
            return Arrays.asList(objArr);
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Writes one FINE line: queue name, the label padded to 22 characters, a colon, then the task
     * name.
     */
    public static final void logTask(Logger logger, QueuedTask task, WorkQueue queue, String str) {
        logger.fine(new StringBuilder(queue.name).append(' ')
                .append(String.format("%-22s", new Object[]{str})).append(": ").append(task.name).toString());
    }

    public static ArrayList mutableListOf(Object... objArr) {
        if (objArr.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(new ArrayCollection(objArr, true));
    }

    /**
     * Size 0 gives the shared EmptyList and size 1 gives an immutable single-element list. Larger
     * lists are returned as they are, not copied.
     */
    public static final List optimizeReadOnlyList(final List list) {
        int size = list.size();
        if (size != 0) {
            return size != 1 ? list : singletonListOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // Subnormal values have no implicit leading bit.
    public static long getSignificand(double d) {
        Assertions.checkArgument("not a normal value", Math.getExponent(d) <= 1023);
        int exponent = Math.getExponent(d);
        // Keeps the low 52 stored mantissa bits. Normal values get the implicit 2^52 bit set, so
        // 1.0 yields 4503599627370496. Subnormals report exponent -1023 and are doubled instead,
        // which puts them on the scale of exponent -1022.
        long doubleToRawLongBits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return exponent == -1023 ? doubleToRawLongBits * 2 : doubleToRawLongBits | 4503599627370496L;
    }

    /**
     * Fills each %s in turn with lenientToString of the next argument and stops when placeholders
     * or arguments run out. Unfilled %s stay literal, and spare arguments are listed after the
     * text. Example: ("a %s b", 1, 2) gives "a 1 b [2]". The builder reserves 16 characters per
     * argument beyond the template length.
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount = args.length;
        int templateLength = template.length();
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(lenientToString(args[argIndex]));
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < args.length) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Doubles and Longs keep their type under the key "value"; anything else, including Integer,
     * is stored as its toString. A null obj throws NullPointerException.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * A missing key gives the default obj. A value of a matching type is returned. A value of any
     * other type is logged and gives null, not the default: a String found where Long was expected
     * returns null.
     */
    public static Object getValue(Bundle bundle, String str, Class cls, final Object obj) {
        // Access values stored in a known location within the bundle
        final java.lang.Object value = bundle.get(str);
        if (value == null) {
            return obj;
        } else if (cls.isAssignableFrom(value.getClass())) {
            return value;
        } else {
            final java.lang.String expectedType = cls.getCanonicalName();
            final java.lang.String actualType = value.getClass().getCanonicalName();
            DebugLog.log("Invalid conditional user property field type. '" + str + "' expected [" + expectedType
                    + "] but was [" + actualType + "]");
            return null;
        }
    }

    /**
     * Exceptions from toString are not passed on. They are logged, and a marker built from the
     * class name, the identity hash in hex and the exception class is returned instead.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String objectName = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectName), e);
            return "<" + objectName + " threw " + e.getClass().getName() + ">";
        }
    }

    public abstract InputFilter[] wrapFilters(InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setEnabled(boolean enabled);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod method);
}
