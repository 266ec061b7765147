/*
 * BaseDecoder subclass that only passes its constructor argument to the superclass.
 */
package unnamed;

public final class ChunkDecoder extends BaseDecoder {
    public ChunkDecoder(com.google.android.gms.internal.ads.l9 global) {
        super(global);
    }
}
