/*
 * One object that serves several unrelated callback interfaces, keeping its state in the two
 * fields first and second. The constructor used decides which types those fields hold, and each
 * callback casts them to the types it expects. A callback called on an instance built by the wrong
 * constructor therefore fails with a ClassCastException. The longest path writes a message through
 * a stream stack to a temporary uri, optionally flushes and syncs it, and only then commits it
 * over the target.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzsk;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements several callbacks; which of them may be used depends on the constructor that filled the two fields.
 */
public final class FileWriteDispatcher implements SessionStateSource, WriteStep, CandidateMatcher, CandidateApplier, MessengerResultUnwrapper {

	/**
	 * Set by every constructor. It holds the message, context holder, Context, messenger client or
	 * RequestBuilder, depending on the callback in use.
	 */
	public final Object first;
	/**
	 * Not final, and left null by the one-argument constructor. writeWithTempFile then skips the
	 * sync step.
	 */
	public Object second;

	public FileWriteDispatcher(com.google.android.gms.internal.measurement.b request) {
		this.first = request;
	}

	public FileWriteDispatcher(Object contextHolder, Object sessionConfig) {
		this.first = contextHolder;
		this.second = sessionConfig;
	}

	public FileWriteDispatcher(CopyOnWriteArrayList candidateSpec, RequestBuilder options) {
		this.second = candidateSpec;
		this.first = options;
	}

	// Writes the message to a temporary file next to the target, then commits it to the target uri.
	@Override
	public Object writeWithTempFile(WriteRequest request) {
		try {
			Uri uri = request.uri;
			// Process id, thread id, current time and a shared counter are all combined, so
			// concurrent writers get distinct temporary names.
			String string = ".mobstore_tmp-" + android.os.Process.myPid() + "-" + Thread.currentThread().getId() + "-" + System.currentTimeMillis() + "-" + TempFileCounter.counter.getAndIncrement();
			// The suffix is appended to the target path itself, so "/a/b" becomes
			// "/a/b.mobstore_tmp-…" in the same directory.
			Uri uri2 = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(string)).build();
			StreamFactory factory = request.streamFactory;
			OutputStream os = factory.openOutput(uri2);
			ArrayList arrayList = new ArrayList();
			arrayList.add(os);
			ArrayList list = request.streams;

			MultiStreamWrapper local = null;
			if (!list.isEmpty()) {
				ArrayList wrappers = new ArrayList();
				Iterator iterator = list.iterator();
				if (iterator.hasNext()) {
					// No element of this list is accepted.
					throw IteratorErrors.unexpectedElement(iterator);
				}
				if (!wrappers.isEmpty()) {
					local = new MultiStreamWrapper(os, wrappers);
				}
			}
			if (local != null) {
				arrayList.add(local);
			}

			Iterator flagIterator = request.flags.iterator();
			if (!flagIterator.hasNext()) {
				// Reversal puts the last-added stream at index 0, so index 0 is treated as the
				// outermost stream.
				Collections.reverse(arrayList);
			} else {
				if (flagIterator.next() == null) {
					OutputStream last = (OutputStream) ListAccess.last(arrayList);
					throw null;
				}
				FlagSupport.apply();
				arrayList = null;
			}

			// When a holder array is present, its first holder records the innermost stream if it
			// can be synced, plus the outermost stream, for the flush-and-sync step below.
			StreamHolder[] holders = (StreamHolder[]) second;
			if (holders != null) {
				StreamHolder holder = holders[0];
				OutputStream peek = (OutputStream) ListAccess.last(arrayList);
				if (peek instanceof SyncableFileStream) {
					holder.syncable = (SyncableFileStream) peek;
					OutputStream wrapper = (OutputStream) arrayList.get(0);
					holder.rawStream = wrapper;
				}
			}

			try {
				OutputStream output = (OutputStream) arrayList.get(0);
				try {
					com.google.android.gms.internal.measurement.b message = (com.google.android.gms.internal.measurement.b) first;
					int buffer = ((com.google.android.gms.internal.measurement.e) message).k();
					// The buffer size comes from the message's k() value, capped at 4096; 10000
					// gives 4096 and 100 stays 100.
					if (buffer > 4096) {
						buffer = 4096;
					}
					BufferedCodedStream codedStream = new BufferedCodedStream(output, buffer);
					((com.google.android.gms.internal.measurement.e) message).d(codedStream);
					// Bytes still held in the coded stream's buffer are written out before any
					// sync or close.
					if (codedStream.position > 0) {
						codedStream.flushBuffer();
					}
					StreamHolder[] holderArray = (StreamHolder[]) second;
					if (holderArray != null) {
						StreamHolder syncHolder = holderArray[0];
						// Syncing needs the recorded file stream. The outer stream is flushed
						// first so its bytes reach the file before the descriptor is synced.
						if (((SyncableFileStream) syncHolder.syncable) != null) {
							((OutputStream) syncHolder.rawStream).flush();
							((SyncableFileStream) syncHolder.syncable).fileStream.getFD().sync();
						} else {
							throw new zzsk("Cannot sync underlying stream");
						}
					}
				} catch (Throwable e) {
					// On failure the stream is closed, and any close error is attached to the
					// original error rather than replacing it.
					if (output != null) {
						try {
							output.close();
						} catch (Throwable suppressed) {
							e.addSuppressed(suppressed);
						}
					}
					throw e;
				}
				output.close();
			} catch (Exception e) {
				// Remove the temporary file before reporting the failure.
				try {
					// A missing temporary file is ignored, so the original failure is the one
					// reported.
					factory.delete(uri2);
				} catch (FileNotFoundException e2) {
				}
				if (e instanceof IOException) {
					throw (IOException) e;
				}
				throw new IOException(e);
			}
			// Reached only after a successful close, so the target is replaced only by a complete
			// file.
			factory.commit(uri2, uri);
			return null;
		} catch (Throwable thrown) {
			// Checked exceptions pass through unchanged, although the interface method declares
			// none.
			throw rethrow(thrown);
		}
	}

	@Override
	public Object createSessionState() {
		// The context comes from the first field's component, and the parameters come from the
		// second field acting as another SessionStateSource.
		Context context = ((SessionConfig) ((ComponentHolder) first).component).context;
		Object parameters = ((SessionStateSource) second).createSessionState();
		return new SessionState(context, (SessionParameters) parameters);
	}

	@Override
	public int matchesCandidate(Object resultSink) {
		CandidateRequest request = (CandidateRequest) resultSink;
		HashMap hashMap = com.google.android.gms.internal.ads.zb.a;
		Context context = (Context) first;
		CandidateContext candidateContext = (CandidateContext) second;
		String packageName = request.packageName;
		boolean packageMatch = false;
		// The package name may match either the candidate's identifier or the value zb.d derives
		// from the candidate.
		if ((packageName.equals(candidateContext.identifier)) || (packageName.equals(com.google.android.gms.internal.ads.zb.d(candidateContext)))) {
			packageMatch = true;
		}
		if (packageMatch && request.matchesContext(context, candidateContext, false) && request.matchesFilters(candidateContext)) {
			packageMatch = true;
		} else {
			packageMatch = false;
		}

		// The result is 1 only when the package, the context check and the filter check all pass.
		return packageMatch ? 1 : 0;
	}

	@Override
	public void applyTo(Object resultSink) {
		// Expects first to be a ContextHolder whose value is a RequestBuilder and second to be
		// ResultOptions, and passes both to the sink with code 0.
		RequestBuilder options = (RequestBuilder) ((ContextHolder) first).value;
		((ResultSink) resultSink).setResult(0, options, (ResultOptions) second);
	}

	@Override
	public Object unwrapMessengerResult(MessengerTask task) {

		MessengerClient messengerClient = (MessengerClient) first;
		Bundle request = (Bundle) second;

		// A task is returned unchanged unless its payload is a Bundle containing
		// "google.messenger". In that case the stored request is sent through the messenger client
		// instead.
		if (!task.hasPayload()) {
			return task;
		} else {
			Bundle payload = (Bundle) task.payload();
			if (payload != null && payload.containsKey("google.messenger")) {
				return messengerClient.connect(request).continueWith(SameThreadExecutor.executor, BackgroundExecutors.background);
			} else {
				return task;
			}
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because of generic erasure the cast is never checked, so any Throwable escapes as
		// itself. The RuntimeException return type lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}
}
