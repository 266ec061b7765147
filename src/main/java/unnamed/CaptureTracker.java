/*
 * Routes player events into buffer bookkeeping: one shared bufferManager plus, per stream, a map
 * of BufferTrackers held in bufferMap. Decode and render events record into bufferManager. Buffer
 * updates, renders and seeks call discardUntil on the per-stream trackers, and a seek also updates
 * them item by item before dispatching a PendingCapture. Lookups go through ProviderRegistry, and
 * close tears down the listener, bufferManager and every nested tracker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;

public final class CaptureTracker implements PlayerEventListener, AutoCloseable {
    public final ProviderRegistry stateSource;
    public final CaptureListener listener;
    public final BufferTracker bufferManager;
    /**
     * Keys are StreamWrapper ids; each value maps BufferKey to BufferTracker, and iteration
     * follows insertion order.
     */
    public final LinkedHashMap bufferMap;
    /**
     * StreamEntry objects found for the bufferMap keys; handed to each seek result.
     */
    public final Set surfaces;

    public CaptureTracker(ProviderRegistry stateSource, CaptureListener listener) {
        this.stateSource = stateSource;
        this.listener = listener;
        this.bufferManager = new BufferTracker(OffsetChecker.DEFAULT);
        final MapBuilder providerMap = stateSource.providerMap;
        final LinkedHashMap bufferMap = new LinkedHashMap<>(kotlin.collections.a.M(providerMap.i));
        final Iterator entries = providerMap.entrySet().iterator();
        if (entries.hasNext()) {
            final Map.Entry entry = (Map.Entry) entries.next();
            entry.getKey();
            final int id = ((StreamWrapper) entry.getKey()).id;
            final ProviderValue providerValue = (ProviderValue) entry.getValue();
            if (stateSource.findEntry(id) == null) {
                ArgumentChecker.fail("Required value was null.");
                throw null;
            }
            stateSource.resolveProvider(id).getClass();
            throw null;
        }
        this.bufferMap = bufferMap;
        final Iterable keySet = this.bufferMap.keySet();
        final ArrayList list2 = new ArrayList<>(CollectionSizes.sizeOrDefault(keySet, 10));
        final Iterator iterator = keySet.iterator();
        // Each key must resolve to a StreamEntry; a missing one is reported through
        // ArgumentChecker.fail and the throw aborts construction.
        while (iterator.hasNext()) {
            final StreamEntry entry2 = this.stateSource.findEntry(((StreamWrapper) iterator.next()).id);
            if (entry2 == null) {
                ArgumentChecker.fail("Required value was null.");
                throw null;
            }
            list2.add(entry2);
        }
        this.surfaces = CollectionUtils.toSet(list2);
    }

    @Override
    public final void onBufferUpdate(final Player player, long timestamp, final int streamId, final int bufferIndex) {
        final StreamWrapper streamWrapper = new StreamWrapper(streamId);
        final Map buffers = (Map) this.bufferMap.get(streamWrapper);
        if (buffers != null) {
            if (this.stateSource.resolveProvider(streamId) == null) {
                ArgumentChecker.fail("Required value was null.");
                return;
            }
            if (!buffers.containsKey(new BufferKey(bufferIndex))) {
                ArgumentChecker.fail("Check failed.");
                return;
            }
            final Iterator iterator = buffers.values().iterator();
            while (iterator.hasNext()) {
                ((BufferTracker) iterator.next()).discardUntil(timestamp);
            }
        }
    }

    @Override
    public final void close() {
        this.listener.close();
        this.bufferManager.close();
        final Iterator iterator = this.bufferMap.values().iterator();
        while (iterator.hasNext()) {
            final Iterator iterator2 = ((Map) iterator.next()).values().iterator();
            while (iterator2.hasNext()) {
                ((BufferTracker) iterator2.next()).close();
            }
        }
    }

    @Override
    public final void onSeekCompleted(final Player player, final long start, final long end) {
        // getClass() throws NullPointerException on a null player before any state changes;
        // onError does the same for its argument.
        player.getClass();
        final androidx.camera.camera2.pipe.internal.e result = new androidx.camera.camera2.pipe.internal.e(player, start, end, this.surfaces);
        // bufferManager gets start in its third slot, while each per-buffer tracker below gets end
        // there.
        this.bufferManager.update(start, end, start, result.d);
        final ListBuilder items = result.e;
        for (int i = 0, count = items.d(); i < count; ++i) {
            final androidx.camera.camera2.pipe.internal.d item = (androidx.camera.camera2.pipe.internal.d) items.get(i);
            final int streamId = item.c;
            final Map buffers = (Map) this.bufferMap.get(new StreamWrapper(streamId));
            // A seek item whose stream or buffer has no tracker reports and returns, skipping
            // later items, the error callback and the dispatch.
            if (buffers == null) {
                ArgumentChecker.fail("Required value was null.");
                return;
            }
            final int bufferIndex = item.d;
            final BufferTracker bufferTracker = (BufferTracker) buffers.get(new BufferKey(bufferIndex));
            if (bufferTracker == null) {
                ArgumentChecker.fail("Required value was null.");
                return;
            }
            bufferTracker.update(start, end, end, item);
            // Trackers of streams the player no longer lists are trimmed right after their update,
            // using a value from the seek result.
            if (!player.getStreams().keySet().contains(new StreamWrapper(item.c))) {
                bufferTracker.discardUntil(result.a);
            }
        }
        final PendingCapture pendingCapture = new PendingCapture(result);
        // listener.onError runs only while the player is not released, and before the capture is
        // dispatched.
        if (!player.isReleased()) {
            this.listener.onError(player.getError());
        }
        pendingCapture.dispatch();
    }

    @Override
    public final void onRendered(final Player player, final long timestamp, final RenderInfo renderInfo) {
        // A new TimestampBuffer(10) is recorded on every render, skipped or not.
        final TimestampBuffer buffer = new TimestampBuffer(10);
        this.bufferManager.record(buffer, timestamp);
        if (!renderInfo.isSkipped()) {
            // Unlike the seek path, streams absent from bufferMap are passed over here without any
            // report.
            for (final Object key : player.getStreams().keySet()) {
                final StreamWrapper stream = (StreamWrapper) key;
                final int id = stream.id;
                final Map buffers = (Map) this.bufferMap.get(stream);
                if (buffers == null) {
                    continue;
                }
                for (final Object tracker : buffers.values()) {
                    ((BufferTracker) tracker).discardUntil(timestamp);
                }
            }
        }
    }

    @Override
    public final void onDecoded(final Player player, final long timestamp, final DataBuffer dataBuffer) {
        // Decoded data only reaches bufferManager; per-stream trackers are untouched.
        this.bufferManager.record(dataBuffer, timestamp);
    }

    @Override
    public final void onError(PlaybackError error) {
        error.getClass();
        this.listener.onError(error);
    }
}
