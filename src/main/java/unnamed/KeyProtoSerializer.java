/*
 * Bundles unrelated callback roles into one class, and the constant mode field picks the behaviour
 * where it matters. The roles are serializing Ed25519 public or RSA-SSA-PSS private keys to proto
 * form, parsing ECDSA parameters and RSA-SSA-PKCS1 public keys, building an Ed25519 primitive,
 * creating Mac engines, turning a binder into a service interface, and dispatching listener
 * events, including an audio underrun notice. Only serializeKey and invoke read mode; every other
 * method behaves the same on every instance. Each instance holds nothing but the final mode, so
 * the shared static constants can be handed to any caller.
 */
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.lb;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.v8;
import com.google.android.gms.internal.ads.vb;
import com.google.android.gms.internal.ads.w7;
import com.google.android.gms.internal.ads.y8;
import com.google.android.gms.internal.ads.z8;
import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zzige;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

/**
 * All ten interfaces share the one mode field, so a caller must pick an instance whose mode
 * matches the argument type it passes, because serializeKey and invoke cast their argument
 * according to mode and a mismatch ends in ClassCastException.
 */
public final class KeyProtoSerializer implements KeySerializer, KeyParser, ParametersParser, PrimitiveConstructor,
        EngineFactory, ListenerEvent, BinderConverter, RemoteCall, MessageInfoFactory, EventCallback {
    /**
     * Shared instances for the common modes; mode 8 has no constant here and is reached only
     * through the float constructor.
     */
    public static final KeyProtoSerializer modeZero = new KeyProtoSerializer(0);
    public static final KeyProtoSerializer modeOne = new KeyProtoSerializer(1);
    public static final KeyProtoSerializer modeTwo = new KeyProtoSerializer(2);
    public static final KeyProtoSerializer modeThree = new KeyProtoSerializer(3);
    public static final KeyProtoSerializer modeFour = new KeyProtoSerializer(4);
    public static final KeyProtoSerializer modeSeven = new KeyProtoSerializer(7);
    public static final KeyProtoSerializer modeSixteen = new KeyProtoSerializer(16);

    // Selects which behaviour the shared methods use.
    public final int mode;

    /**
     * Sets mode to 8 whatever value is passed, which selects the PlayerEventListener branch of
     * invoke; the float parameter only tells this overload apart from the int one.
     */
    public KeyProtoSerializer(float ignored) {
        this.mode = 8;
    }

    /**
     * Any int is accepted; a mode with no matching case falls to the default branch of
     * serializeKey and invoke.
     */
    public KeyProtoSerializer(int i) {
        this.mode = i;
    }

    @Override
    public final SerializedKey serializeKey(Key key) throws GeneralSecurityException {
        // Mode 2 writes an Ed25519 public key; every other mode treats the key as an RSA-SSA-PSS
        // private key, so another Key type passed there fails with ClassCastException.
        switch (this.mode) {
            case 2:
                Ed25519Key ed25519Key = (Ed25519Key) key;
                // The public key's proto bytes go out with the asymmetric-public material type, an
                // output prefix mapped from the parameter variant, and the key's idRequirement
                // passed through unchanged.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", Ed25519ProtoHelper.toProtoPublicKey(ed25519Key).a(), FoldOrientation.ASYMMETRIC_PUBLIC, Ed25519ProtoHelper.toProtoOutputPrefix(ed25519Key.parameters.variant), ed25519Key.idRequirement);
            default:
                RsaPrivateKey rsaPrivateKey = (RsaPrivateKey) key;
                KeyFormat format = RsaSsaPssProtoHelper.keyFormat;
                ProtoBuilder builder = y8.H();
                // Each setter below is preceded by copyOnWrite, so every change lands on a builder
                // instance that may be mutated, before build is called at the end.
                builder.copyOnWrite();
                ((y8) builder.instance).J();
                z8 publicKey = RsaSsaPssProtoHelper.toProtoPublicKey(rsaPrivateKey.publicKey);
                builder.copyOnWrite();
                ((y8) builder.instance).K(publicKey);
                // Each private component goes through the same three steps: its BigInteger is
                // converted to bytes, wrapped whole by z (offset 0, full array length), then set
                // on the builder.
                byte[] privateExponentBytes = BigIntegers.toUnsignedBytes((BigInteger) rsaPrivateKey.privateExponent.value);
                zziei empty = zziei.b;
                zziei privateExponent = zziei.z(0, privateExponentBytes.length, privateExponentBytes);
                builder.copyOnWrite();
                ((y8) builder.instance).L(privateExponent);
                byte[] primePBytes = BigIntegers.toUnsignedBytes((BigInteger) rsaPrivateKey.primeP.value);
                zziei primeP = zziei.z(0, primePBytes.length, primePBytes);
                builder.copyOnWrite();
                ((y8) builder.instance).M(primeP);
                byte[] primeQBytes = BigIntegers.toUnsignedBytes((BigInteger) rsaPrivateKey.primeQ.value);
                zziei primeQ = zziei.z(0, primeQBytes.length, primeQBytes);
                builder.copyOnWrite();
                ((y8) builder.instance).N(primeQ);
                byte[] primeExponentPBytes = BigIntegers.toUnsignedBytes((BigInteger) rsaPrivateKey.primeExponentP.value);
                zziei primeExponentP = zziei.z(0, primeExponentPBytes.length, primeExponentPBytes);
                builder.copyOnWrite();
                ((y8) builder.instance).O(primeExponentP);
                byte[] primeExponentQBytes = BigIntegers.toUnsignedBytes((BigInteger) rsaPrivateKey.primeExponentQ.value);
                zziei primeExponentQ = zziei.z(0, primeExponentQBytes.length, primeExponentQBytes);
                builder.copyOnWrite();
                ((y8) builder.instance).P(primeExponentQ);
                byte[] crtCoefficientBytes = BigIntegers.toUnsignedBytes((BigInteger) rsaPrivateKey.crtCoefficient.value);
                zziei crtCoefficient = zziei.z(0, crtCoefficientBytes.length, crtCoefficientBytes);
                builder.copyOnWrite();
                ((y8) builder.instance).Q(crtCoefficient);
                // The finished message is serialized into the value bytes that are paired with the
                // private-key type URL.
                zziei serialized = ((y8) builder.build()).a();
                // The output prefix and id requirement are taken from the embedded public key,
                // because the private key carries its parameters through that key.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", serialized, FoldOrientation.ASYMMETRIC_PRIVATE, RsaSsaPssProtoHelper.toProtoOutputPrefix(rsaPrivateKey.publicKey.parameters.variant), rsaPrivateKey.publicKey.idRequirement);
        }
    }

    @Override
    public void accept(Object client, Object completionSource) {
        CompletionSource source = (CompletionSource) completionSource;
        RemoteClient remoteClient = (RemoteClient) client;
        int version = ClientApi.version;
    }

    @Override
    public MessageInfo messageInfoFor(Class messageType) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public void invoke(Object listener) {
        // Mode 8 forwards to the player listener, and the default branch handles an audio track
        // callback.
        switch (this.mode) {
            case 8: {
                PlayerEventListener eventListener = (PlayerEventListener) listener;
                int state = lb.c0;
                eventListener.onEvent();
                return;
            }
            case 10: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
            case 11: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
            case 12: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
            case 13: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
            case 14: {
                PlaybackListener playbackListener = (PlaybackListener) listener;
                return;
            }
            default: {
                TrackCallback callback = (TrackCallback) listener;
                ub sink = callback.owner;
                // Reports only when this callback is the sink's current h and a listener is
                // attached; callbacks that do not match h are ignored.
                if (callback == sink.h && sink.l != null) {
                    OutputConfig config = sink.n;
                    int bytesPerFrame = config.bytesPerFrame;
                    long durationUs;
                    // With a known frame size, the buffer size divided by bytesPerFrame gives the
                    // frame count, e.g. 4096 bytes at 4 bytes per frame is 1024 frames, which
                    // framesToDurationUs turns into a duration at the track's sample rate; with -1
                    // the fixed constant below is used instead.
                    if (bytesPerFrame != -1) {
                        long frames = ((BufferInfo) config.bufferInfo).sizeBytes / bytesPerFrame;
                        AudioTrackHolder trackHolder = sink.r;
                        durationUs = MediaTimes.framesToDurationUs(trackHolder.audioTrack.getSampleRate(), frames);
                    } else {
                        durationUs = -9223372036854775807L;
                    }
                    long lastFeedTime = sink.T;
                    // Elapsed time since T, measured on the elapsed-realtime clock so that
                    // wall-clock changes do not affect it.
                    long elapsedSinceFeed = SystemClock.elapsedRealtime() - lastFeedTime;
                    ListenerHolder holder = sink.l;
                    int bufferSize = ((BufferInfo) sink.n.bufferInfo).sizeBytes;
                    EventDispatcher dispatcher = ((vb) holder.target).D0;
                    long durationMs = MediaTimes.usToMs(durationUs);
                    Handler handler = (Handler) dispatcher.handler;
                    // The notification is posted to the dispatcher's handler rather than run on
                    // this thread; with no handler the event is dropped.
                    if (handler != null) {
                        handler.post(new UnderrunNotification(dispatcher, bufferSize, durationMs, elapsedSinceFeed));
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object createEngine(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public boolean isSupported(Class messageType) {
        return false;
    }

    @Override
    public Object asInterface(IBinder binder) {
        int flags = HsdpBinding.flags;
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (local instanceof HsdpService) {
            return (HsdpService) local;
        }
        return new ServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService", 2);
    }

    @Override
    public final Parameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        KeyFormat format = EcdsaProtoHelper.keyFormat;
        h8 template = (h8) serialization.template;
        if (template.y().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
            w7 keyFormat;
            try {
                if (false) {
                    throw (zzige) null;
                }
                zziei value = template.z();
                ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
                int version = ProtoRuntime.VERSION;
                // Parsing uses the empty extension registry; a malformed value raises zzige, which
                // is rethrown as GeneralSecurityException with the cause kept.
                keyFormat = w7.z(value, ExtensionRegistry.EMPTY);
            } catch (zzige e) {
                throw new GeneralSecurityException("Parsing EcdsaParameters failed: ", e);
            }
            ParametersBuilder builder = new ParametersBuilder(10);
            builder.hashType = EcdsaProtoHelper.toHashType(keyFormat.y().y());
            builder.curveType = EcdsaProtoHelper.toCurveType(keyFormat.y().D());
            builder.encoding = EcdsaProtoHelper.toEncoding(keyFormat.y().C());
            builder.variant = EcdsaProtoHelper.toVariant((OutputPrefixType) serialization.outputPrefixType);
            return builder.build();
        }
        // The null return is reached only if Checks.fail returns instead of throwing.
        Checks.fail("Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ".concat(String.valueOf(template.y())));
        return null;
    }

    @Override
    public final Key parsePublicKey(SerializedKey serialization) throws GeneralSecurityException {
        KeyFormat format = RsaSsaPkcs1ProtoHelper.keyFormat;
        String typeUrl = (String) serialization.typeUrl;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey")) {
            try {
                if (false) {
                    throw (zzige) null;
                }
                zziei value = (zziei) serialization.value;
                ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
                int version = ProtoRuntime.VERSION;
                v8 protoKey = v8.C(value, ExtensionRegistry.EMPTY);
                // Only proto version 0 is accepted; any other version is rejected before any key
                // field is read.
                if (protoKey.y() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                byte[] modulusBytes = protoKey.A().d();
                // The modulus and exponent are read as unsigned magnitudes (signum 1), so a
                // leading high bit does not make them negative; e.g. the single byte 0x80 gives
                // 128, not -128.
                BigInteger modulus = new BigInteger(1, modulusBytes);
                // The modulus size is derived from the modulus itself; e.g. a 256-byte modulus
                // whose top byte is 0x80 has bitLength 2048.
                int bitLength = modulus.bitLength();
                BigInteger defaultExponent = RsaSsaPkcs1Parameters.DEFAULT_EXPONENT;
                RsaSsaPkcs1ParamsBuilder paramsBuilder = new RsaSsaPkcs1ParamsBuilder();
                paramsBuilder.hashType = (HashType) RsaSsaPkcs1ProtoHelper.hashTypes.fromProto(protoKey.z().y());
                byte[] exponentBytes = protoKey.B().d();
                paramsBuilder.publicExponent = new BigInteger(1, exponentBytes);
                paramsBuilder.setModulusSizeBits(bitLength);
                paramsBuilder.variant = RsaSsaPkcs1ProtoHelper.toVariant((OutputPrefixType) serialization.outputPrefixType);
                RsaSsaPkcs1Parameters parameters = paramsBuilder.build();
                PublicKeyBuilder keyBuilder = new PublicKeyBuilder((byte) 0);
                keyBuilder.parameters = parameters;
                keyBuilder.modulus = modulus;
                keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                return keyBuilder.build();
            } catch (zzige | IllegalArgumentException e) {
                Exceptions.fail("Parsing RsaSsaPkcs1PublicKey failed");
                return null;
            }
        }
        Checks.fail("Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parsePublicKey: ".concat(String.valueOf(typeUrl)));
        return null;
    }

    @Override
    public final Object toPrimitive(Key key) {
        Ed25519Key ed25519Key = (Ed25519Key) key;
        if (!EventBus.isCompatible(1)) {
            Exceptions.fail("Can not use Ed25519 in FIPS-mode.");
            return null;
        }
        try {
            return Ed25519Converter.create(ed25519Key);
        } catch (GeneralSecurityException unused) {
            byte[] publicKey = ed25519Key.publicKeyBytes.toByteArray();
            byte[] prefix = ed25519Key.outputPrefix.toByteArray();
            // LEGACY keys get a one-byte suffix holding zero, and every other variant gets an
            // empty suffix.
            byte[] suffix = new byte[1];
            if (ed25519Key.parameters.variant != Variant.LEGACY) {
                suffix = new byte[0];
            }
            return new Ed25519Fallback(publicKey, prefix, suffix);
        }
    }
}
