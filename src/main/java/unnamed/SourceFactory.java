/*
 * Builds in-memory response bodies from a string or a ByteString. Each body holds a DataBuffer
 * with the bytes and a content type.
 */
package unnamed;

import java.nio.charset.Charset;

import kotlin.Pair;

import okio.ByteString;

public final class SourceFactory {
   /**
    * The charset and the content type to store come together from chooseCharset. UTF-8 text is
    * written with writeUtf8, and any other charset is encoded with getBytes. The body length is
    * the byte count, not the char count; for example, "é" in UTF-8 gives 2.
    */
   public static BufferResponseBody createFromString(String text, ContentType contentType) {
      Pair charsetAndType = FileSizeFormatter.chooseCharset(contentType);
      Charset charset = (Charset) charsetAndType.a;
      ContentType resolvedType = (ContentType) charsetAndType.b;
      DataBuffer buffer = new DataBuffer();
      int length = text.length();
      if (length >= 0) {
         if (length > text.length()) {
            String message = StringBuilders.builderWithInt(length, "endIndex > string.length: ", " > ").append(text.length()).toString();
            throw new IllegalArgumentException(message.toString());
         }
         if (charset.equals(CharsetConstants.UTF_8)) {
            buffer.writeUtf8(0, length, text);
         } else {
            byte[] bytes = text.substring(0, length).getBytes(charset);
            buffer.write(bytes, 0, bytes.length);
         }
      } else {
         Failures.illegalArgument(BundleUtil.formatInts(length, 0, "endIndex < beginIndex: ", " < "));
      }
      long size = buffer.size;
      return new BufferResponseBody(resolvedType, size, buffer);
   }

   public static BufferResponseBody createFromByteString(ContentType contentType, ByteString content) {
      // Copies the content into a new buffer; the length given to the body is read from content,
      // not from the buffer.
      DataBuffer buffer = new DataBuffer();
      buffer.writeByteString(content);
      long length = content.d();
      return new BufferResponseBody(contentType, length, buffer);
   }
}
