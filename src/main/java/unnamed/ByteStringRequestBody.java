/*
 * HTTP body that sends a fixed okio ByteString as it is, under the media type given at
 * construction; the length comes from the string's d() and writeTo writes all of its bytes to the
 * sink in one call.
 */
package unnamed;

import okio.ByteString;

public final class ByteStringRequestBody extends HttpBody {
    public final MimeType mediaType;
    public final ByteString content;

    public ByteStringRequestBody(MimeType mediaType, ByteString content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        return this.content.d();
    }

    @Override
    public final MimeType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        sink.writeBytes(this.content);
    }
}
