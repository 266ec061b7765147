/*
 * Maps a requested time to one seek point for a track, using a pair of arrays per track: seek
 * times in microseconds and their positions. The point chosen is the indexed entry located by a
 * floor search on the time. When this track has no arrays, the first entry of each SparseArray is
 * used instead. The map always reports itself as seekable.
 */
package unnamed;

import android.util.SparseArray;

public final class TrackSeekMap implements SeekPointSource {
    public final long durationUs;

    public final long firstPosition;

    public final int trackId;

    public final SparseArray<long[]> seekTimesUs;

    public final SparseArray<long[]> seekPositions;

    public TrackSeekMap(SparseArray<long[]> seekTimesUs, SparseArray<long[]> seekPositions, long durationUs, long firstPosition, int trackId) {
        this.seekTimesUs = seekTimesUs;
        this.seekPositions = seekPositions;
        this.durationUs = durationUs;
        this.firstPosition = firstPosition;
        this.trackId = trackId;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] timesUs = this.seekTimesUs.get(this.trackId);
        long[] positions = this.seekPositions.get(this.trackId);
        // If either array is missing for trackId, it falls back to the entry at index 0 of each
        // SparseArray, which therefore must not be empty.
        if (timesUs == null || positions == null) {
            timesUs = this.seekTimesUs.valueAt(0);
            positions = this.seekPositions.valueAt(0);
        }
        // A time before the first indexed time, or an empty array, seeks to time 0 at
        // firstPosition.
        if (timesUs.length == 0 || timeUs < timesUs[0]) {
            SeekPoint start = new SeekPoint(0L, this.firstPosition);
            return new SeekPoints(start, start);
        }
        // The same index reads both arrays, so times and positions must be parallel and of equal
        // length.
        int index = ArrayUtil.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint point = new SeekPoint(timesUs[index], positions[index]);
        // Both bounds of the result are the same point, so no position between two entries is
        // offered.
        return new SeekPoints(point, point);
    }
}
