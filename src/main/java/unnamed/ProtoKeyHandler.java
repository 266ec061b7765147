/*
 * Puts many unrelated callbacks behind one class. Each shared constant carries an integer kind,
 * and serializeKey, dispose, readFlag and parseParameters switch on it to pick a branch; the other
 * methods act the same for every kind. The branches serialize AES-CTR-HMAC and X-AES-GCM keys and
 * AES-GCM-SIV parameters under type URLs, and parse KMS envelope, AES-GCM and AES-CMAC templates.
 * Other branches release or stop resources, read measurement and SDK flags, turn an ad request
 * record into JSON, and build primitive objects from keys. Branches cast their argument without
 * checking, so callers must pass the argument type the chosen branch expects.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zzige;

import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtoKeyHandler implements Disposer, FlagReader, JsonSerializer2, KeyPrimitiveFactory, KeyEncoder, ParametersEncoder, ParametersDecoder, PrimitiveFactory {
    /**
     * One shared instance per kind value. A method whose switch does not list a kind runs its
     * default branch. For example, IGNORE (kind 8) in dispose only null-checks its argument, and
     * AES_CMAC_PARAMETERS (kind 21) in parseParameters takes the AES-CMAC branch.
     */
    public static final ProtoKeyHandler UPLOAD_RETRY_TIME = new ProtoKeyHandler(0);
    public static final ProtoKeyHandler RELEASE_CLOSEABLE = new ProtoKeyHandler(1);
    public static final ProtoKeyHandler RELEASE_DISPOSABLE = new ProtoKeyHandler(2);
    public static final ProtoKeyHandler RELEASE_MEASURED = new ProtoKeyHandler(3);
    public static final ProtoKeyHandler CLEANUP_STATE = new ProtoKeyHandler(4);
    public static final ProtoKeyHandler RECONNECT_MILLIS = new ProtoKeyHandler(5);
    public static final ProtoKeyHandler STOP_STREAM = new ProtoKeyHandler(6);
    public static final ProtoKeyHandler SHUTDOWN_HANDLE = new ProtoKeyHandler(7);
    public static final ProtoKeyHandler IGNORE = new ProtoKeyHandler(8);
    public static final ProtoKeyHandler MAX_EXPERIMENT_IDS = new ProtoKeyHandler(9);
    public static final ProtoKeyHandler APP_INSTANCE_ID_TTL = new ProtoKeyHandler(10);
    public static final ProtoKeyHandler ATTRIBUTION_URI_AUTHORITY = new ProtoKeyHandler(11);
    public static final ProtoKeyHandler ATTRIBUTION_USER_PROPERTIES = new ProtoKeyHandler(12);
    public static final ProtoKeyHandler NOTIFY_TRIGGER_URIS = new ProtoKeyHandler(14);
    public static final ProtoKeyHandler CHECK_FLAG_BOOLEAN = new ProtoKeyHandler(15);
    public static final ProtoKeyHandler CHECK_FLAG_LONG = new ProtoKeyHandler(16);
    public static final ProtoKeyHandler ATTRIBUTION_CLIENT2 = new ProtoKeyHandler(17);
    public static final ProtoKeyHandler EXTRA_FLAG_BOOLEAN = new ProtoKeyHandler(18);
    public static final ProtoKeyHandler SDK_FLAG_BOOLEAN = new ProtoKeyHandler(19);
    public static final ProtoKeyHandler AES_CMAC_PARAMETERS = new ProtoKeyHandler(21);
    public static final ProtoKeyHandler PRIMITIVE_TAG = new ProtoKeyHandler(22);
    public static final ProtoKeyHandler KMS_ENVELOPE_KEY_FORMAT = new ProtoKeyHandler(23);
    public static final ProtoKeyHandler AES_CTR_HMAC_KEY_FORMAT = new ProtoKeyHandler(24);
    public static final ProtoKeyHandler AES_GCM_PARAMETERS = new ProtoKeyHandler(25);
    public static final ProtoKeyHandler AES_GCM_SIV_KEY_FORMAT = new ProtoKeyHandler(26);
    public static final ProtoKeyHandler XAES_GCM_KEY_FORMAT = new ProtoKeyHandler(27);
    public static final ProtoKeyHandler AES_GCM_KEY_FORMAT = new ProtoKeyHandler(29);
    /**
     * Fixed at construction; only the four switching methods read it.
     */
    public final int kind;

    public ProtoKeyHandler(int i) {
        kind = i;
    }

    /**
     * Fetches the cipher held by GcmSivAead.localCipher. Both a null result and an
     * IllegalStateException from the lookup become GeneralSecurityException, each with its own
     * message, so callers handle one checked type.
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        try {
            Cipher cipher = (Cipher) GcmSivAead.localCipher.get();
            if (cipher != null) {
                return cipher;
            }
            throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
        }
    }

    @Override
    public SerializedKey serializeKey(CryptoKey cryptoKey) throws GeneralSecurityException {
        // Kind 24 expects a CtrHmacKey. Every other kind takes the default branch and expects an
        // XGcmKey, so the wrong key type throws ClassCastException before anything is built.
        int i = this.kind;
        Object obj = cryptoKey;
        switch (i) {
            case 24:
                CtrHmacKey ctrHmacKey = (CtrHmacKey) obj;
                ProtoSerializer ctrHmacSerializer = CtrHmacProtoSerialization.serializer;
                ProtoBuilder keyBuilder = com.google.android.gms.internal.ads.i7.C();
                ProtoBuilder aesCtrKeyBuilder = com.google.android.gms.internal.ads.k7.B();
                ProtoBuilder aesCtrParamsBuilder = com.google.android.gms.internal.ads.m7.z();
                // The message is built inside out. The IV size goes into the innermost parameters
                // builder, and that built message goes onto the AES-CTR key builder along with the
                // AES key bytes. That built key then goes onto the outer builder, with copyOnWrite
                // before every write.
                int ivSize = ctrHmacKey.parameters.ivSize;
                aesCtrParamsBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.m7) aesCtrParamsBuilder.instance).B(ivSize);
                com.google.android.gms.internal.ads.m7 aesCtrParams = (com.google.android.gms.internal.ads.m7) aesCtrParamsBuilder.build();
                aesCtrKeyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.k7) aesCtrKeyBuilder.instance).D(aesCtrParams);
                // The secret bytes are copied out of the key's ByteSequence into an array and
                // passed on with offset 0 and their full length.
                byte[] aesKeyBytes = ((ByteSequence) ctrHmacKey.aesKeyBytes.value).toByteArray();
                zziei aesKeyString = zziei.z(0, aesKeyBytes.length, aesKeyBytes);
                aesCtrKeyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.k7) aesCtrKeyBuilder.instance).E(aesKeyString);
                com.google.android.gms.internal.ads.k7 aesCtrKey = (com.google.android.gms.internal.ads.k7) aesCtrKeyBuilder.build();
                keyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.i7) keyBuilder.instance).E(aesCtrKey);
                // The HMAC half repeats the pattern: parameters converted by
                // CtrHmacProtoSerialization.toHmacParams, then the HMAC key bytes, and the built
                // HMAC key becomes the outer message's second part.
                ProtoBuilder hmacKeyBuilder = com.google.android.gms.internal.ads.d8.C();
                CtrHmacParameters ctrHmacParameters = ctrHmacKey.parameters;
                com.google.android.gms.internal.ads.f8 hmacParams = CtrHmacProtoSerialization.toHmacParams(ctrHmacParameters);
                hmacKeyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.d8) hmacKeyBuilder.instance).F(hmacParams);
                byte[] hmacKeyBytes = ((ByteSequence) ctrHmacKey.hmacKeyBytes.value).toByteArray();
                zziei hmacKeyString = zziei.z(0, hmacKeyBytes.length, hmacKeyBytes);
                hmacKeyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.d8) hmacKeyBuilder.instance).G(hmacKeyString);
                com.google.android.gms.internal.ads.d8 hmacKey = (com.google.android.gms.internal.ads.d8) hmacKeyBuilder.build();
                keyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.i7) keyBuilder.instance).F(hmacKey);
                // Tagged with the AesCtrHmacAeadKey type URL and SYMMETRIC material. The output
                // prefix is derived from the parameters' variant by toOutputPrefix, and the key's
                // idRequirement passes through as is.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                        ((com.google.android.gms.internal.ads.i7) keyBuilder.build()).a(), NamedConstant.SYMMETRIC,
                        CtrHmacProtoSerialization.toOutputPrefix(ctrHmacParameters.variant), ctrHmacKey.idRequirement);
            default:
                // The X-AES-GCM message carries only the key bytes and the salt size; unlike the
                // CTR-HMAC branch, the variant is mapped to an output prefix inline.
                XGcmKey xGcmKey = (XGcmKey) obj;
                ProtoSerializer xGcmSerializer = XGcmProtoSerialization.serializer;
                ProtoBuilder xGcmKeyBuilder = com.google.android.gms.internal.ads.a9.C();
                byte[] xGcmKeyBytes = ((ByteSequence) xGcmKey.keyBytes.value).toByteArray();
                zziei xGcmKeyString = zziei.z(0, xGcmKeyBytes.length, xGcmKeyBytes);
                xGcmKeyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.a9) xGcmKeyBuilder.instance).E(xGcmKeyString);
                ProtoBuilder xGcmParamsBuilder = com.google.android.gms.internal.ads.c9.z();
                XGcmParameters xGcmParameters = xGcmKey.parameters;
                int saltSize = xGcmParameters.saltSize;
                xGcmParamsBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.c9) xGcmParamsBuilder.instance).B(saltSize);
                com.google.android.gms.internal.ads.c9 xGcmParams = (com.google.android.gms.internal.ads.c9) xGcmParamsBuilder.build();
                xGcmKeyBuilder.copyOnWrite();
                ((com.google.android.gms.internal.ads.a9) xGcmKeyBuilder.instance).D(xGcmParams);
                zziei serializedKeyValue = ((com.google.android.gms.internal.ads.a9) xGcmKeyBuilder.build()).a();
                NamedConstant symmetric = NamedConstant.SYMMETRIC;
                NamedConstant variant = xGcmParameters.variant;
                OutputPrefix outputPrefix;
                // Only WITH_PREFIX and WITHOUT_PREFIX map to a prefix. Any other variant throws
                // GeneralSecurityException with the variant's name appended, even though the key
                // value was already built.
                if (variant != NamedConstant.WITH_PREFIX) {
                    if (variant != NamedConstant.WITHOUT_PREFIX) {
                        throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
                    }
                    outputPrefix = OutputPrefix.WITHOUT_PREFIX;
                } else {
                    outputPrefix = OutputPrefix.WITH_PREFIX;
                }
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", serializedKeyValue, symmetric, outputPrefix, xGcmKey.idRequirement);
        }
    }

    @Override
    public void dispose(Object obj) {
        // Each listed kind casts the object to its own type and calls release, dispose, onRelease,
        // stop or shutdown, so a wrong type throws ClassCastException. Unlisted kinds such as 0, 5
        // or 8 fall to the default. The default casts to NoOpTarget and otherwise only throws
        // NullPointerException for a null object.
        switch (kind) {
            case 1:
                ((ReleasableClient) obj).release();
                break;
            case 2:
                ((DisposableTask) obj).dispose();
                break;
            case 3:
                ((MeasuredComponent) obj).onRelease();
                break;
            case 4:
                // The owner's lock is held for the whole step, so the connected check and the
                // reset or report cannot interleave with other code synchronized on the same
                // owner.
                synchronized (((StateOwner) obj)) {
                    ConnectionState connectionState = ((StateOwner) obj).state;
                    // A connected state is reset. Otherwise the count is read under the counter's
                    // own lock, and the listener is called after that lock is released but while
                    // the owner lock is still held.
                    if (connectionState.isConnected()) {
                        connectionState.reset();
                    } else {
                        Counter counter = connectionState.counter;
                        CountListener countListener = connectionState.listener;
                        int count;
                        synchronized (counter) {
                            count = counter.count;
                        }
                        countListener.onCount(count);
                    }
                }
                break;
            case 6:
                ((StreamHandle) obj).stop();
                break;
            case 7:
                ((ShutdownHandle) obj).shutdown();
                break;
            default:
                ((NoOpTarget) obj).getClass();
                break;
        }
    }

    @Override
    public Object readFlag() {
        // Each listed kind reads one flag and returns it boxed, and the type depends on the kind
        // (Long, Integer, String or Boolean), so callers must cast to match. Flags created here
        // are built from an explicit name and value. For example, kind 5 passes
        // measurement.service_client.reconnect_millis with 1000.
        switch (kind) {
            case 0:
                // Reading Flags.registered forces the Flags class to initialize. Calling getClass
                // on the supplier's result throws NullPointerException if it yields null. Both
                // happen before the flag is read.
                List list = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                return (Long) MeasurementFlags.factory.longFlag(77, 1800000L, "measurement.upload.retry_time").get();
            case 5:
                List list2 = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                return (Long) MeasurementFlags.factory.longFlag(38, 1000L, "measurement.service_client.reconnect_millis").get();
            case 9:
                List list3 = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                // Kinds 9 and 16 narrow the Long with a plain int cast, which keeps only the low
                // 32 bits. For example, 50 stays 50, but 4294967346 (2^32 + 50) also comes back as
                // 50.
                return (int) ((Long) MeasurementFlags.factory.longFlag(21, 50L, "measurement.experiment.max_ids").get()).longValue();
            case 10:
                List list4 = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                return (Long) MeasurementFlags.factory.longFlag(62, 7200000L, "measurement.redaction.app_instance_id.ttl").get();
            case 11:
                List list5 = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                return (String) MeasurementFlags.factory.stringFlag(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            case 12:
                List list6 = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                return (String) MeasurementFlags.factory.stringFlag(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get();
            case 14:
                List list7 = Flags.registered;
                MeasurementFlagsProvider.supplier.get().getClass();
                return (Boolean) MeasurementFlags.factory.booleanFlag(31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            case 15:
                // Kinds 15, 16 and 18 resolve their provider's holder supplier, then return a
                // value already held by the flag class instead of building a flag here.
                List list8 = Flags.registered;
                ((BooleanCheckFlags) BooleanCheckFlagProvider.holder.supplier.get()).getClass();
                return (Boolean) BooleanCheckFlags.value.get();
            case 16:
                List list9 = Flags.registered;
                ((LongCheckFlags) LongCheckFlagProvider.holder.supplier.get()).getClass();
                return (int) ((Long) LongCheckFlags.value.get()).longValue();
            case 17:
                List list10 = Flags.registered;
                AttributionFlagsProvider.supplier.get().getClass();
                return (Boolean) AttributionFlags.factory.booleanFlag(1, "measurement.rb.attribution.client2", true).get();
            case 18:
                List list11 = Flags.registered;
                ((ExtraFlags) ExtraFlagProvider.holder.supplier.get()).getClass();
                return (Boolean) ExtraFlags.value.get();
            // Kind 19 and every unlisted kind land here, and this branch skips Flags.registered.
            // new Boolean yields a distinct object, so the result compared with == against
            // Boolean.TRUE is false even when true; compare with equals.
            default:
                ((SdkFlags) SdkFlagProvider.holder.supplier.get()).getClass();
                boolean booleanValue = (Boolean) SdkFlags.value.get();
                return new Boolean(booleanValue);
        }
    }

    @Override
    public VariantHolder serializeParameters(KeyParameters keyParameters) throws GeneralSecurityException {
        // Ignores kind and accepts only GcmSivParameters, anything else throwing
        // ClassCastException. The variant is mapped to an output prefix first. Then only the key
        // size goes into the format message, which is returned under the AesGcmSivKey type URL.
        GcmSivParameters gcmSivParameters = (GcmSivParameters) keyParameters;
        ProtoSerializer gcmSivSerializer = GcmSivProtoSerialization.serializer;
        OutputPrefix outputPrefix = GcmSivProtoSerialization.toOutputPrefix(gcmSivParameters.variant);
        ProtoBuilder formatBuilder = com.google.android.gms.internal.ads.t7.B();
        int keySize = gcmSivParameters.keySize;
        formatBuilder.copyOnWrite();
        ((com.google.android.gms.internal.ads.t7) formatBuilder.instance).C(keySize);
        return VariantHolder.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", outputPrefix, ((com.google.android.gms.internal.ads.t7) formatBuilder.build()).a());
    }

    @Override
    public KeyParameters parseParameters(VariantHolder variantHolder) throws GeneralSecurityException {
        // Kind 23 parses a KMS envelope format, kind 25 an AES-GCM format, and every other kind an
        // AES-CMAC format. Each branch checks the template's type URL, then parses its value with
        // the empty extension registry.
        switch (this.kind) {
            case 23:
                ProtoSerializer kmsSerializer = KmsEnvelopeProtoSerialization.serializer;
                com.google.android.gms.internal.ads.h8 kmsTemplate = (com.google.android.gms.internal.ads.h8) variantHolder.template;
                // The type URL must match exactly. On a mismatch the wrong URL goes to
                // ArgumentChecker.illegalArgument, and the following null is returned only if that
                // call returns normally.
                if (kmsTemplate.y().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    try {
                        zziei kmsValue = kmsTemplate.z();
                        int recursionLimit = ProtoDefaults.recursionLimit;
                        ProtoExtensions defaultExtensions = ProtoExtensions.DEFAULT_INSTANCE;
                        return KmsEnvelopeProtoSerialization.toParameters(com.google.android.gms.internal.ads.q8.A(kmsValue, ProtoExtensions.EMPTY_REGISTRY), (OutputPrefix) variantHolder.outputPrefix);
                    } catch (zzige e) {
                        // A zzige from parsing is wrapped in GeneralSecurityException whose
                        // message names the format that failed.
                        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                    }
                }
                ArgumentChecker.illegalArgument("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ".concat(String.valueOf(kmsTemplate.y())));
                return null;
            case 25:
                ProtoSerializer gcmSerializer = GcmProtoSerialization.serializer;
                com.google.android.gms.internal.ads.h8 gcmTemplate = (com.google.android.gms.internal.ads.h8) variantHolder.template;
                if (gcmTemplate.y().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        zziei gcmValue = gcmTemplate.z();
                        int recursionLimit2 = ProtoDefaults.recursionLimit;
                        ProtoExtensions defaultExtensions2 = ProtoExtensions.DEFAULT_INSTANCE;
                        com.google.android.gms.internal.ads.r7 gcmFormat = com.google.android.gms.internal.ads.r7.A(gcmValue, ProtoExtensions.EMPTY_REGISTRY);
                        // The format is accepted only when z() is 0; any other value goes to
                        // Exceptions.raise. For an accepted format the key size comes from the
                        // format, the IV and tag sizes take the builder's defaults, and the
                        // variant is derived from the output prefix.
                        if (gcmFormat.z() == 0) {
                            ChainBuilder chainBuilder = new ChainBuilder(7);
                            chainBuilder.setKeySize(gcmFormat.y());
                            chainBuilder.setDefaultIvSize();
                            chainBuilder.setDefaultTagSize();
                            chainBuilder.variant = GcmProtoSerialization.toVariant((OutputPrefix) variantHolder.outputPrefix);
                            return chainBuilder.build();
                        }
                        Exceptions.raise("Only version 0 parameters are accepted");
                        return null;
                    } catch (zzige e2) {
                        throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e2);
                    }
                }
                ArgumentChecker.illegalArgument("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ".concat(String.valueOf(gcmTemplate.y())));
                return null;
            default:
                ProtoSerializer cmacSerializer = CmacProtoSerialization.serializer;
                com.google.android.gms.internal.ads.h8 cmacTemplate = (com.google.android.gms.internal.ads.h8) variantHolder.template;
                if (cmacTemplate.y().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        zziei cmacValue = cmacTemplate.z();
                        int recursionLimit3 = ProtoDefaults.recursionLimit;
                        ProtoExtensions defaultExtensions3 = ProtoExtensions.DEFAULT_INSTANCE;
                        com.google.android.gms.internal.ads.g7 cmacFormat = com.google.android.gms.internal.ads.g7.A(cmacValue, ProtoExtensions.EMPTY_REGISTRY);
                        ParametersBuilder parametersBuilder = new ParametersBuilder(11);
                        // For AES-CMAC, both the key size and the tag size (from a nested message)
                        // come from the parsed format, and the variant comes from the output
                        // prefix.
                        parametersBuilder.setKeySize(cmacFormat.y());
                        parametersBuilder.setTagSize(cmacFormat.z().y());
                        parametersBuilder.variant = CmacProtoSerialization.toVariant((OutputPrefix) variantHolder.outputPrefix);
                        return parametersBuilder.build();
                    } catch (zzige e3) {
                        throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e3);
                    }
                }
                ArgumentChecker.illegalArgument("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ".concat(String.valueOf(cmacTemplate.y())));
                return null;
        }
    }

    @Override
    public JSONObject toJson(Object obj) throws JSONException {
        // Ignores kind and expects an AdRequestRecord. base_url and signals go under request, and
        // body, headers, response_code and latency go under response. The request's flags sit
        // beside request and response at the top level.
        AdRequestRecord adRequestRecord = (AdRequestRecord) obj;
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        ConfigKey configKey = ConfigKeys.INCLUDE_REQUEST_DETAILS;
        // The config value is cast and unboxed, so a null value throws NullPointerException. When
        // the value is true, the request URL and POST body are included as well.
        if ((Boolean) AdsComponents.instance.config.get(configKey)) {
            jSONObject2.put("ad_request_url", adRequestRecord.request.requestUrl);
            jSONObject2.put("ad_request_post_body", adRequestRecord.request.postBody);
        }
        AdRequestInfo requestInfo = adRequestRecord.request;
        // JSONObject.put removes the name when given a null value, so null fields do not appear in
        // the output.
        jSONObject2.put("base_url", requestInfo.baseUrl);
        jSONObject2.put("signals", adRequestRecord.signals);
        AdResponseInfo responseInfo = adRequestRecord.response;
        jSONObject3.put("body", responseInfo.body);
        jSONObject3.put("headers", AdsSdk.instance.utils.headersToJson(responseInfo.headers));
        jSONObject3.put("response_code", responseInfo.responseCode);
        jSONObject3.put("latency", responseInfo.latency);
        jSONObject.put("request", jSONObject2);
        jSONObject.put("response", jSONObject3);
        jSONObject.put("flags", requestInfo.flags);
        return jSONObject;
    }

    @Override
    public Object getPrimitive(KeyEntry keyEntry) throws GeneralSecurityException {
        // Ignores kind and chooses the primitive by the key's runtime class. It tests CtrHmacKey,
        // BlockCipherKey, GcmSivKey, StreamCipherKey, ProviderAeadKey, ProviderXAeadKey and
        // XGcmKey in that order. Any other class throws GeneralSecurityException naming it.
        CryptoKey key = keyEntry.key;
        if (key instanceof CtrHmacKey) {
            return CtrHmacAead.create((CtrHmacKey) key);
        }
        if (key instanceof BlockCipherKey) {
            BlockCipherKey blockCipherKey = (BlockCipherKey) key;
            return new BlockCipherAead(((ByteSequence) blockCipherKey.keyBytes.value).toByteArray(), blockCipherKey.outputPrefix);
        }
        if (key instanceof GcmSivKey) {
            return GcmSivAead.create((GcmSivKey) key);
        }
        if (key instanceof StreamCipherKey) {
            return StreamCipherAead.create((StreamCipherKey) key);
        }
        if (key instanceof ProviderAeadKey) {
            ProviderAeadKey providerAeadKey = (ProviderAeadKey) key;
            ByteSequence outputPrefix = providerAeadKey.outputPrefix;
            SecretHolder keyBytes = providerAeadKey.keyBytes;
            // The first getCipher call is only a probe. If it throws GeneralSecurityException, the
            // key falls back to BlockCipherAead with extra argument 2. Otherwise getCipher is
            // called again and that cipher's Provider goes to ProviderAead; a failure on this
            // second call propagates.
            try {
                ProviderAead.getCipher();
            } catch (GeneralSecurityException unused) {
                return new BlockCipherAead(((ByteSequence) keyBytes.value).toByteArray(), 2, outputPrefix.toByteArray());
            }
            Cipher cipher = ProviderAead.getCipher();
            return new ProviderAead(((ByteSequence) keyBytes.value).toByteArray(), outputPrefix.toByteArray(), cipher.getProvider());
        }
        if (key instanceof ProviderXAeadKey) {
            ProviderXAeadKey providerXAeadKey = (ProviderXAeadKey) key;
            ByteSequence outputPrefix2 = providerXAeadKey.outputPrefix;
            SecretHolder keyBytes2 = providerXAeadKey.keyBytes;
            try {
                // Same probe as the branch above, but the fallback passes 3 instead of 2 and the
                // success path builds ProviderXAead.
                ProviderAead.getCipher();
            } catch (GeneralSecurityException unused) {
                return new BlockCipherAead(((ByteSequence) keyBytes2.value).toByteArray(), 3, outputPrefix2.toByteArray());
            }
            Cipher cipher2 = ProviderAead.getCipher();
            return new ProviderXAead(((ByteSequence) keyBytes2.value).toByteArray(), outputPrefix2.toByteArray(), cipher2.getProvider());
        }
        if (!(key instanceof XGcmKey)) {
            Class<?> cls = key.getClass();
            throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(cls)));
        }
        XGcmKey xGcmKey = (XGcmKey) key;
        // XGcmAead also takes the salt size from the key's parameters, besides the key bytes and
        // output prefix.
        return new XGcmAead(((ByteSequence) xGcmKey.keyBytes.value).toByteArray(), xGcmKey.outputPrefix, xGcmKey.parameters.saltSize);
    }

    @Override
    public Object createLegacyPrimitive(CryptoKey cryptoKey) throws GeneralSecurityException {
        // Ignores kind and requires a ProviderAeadKey, or the cast throws ClassCastException. It
        // repeats the probe, fallback and provider hand-off of the ProviderAeadKey branch in
        // getPrimitive.
        ProviderAeadKey providerAeadKey = (ProviderAeadKey) cryptoKey;
        PrimitiveBuilder primitiveBuilder = ProviderAeadRegistration.primitiveBuilder;
        try {
            ProviderAead.getCipher();
        } catch (GeneralSecurityException unused) {
            return new BlockCipherAead(((ByteSequence) providerAeadKey.keyBytes.value).toByteArray(), 2, providerAeadKey.outputPrefix.toByteArray());
        }
        Cipher cipher = ProviderAead.getCipher();
        return new ProviderAead(((ByteSequence) providerAeadKey.keyBytes.value).toByteArray(), providerAeadKey.outputPrefix.toByteArray(), cipher.getProvider());
    }
}
