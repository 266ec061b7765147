/*
 * Static helpers of unrelated kinds: AAC AudioSpecificConfig parsing, Android logging that formats
 * throwables, fragment result delivery and listener registration, Koin view-model scope creation,
 * a blocking ad request wait and small conversions. Every log method holds LOG_LOCK while
 * formatMessage builds the text and Log writes it, so messages from different threads go out one
 * at a time. parseAudioSpecificConfig and getAacSampleRate share the BitReader's position, so
 * fields must be read in bitstream order. The abstract members leave access to a future's
 * listener, value and waiter fields to subclasses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle$State;

import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzbei;
import com.google.android.gms.internal.ads.zzfzw;

import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.koin.core.logger.Level;
import org.koin.core.option.KoinOption;

public abstract class SharedUtils {
    public static final String[] EMPTY_STRINGS = new String[0];
    /**
     * Indexed by the 4-bit sampling frequency index. Its 13 entries cover indices 0 to 12, which
     * is why getAacSampleRate rejects 13 and 14.
     */
    public static final int[] SAMPLE_RATES = { 96000, 88200, 64000, 48000, 44100,
        32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350 };
    public static String[] tags;

    public static final Object LOG_LOCK = new Object();

    /**
     * Indexed by the 4-bit channelConfiguration, so all 16 values have an entry. -1 marks rejected
     * configurations: 8 throws, while 7 gives 8 channels and 11 gives 7.
     */
    public static final int[] CHANNEL_COUNT_TABLE =
    { 0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1 };

    public static int getAacSampleRate(BitReader bitReader) throws zzat {
        // Index 3 returns SAMPLE_RATES[3] = 48000. Index 15 is an escape followed by an explicit
        // 24-bit rate, so the reader advances 4 or 28 bits. Indices 13 and 14 throw.
        int sampleRateIndex = bitReader.readBits(4);
        if (sampleRateIndex == 0xF) {
            if (bitReader.bitsLeft() < 24) {
                throw zzat.a(null, "AAC header insufficient data");
            }
            return bitReader.readBits(24);
        } else if (sampleRateIndex < 13) {
            return SAMPLE_RATES[sampleRateIndex];
        }
        throw zzat.a(null, "AAC header wrong Sampling Frequency Index");
    }

    public static void logWarnWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (LOG_LOCK) {
            Log.w(tag, formatMessage(message, throwable));
        }
    }

    public static void logError(String tag, String message) {
        synchronized (LOG_LOCK) {
            Log.e(tag, formatMessage(message, null));
        }
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (LOG_LOCK) {
            Log.e(tag, formatMessage(message, throwable));
        }
    }

    /**
     * Walks the cause chain. If any link is an UnknownHostException, the whole trace becomes a
     * short fixed text; otherwise the full stack trace is used, with tabs turned into four spaces.
     * A null throwable leaves message unchanged.
     */
    public static String formatMessage(String message, Throwable throwable) {
        String throwableString;
        if (throwable != null) {
            synchronized (LOG_LOCK) {
                Throwable cursor = throwable;
                while (true) {
                    if (cursor == null) {
                        throwableString = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    } else if (cursor instanceof UnknownHostException) {
                        throwableString = "UnknownHostException (no network)";
                        break;
                    } else {
                        cursor = cursor.getCause();
                    }
                }
            }
        } else {
            throwableString = null;
        }

        // Example: message "load failed" with trace "A\nB" becomes "load failed\n  A\n  B\n". The
        // capacity is the message length, plus 3 for the separator, plus the indented trace, plus
        // 1 for the final newline.
        if (!TextUtils.isEmpty(throwableString)) {
            String indentedThrowableString = throwableString.replace("\n", "\n  ");
            message = LogUtils.appendAll(new StringBuilder(message.length() + 3 + indentedThrowableString.length() + 1),
                    message, "\n  ", indentedThrowableString, "\n");
        }

        return message;
    }

    public static Paint createStrokePaint(float width, int color) {
        if (width > 0) {
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(width);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            return paint;
        }
        return null;
    }

    public static final SharedFlowWrapper wrapCallback(CallbackBlock callback) {
        return new SharedFlowWrapper(new CallbackAdapter(2, callback));
    }

    /**
     * Delivers at once only if a listener is registered under requestKey and its lifecycle is at
     * least STARTED, and then the result is not stored. Otherwise the bundle is put into mResults,
     * replacing any undelivered result with the same key.
     */
    public static final void deliverFragmentResult(Bundle result, Fragment fragment, String requestKey) {
        final FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentResultEntry resultListener = (FragmentResultEntry) fragmentManager.mResultListeners.get(requestKey);
        if (resultListener != null) {
            final Lifecycle$State state = Lifecycle$State.STARTED;
            if (((LifecycleRegistry)resultListener.lifecycle).state.compareTo(state) >= 0)
                resultListener.listener.onFragmentResult(result, requestKey);
            else fragmentManager.mResults.put(requestKey, result);
        } else {
            fragmentManager.mResults.put(requestKey, result);
        }
        if (FragmentManager.isLoggingEnabled(2))
            Log.v("FragmentManager", "Setting fragment result with key " + requestKey + " and result " + result);
    }

    public static final void setFragmentResultListener(final Fragment fragment, final String requestKey, final ResultCallback listener) {
        final FragmentManager fragmentManager = fragment.getParentFragmentManager();
        final ResultListenerAdapter adapted = new ResultListenerAdapter(26, listener);
        fragmentManager.getClass();
        final LifecycleHandle lifecycleOwner = fragment.getLifecycle();

        LifecycleRegistry lifecycleRegistry = (LifecycleRegistry)lifecycleOwner;
        final Lifecycle$State state = Lifecycle$State.DESTROYED;
        // A fragment already DESTROYED returns here having registered nothing. The wrapped
        // adapter, not listener, is what gets stored and logged.
        boolean sideEffects = lifecycleRegistry.state == state;
        if (sideEffects) return;

        final ResultLifecycleObserver lifecycleObserver =
                new ResultLifecycleObserver(fragmentManager, requestKey, adapted, lifecycleOwner);

        // One listener per key: put replaces any earlier entry, and that entry's observer is
        // removed from its own lifecycle so it no longer acts for this key.
        FragmentResultEntry prev = (FragmentResultEntry) fragmentManager.mResultListeners.put(requestKey, new FragmentResultEntry(lifecycleOwner, adapted, lifecycleObserver));
        if (prev != null) {
            prev.lifecycle.removeObserver(prev.observer);
        }

        if (FragmentManager.isLoggingEnabled(2))
            Log.v("FragmentManager",
                    "Setting FragmentResultListener with key " + requestKey + " lifecycleOwner " + lifecycleOwner + " and listener " + adapted);

        // Attached last, so by the time the lifecycle can call the observer, the map already holds
        // the new entry and the old observer is gone.
        lifecycleOwner.addObserver(lifecycleObserver);
    }

    public abstract boolean casListeners(com.google.common.util.concurrent.b future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(com.google.common.util.concurrent.b future, Object expect, Object update);

    public abstract boolean casWaiters(com.google.common.util.concurrent.b future, WaiterNode expect, WaiterNode update);

    public abstract Object getValue(ResultValue value);
    public abstract int getSpinCount();
    public abstract ListenerNode getListeners(com.google.common.util.concurrent.b future);
    public abstract ResultValue getNode(int index);
    public abstract Object getStackEntry(int index);
    public abstract WaiterNode getWaiters(com.google.common.util.concurrent.b future);
    public abstract void setNextWaiter(WaiterNode waiter, WaiterNode next);
    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);


    /**
     * Creates the extras bundle if absent. The text is copied into a new SpannableStringBuilder,
     * so later edits to surroundingText don't reach the stored value, and null is stored as null.
     * cursorOffset goes under the selection-head key and anchorOffset under the selection-end key.
     */
    public static void setContentSurroundingText(EditorInfo editorInfo, CharSequence surroundingText, int cursorOffset, int anchorOffset) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder eiText = surroundingText != null ? new SpannableStringBuilder(surroundingText) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", eiText);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", cursorOffset);

        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", anchorOffset);
    }

    public static final StreamDecoder createStreamReader(InputStream inputStream) {
        inputStream.getClass();
        return new StreamDecoder(inputStream, new StreamSource());
    }

    public static final ScopeInstance resolveViewModel(final KoinComponent component) {
        final Koin koin = component.getKoin();
        final OptionRegistry osd = koin.options;
        final KoinOption KEY_VIEW_MODEL_SCOPE = KoinOption.VIEWMODEL_SCOPE_FACTORY;
        final Object viewModelOption = osd.values.get(KEY_VIEW_MODEL_SCOPE);
        // With VIEWMODEL_SCOPE_FACTORY set to Boolean.TRUE, only a warning is logged and the scope
        // is still created below. A missing option or any other value skips the warning.
        boolean sideEffect = KotlinChecks.areEqual(viewModelOption == null ? null : viewModelOption, Boolean.TRUE);
        if (sideEffect) {
            final KoinLogger logger = koin.logger;
            final String message = ClassMapper.kotlinClass(component.getClass()) + " is using viewModelScope() while you are using viewModelScopeFactory() option. Remove viewModelScope() usage to use ViewModel constructor injection with automatic scope creation.";
            logger.getClass();
            final Level level = Level.WARNING;
            logger.log(level, message);
        }

        final InstanceQualifier qualifier = ViewModelDefinitions.scopeQualifier;

        final String scopeID = KeyFactory.scopeId(component);

        // Each call creates a new scope whose id comes from KeyFactory.scopeId(component), passing
        // the component's class as a qualifier, the component itself and the view-model scope
        // qualifier.
        final ScopeInstance scope = component.getKoin().createScope(
            scopeID,
            new InstanceQualifier(ClassMapper.kotlinClass(component.getClass())),
            component,
            qualifier);

        // component must also be a CloseableHost or this cast throws ClassCastException. The entry
        // carries the scope's id and owner.
        final CloseableEntry closeable = new CloseableEntry(scope.id, scope.owner);
        ((CloseableHost) component).addCloseable(closeable);
        return scope;
    }

    // Doubles a 16-byte block in GF(2^128): shift left by one bit, reducing with 0x87 on carry-out.
    public static byte[] generateSubkey(byte[] key) {
        // Other lengths are rejected. Bytes are signed, so key[i] >> 7 is -1 when the top bit is
        // set and 0 otherwise: & 1 turns it into the bit carried in from the next byte, and & 0x87
        // into 0x87 or 0. Example: key[0] = (byte) 0x80 flips ret[15] by 0x87, while key[0] = 0x7F
        // leaves it as shifted.
        if (key.length == 16) {
            final byte[] ret = new byte[16];
            int i = 0;
            do {
                ret[i] = (byte) ((key[i] + key[i]) & 0xfe);
                if (i < 16 - 1) ret[i] = (byte) (ret[i] | (key[i + 1] >> 7 & 0x1));
                i++;
            } while (i < 16);
            ret[16 - 1] = (byte)(ret[16 - 1] ^ (byte) ((key[0] >> 7) & 0x87));
            return ret;
        } else {
            ArgumentChecker.invalidArgument("value must be a block.");
            return null;
        }
    }

    public static zzfzw awaitResult(Context context, zzbei ad, String gmadUrl, String placementId, RequestListener listener) {
        // Blocks the calling thread for up to 50,000 ms on responseQueue and never returns null: a
        // timeout or interrupt yields a new zzfzw().
        var gmctx = new AdRequestLoader(context, ad, gmadUrl, placementId, listener);
        zzfzw response = null;
        try {
            response = (zzfzw) gmctx.responseQueue.poll(50000L, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e) {
            // An interrupt is logged with code 2009. Code 3004 is logged after every wait,
            // whatever the outcome.
            gmctx.logEvent(2009, gmctx.startTime, e);
        }

        gmctx.logEvent(3004, gmctx.startTime, null);

        // lastStatus is static and shared across calls: 3 when the response's c is 7, 2 for any
        // other response, and unchanged when nothing arrived.
        if (response != null) {
            int i = response.c;
            if (i == 7) {
                RequestListener.lastStatus = 3;
            } else {
                RequestListener.lastStatus = 2;
            }
        }
        if (response == null) response = new zzfzw();
        return response;
    }

    public static String truncateTag(String tag) {
        // Only tags over 23 characters are shortened: the part after the last '.' or '$' is kept,
        // then the result is cut to 23 characters. Example: "a.b.SomeVeryLongLoggerName" (26)
        // becomes "SomeVeryLongLoggerName" (22), and a 30-character tag without separators is cut
        // to its first 23.
        if (tag.length() > 23) {
            int lastDotIndex = -1;
            int length = tag.length();
            for (int i = length - 1; i >= 0; i--) {
                char charAt = tag.charAt(i);
                if (charAt == '.' || charAt == '$') {
                    lastDotIndex = i;
                    break;
                }
            }
            tag = tag.substring(lastDotIndex + 1);
        }
        String tag1 = "".concat(tag);
        tag = tag1.substring(0, Math.min(tag1.length(), 23));
        return tag;
    }

    public static int toAndroidLogPriority(java.util.logging.Level level) {
        // Maps to android.util.Log priorities: SEVERE and above 6 (ERROR), WARNING 5 (WARN), INFO
        // 4, FINE up to CONFIG 3 (DEBUG), anything lower 2 (VERBOSE). Example: CONFIG (700) is
        // below INFO (800) but not below FINE (500), giving 3.
        int intValue = level.intValue();
        if (intValue >= java.util.logging.Level.SEVERE.intValue()) {
            return 6;
        } else if (intValue >= java.util.logging.Level.WARNING.intValue()) {
            return 5;
        } else if (intValue >= java.util.logging.Level.INFO.intValue()) {
            return 4;
        } else {
            return intValue >= java.util.logging.Level.FINE.intValue() ? 3 : 2;
        }
    }

    public static void logDebug(String tag, String message) {
        synchronized (LOG_LOCK) {
            Log.d(tag, formatMessage(message, null));
        }
    }

    public static void recordEvent(EventTracker tracker, EventSource source, String... tags) {
        // A null source is ignored. The time is SystemClock.elapsedRealtime(), counted from boot
        // including deep sleep and unaffected by wall-clock changes.
        if (source == null) return;
        ClockHolder.instance.getClass();
        tracker.record(source, SystemClock.elapsedRealtime(), tags);
    }

    public static void logInfo(String tag, String message) {
        synchronized (LOG_LOCK) {
            Log.i(tag, formatMessage(message, null));
        }
    }

    public static void logWarn(String tag, String message) {
        synchronized (LOG_LOCK) {
            Log.w(tag, formatMessage(message, null));
        }
    }

    public static AudioSpecificConfig parseAudioSpecificConfig(BitReader bitArray,
                                                               boolean forceReadToEnd) throws zzat {
        int audioObjectType = bitArray.readBits(5);
        // 31 is an escape: the type is 32 plus the next 6 bits, covering 32 to 95 in 11 bits.
        if (audioObjectType == 31) {
            audioObjectType = bitArray.readBits(6) + 32;
        }
        int sampleRate = getAacSampleRate(bitArray);
        int channelConfiguration = bitArray.readBits(4);

        // codecs is fixed from the first-read type, sized for its digits plus the 8-character
        // prefix. For types 5 and 29 it keeps that number, while audioObjectType below is replaced
        // by the type read after the second sample rate.
        int codecsLength = String.valueOf(audioObjectType).length();
        String codecs = LogUtils.appendNumber(audioObjectType, "mp4a.40.", new StringBuilder(codecsLength + 8));

        // For types 5 and 29, the second sample rate replaces the first. Only when the following
        // type is 22 is channelConfiguration read again, replacing the first.
        if ((audioObjectType == 5) || (audioObjectType == 29)) {
            sampleRate = getAacSampleRate(bitArray);
            int extensionAudioObjectType = bitArray.readBits(5);
            if (extensionAudioObjectType == 31) {
                audioObjectType = bitArray.readBits(6) + 32;
            } else {
                audioObjectType = extensionAudioObjectType;
            }
            if (audioObjectType == 22) {
                channelConfiguration = bitArray.readBits(4);
            }
        }

        // Without forceReadToEnd, parsing stops after the fields above. With it, types outside the
        // listed set throw an exception naming the type.
        if (forceReadToEnd) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    break;
                default:
                    throw zzat.b(
                            new StringBuilder(String.valueOf(audioObjectType).length() + 31)
                                    .append(
                                            "Unsupported audio object type: ")
                                    .append(audioObjectType)
                                    .toString());
            }

            // parse GASpecificConfig(audioObjectType, channelConfiguration);
            if (bitArray.readBit()) { // frameLengthFlag
                logWarn("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            if (bitArray.readBit()) { // dependsOnCoreCoder
                bitArray.skipBits(14); // coreCoderDelay
            }
            boolean extensionFlag = bitArray.readBit();
            // Reached only under forceReadToEnd: configuration 0 leads to
            // AudioConfigNoop.unsupported() and a null return. Without forceReadToEnd, the same
            // value reaches the table and gives 0 channels.
            if (channelConfiguration == 0) {
                AudioConfigNoop.unsupported();
                return null;
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                // layerNr
                bitArray.skipBits(3);
            }
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    // numOfSubFrame (5), layer_length(11)
                    bitArray.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 ||
                        audioObjectType == 20 || audioObjectType == 23) {
                    // aacSectionDataResilienceFlag(1)
                    // aacScalefactorDataResilienceFlag (1)
                    // aacSpectralDataResilienceFlag (1)
                    bitArray.skipBits(3);
                }
                // extensionFlag3 (1)
                bitArray.skipBits(1);
            }
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    // Read only for types 17 and 19 to 23. Values 2 and 3 throw; 0 and 1 are
                    // accepted and not kept.
                    final int epConfig = bitArray.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw zzat.b(
                                new StringBuilder(BitMath.capacityFor(epConfig, 22))
                                        .append(
                                                "Unsupported epConfig: ")
                                        .append(epConfig)
                                        .toString());
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // A 4-bit configuration indexes within the 16 entries. Configurations 8, 9, 10, 13 and 15
        // map to -1 and throw through zzat.a(null, null).
        int channelCount = CHANNEL_COUNT_TABLE[channelConfiguration];
        if (channelCount == -1) {
            throw zzat.a(null, null);
        }
        AudioSpecificConfig result = new AudioSpecificConfig();
        result.sampleRate = sampleRate;
        result.channelCount = channelCount;
        result.codecs = codecs;
        return result;
    }
}
