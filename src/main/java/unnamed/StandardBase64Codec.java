/*
 * Base64 codec over a 64-character alphabet. encode packs each full group of three bytes into four
 * characters and hands a tail of one or two bytes to the superclass's encodeChunk. decode strips
 * padding, checks the remaining length against the alphabet's allowed remainders, and then turns
 * each group of up to four characters into up to three bytes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhaf;

import java.io.IOException;

public final class StandardBase64Codec extends StandardEncoding {
    public StandardBase64Codec(Alphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
        // Any alphabet whose length is not exactly 64 is rejected, since each character carries
        // six bits.
        DialogUtils.checkArgument(alphabet.chars.length == 64);
    }

    public StandardBase64Codec(String name, String alphabetChars) {
        // Uses '=' as the padding character.
        this(new Alphabet(name, alphabetChars.toCharArray()), '=');
    }

    @Override // unnamed.StandardEncoding
    public final void encode(StringBuilder target, byte[] bytes, int byteCount) throws IOException {
        int i;

        // byteCount must lie within 0 to bytes.length.
        DialogUtils.checkPositionIndexes(0, byteCount, bytes.length);
        i = 0;
        char[] characters;

        for (int remaining = byteCount; remaining >= 3; remaining -= 3) {
            // Example: bytes 0x4D 0x61 0x6E give chunk 0x4D616E, whose six-bit groups 19, 22, 5
            // and 46 pick the four characters.
            int chunk = (bytes[i] & 0xFF) << 16 |
                    ((bytes[i + 1] & 0xFF) << 8) |
                    (bytes[i + 2] & 0xFF);

            characters = this.alphabet.chars;
            target.append(characters[chunk >>> 0x12]);
            target.append(characters[(chunk >>> 0xC) & 0x3F]);
            target.append(characters[(chunk >>> 6) & 0x3F]);
            target.append(characters[chunk & 0x3F]);

            i += 3;
        }

        // Example: with five bytes, the loop encodes the first three and encodeChunk handles the
        // last two.
        if (i < byteCount) {
            super.encodeChunk(target, bytes, i, byteCount - i);
        }
    }

    @Override // unnamed.StandardEncoding
    public final int decode(byte[] target, CharSequence chars2) throws zzhaf {

        CharSequence chars3 = super.trimPadding(chars2);
        int i = chars3.length();
        Alphabet base64Struct = this.alphabet;
        int j = base64Struct.charsPerChunk;

        // The length after trimming, modulo charsPerChunk, picks the entry to check. For example,
        // with 4 characters per chunk, a length of 6 checks entry 2.
        if (!base64Struct.validPaddingLength[i % j]) {
            int len = chars3.length();
            throw new zzhaf(StringConcat.withNumber(len, "Invalid input length ", new StringBuilder(String.valueOf(len).length() + 21)));
        } else {
            i = 0;
            int k = 0;

            int chunk;

            // every group of up to four characters yields up to three bytes
            while (i < chars3.length()) {
                chunk = base64Struct.decode(chars3.charAt(i)) << 18;
                chunk |= base64Struct.decode(chars3.charAt(i + 1)) << 12;
                // The first byte needs only the first two characters, so it is written before any
                // length check. A third character adds a second byte, and a fourth adds a third.
                target[k++] = (byte) (chunk >>> 16);

                if (i + 2 < chars3.length()) {
                    chunk |= base64Struct.decode(chars3.charAt(i + 2)) << 6;
                    target[k++] = (byte) ((chunk >>> 8) & 0xFF);

                    if (i + 3 < chars3.length()) {
                        chunk |= base64Struct.decode(chars3.charAt(i + 3));
                        target[k++] = (byte) (chunk & 0xFF);
                    }
                }
                i += 4;
            }

            // k counts the bytes written, so target must have room for every one of them.
            return k;
        }
    }

    @Override // unnamed.StandardEncoding
    public final StandardEncoding withAlphabet(Alphabet newBase64Object, Character character) {
        StandardBase64Codec newCodec = new StandardBase64Codec(
                newBase64Object, character);
        return newCodec;
    }
}
