/*
 * Deferred action whose behaviour is picked by kind, which is set by the constructor used. Kind 0
 * navigates a fragment's NavController to another destination, but only if the current back-stack
 * entry is still the expected one. Kind 1 drops an HTTP/2 pushed stream: it discards the stream's
 * bytes, cancels the stream and forgets its push request. The shared fields mean different things
 * for each kind, run() casts them back accordingly, and it always returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class DelayedTask implements AvatarSource {
    /**
     * Fixed by the constructor: 0 for the Fragment form, 1 for the stream form; run() treats every
     * non-zero value as the stream form.
     */
    public final int kind;
    public final Object target;
    public final int id;
    public final int value;
    public final Cloneable data;

    /**
     * Stream form: id is the stream id, data is the source holding the pushed bytes, and value is
     * how many of those bytes to skip.
     */
    public DelayedTask(StreamConnection target, int id, ByteSource data, int value, boolean ignored) {
        this.kind = 1;
        this.target = target;
        this.id = id;
        this.data = data;
        this.value = value;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0: {
                Fragment target = (Fragment) this.target;
                int requestKey = this.id;
                int backStackId = this.value;
                Bundle result = (Bundle) this.data;

                // Nothing happens unless the fragment is currently added; the NavController lookup
                // is made only in that case.
                if (target.isAdded()) {
                    BackStackEntry currentStack = NavUtils.findNavController(target).backStack.lastEntry();

                    // Navigation runs only when the top back-stack destination id equals
                    // requestKey. For example, requestKey 7 with top destination 7 navigates to
                    // backStackId, while a top of 9 or an empty stack does nothing, so the task
                    // has no effect once another destination is on top.
                    if (currentStack != null &&
                            currentStack.destination.id == requestKey) {
                        NavUtils.findNavController(target).navigate(
                                backStackId,
                                result,
                                null);
                    }
                }

                return Unit.INSTANCE;
            }

            default: {
                StreamConnection connection = (StreamConnection) this.target;
                int streamId = this.id;
                ByteSource source = (ByteSource) this.data;
                int bytesToSkip = this.value;

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // getClass() serves as a null check: a null pushObserver throws
                    // NullPointerException before any bytes are consumed.
                    connection.pushObserver.getClass();
                    // Consumes bytesToSkip bytes from the source without keeping them.
                    source.skip(bytesToSkip);
                    // Sends a CANCEL reset for this stream id to the peer.
                    connection.writer.resetStream(streamId, ErrorCode.CANCEL);
                    // pushRequests is guarded by the connection's monitor. The entry is removed
                    // only after the skip and the reset succeed, because an IOException from
                    // either one jumps past this block and is swallowed.
                    synchronized (connection) {
                        connection.pushRequests.remove(streamId);
                    }
                } catch (IOException ignored) {
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fragment form: id carries the expected destination id, value the destination to navigate to,
     * and data the result Bundle.
     */
    public DelayedTask(Fragment target, int requestKey, int backStackId, Bundle result) {
        this.kind = 0;
        this.target = target;
        this.id = requestKey;
        this.value = backStackId;
        this.data = result;
    }
}
