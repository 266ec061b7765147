/*
 * Message type whose static initializer creates and registers one default instance. Its
 * dynamicMethod answers numbered requests with that instance, a new instance, a delegate or
 * message info.
 */
package unnamed;

public final class ConfigMessage2
extends GeneratedMessageBase {
    private static final ConfigMessage2 zzb;
    private ProtoList zzd;

    static {
        ConfigMessage2 messageLite2;
        zzb = messageLite2 = new ConfigMessage2();
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, messageLite2);
    }

    public ConfigMessage2() {
        this.zzd = ProtoEmptyHolder.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Cases are keyed on n - 1: n = 1 yields the byte 1, n = 3 message info, n = 4 a new
        // instance, n = 5 a ProtoMethodDelegate and n = 6 the shared default; any other n,
        // including 2, throws NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 4: {
                return new ProtoMethodDelegate(zzb);
            }
            case 5: {
                return zzb;
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", AnalyticsSource.ELEMENT_INFO};
                return new RawMessageInfo(zzb, "", objectArray);
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
