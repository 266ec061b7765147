/*
 * Message type built on ProtoMessageBase2, with a flag, a list of FeatureEntry elements and a
 * label. Its single default instance is created and registered once, at class load.
 */
package unnamed;

public final class FeatureSettings2 extends ProtoMessageBase2 {
    private static final FeatureSettings2 DEFAULT_INSTANCE;
    private int bitField0;
    private boolean hasFlag;
    private SliceableList2 elements = ListDefaults.EMPTY;
    private String label = "";

    static {
        FeatureSettings2 featureSettings2 = new FeatureSettings2();
        DEFAULT_INSTANCE = featureSettings2;
        ProtoMessageBase2.registerDefaultInstance(FeatureSettings2.class, featureSettings2);
    }

    public static FeatureSettings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(FeatureSettings2 featureSettings2, boolean flag) {
        // Bit 2 of bitField0 marks the flag as explicitly set, so a stored false can be told apart
        // from an unset flag.
        featureSettings2.bitField0 |= 2;
        featureSettings2.hasFlag = flag;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method code is lowered by one before dispatch. Code 1 returns byte 1, 3 the
        // MessageInfo schema, 4 a new instance, 5 a builder over the default and 6 the default
        // itself. Any other code, including 2, ends in throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FeatureSettings2();
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FeatureEntry.class, "", ""});
            case 4:
                return new FeatureSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
