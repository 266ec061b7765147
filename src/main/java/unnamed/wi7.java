/*
 * Keeps one shared default instance, which is registered with yq7.k when the class loads, and
 * answers requests by number through f.
 */
package unnamed;

public final class wi7 extends yq7 {
    private static final wi7 zzb;
    private int zzd;
    private boolean zze;

    static {
        wi7 messageLite = new wi7();
        zzb = messageLite;
        yq7.k(wi7.class, messageLite);
    }

    @Override
    public final Object f(int i) {
        // Codes 1, 3, 4, 5 and 6 map to the cases below; 2 and any other code reach the default
        // and throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new rs7(zzb, "", objects);
            case 3:
                return new wi7();
            case 4:
                return new n57(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
