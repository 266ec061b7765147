/*
 * Holds a protocol-buffer-style message with a consent info value and three string fields, plus
 * one shared default instance registered when the class loads. dispatch answers selector codes
 * with that default, a fresh instance, a schema description or a delegate wrapping the default.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrk;

public final class ConsentFormData extends GeneratedMessageBase {
    private static final ConsentFormData DEFAULT_INSTANCE;
    private int bitField0_;
    private zzrk consentInfo_;
    private String formId_;
    private String appId_;
    private String authenticityToken_;

    static {
        ConsentFormData instance = new ConsentFormData();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ConsentFormData.class, instance);
    }

    public ConsentFormData() {
        super();
        // New instances start from zzrk.b and empty strings, never null.
        consentInfo_ = zzrk.b;
        formId_ = "";
        appId_ = "";
        authenticityToken_ = "";
    }

    @Override
    public final Object dispatch(int method) {
        // Selectors are shifted by one, so method 1 maps to case 0 and method 3 to case 2; method
        // 2 and any unlisted value reach default, where throw null raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", FieldVerifier.INSTANCE};
                ConsentFormData defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new ConsentFormData();
            case 4:
                return new ProtoMethodDelegate(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
