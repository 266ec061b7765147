/*
 * Stores a message's default instance, info string and object array, and decodes a flags integer
 * from the start of info when constructed. getSyntax then reads two bits of those flags.
 */
package unnamed;

import com.google.android.gms.internal.ads.h9;

public final class ProtoInfo {
    public final h9 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoInfo(h9 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // info must not be empty. A first char below U+D800 is the whole flags value, so 5 gives
        // flags 5.
        char first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Larger values are spread over several chars, 13 bits each, while the char is at or above U+D800
        int value = first & 0x1FFF;
        int shift = 13;
        int index = 1;
        char next;
        while ((next = info.charAt(index++)) >= '\ud800') {
            value |= (next & 0x1FFF) << shift;
            shift += 13;
        }
        // The closing char below U+D800 supplies the top bits, so chars U+D801 then 5 give 0x1801
        // | 5 << 13 = 47105.
        this.flags = next << shift | value;
    }

    /**
     * Bit 0 takes precedence over bit 2: flags 5 gives 1, flags 4 gives 3, and flags 0 or 2 give
     * 2.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        if ((flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
