/*
 * Maps times to seek points for one track of type 1 or 2. Parallel arrays pair a unit index in
 * offsets with a value in timesUs. The time of each entry is its unit index times durationUs
 * divided by unitsPerSecond, and the constructor sets unitsPerSecond to the format length.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekMap {
    public final TrackFormat format;
    public final int indexTag;
    public final int tag;
    public final TrackOutput output;
    public final long durationUs;

    public int[] offsets;
    public long[] timesUs;
    public long endTimeUs;
    public int unitsPerSecond;
    public int pendingCount;
    public int entryCount;
    public int keyframeCount;
    public int lastEntryIndex;
    public int sampleCount;

    public SeekMap(int trackId, TrackFormat format, TrackOutput output) {
        int length = format.length;
        this.format = format;

        int type = format.getTrackType();
        Assertions.checkArgument(type == 1 || type == 2);
        int sampleType = (type == 2 ? 1667497984 : 1651965952);
        int index = trackId;
        int onesDigit = index % 10 + 48;
        int tensDigit = index / 10 + 48;
        // The track id becomes two ASCII digits over a type-dependent base; trackId 7 puts '0'
        // (48) in the lowest byte and '7' (55) shifted up by 8. Ids of 100 or more push the tens
        // value past '9'.
        this.tag = sampleType | tensDigit | (onesDigit << 8);
        this.durationUs = TimeConstants.scaleLargeValue(
                length, 1000000L * format.scale, format.rate, RoundingMode.DOWN);
        this.output = output;
        // Only type 2 gets an index tag; every other type keeps -1.
        this.indexTag = (type == 2 ? 0x62640000 | tensDigit | (onesDigit << 8) : -1);
        this.endTimeUs = -1L;
        this.timesUs = new long[512];
        this.offsets = new int[512];
        this.unitsPerSecond = length;
    }

    public final SeekPoints getSeekPoints(long timeUs) {
        // With nothing pending, both sides are time 0 paired with endTimeUs, which the constructor
        // sets to -1.
        if (this.pendingCount == 0) {
            SeekPoint seekPoint = new SeekPoint(0L, this.endTimeUs);
            return new SeekPoints(seekPoint, seekPoint);
        }
        // Per-unit duration uses integer division first; for example, durationUs 4,000,000 over
        // 100 units gives 40,000, so timeUs 1,000,000 maps to unit 25.
        int sampleIndex = (int) (timeUs / (this.durationUs / this.unitsPerSecond));
        int highUnitIndex = TimeConstants.binarySearchFloor(this.offsets, sampleIndex, true, true);
        // An exact unit hit returns that single entry on both sides.
        if (this.offsets[highUnitIndex] == sampleIndex) {
            SeekPoint highSeekPoint = this.getSeekPoint(highUnitIndex);
            return new SeekPoints(highSeekPoint, highSeekPoint);
        }
        SeekPoint lowSeekPoint = this.getSeekPoint(highUnitIndex);
        int lowUnitIndex = highUnitIndex + 1;
        // Otherwise the entry found and the next one bracket the time, and at the array end both
        // sides repeat the entry found.
        if (lowUnitIndex < this.timesUs.length) {
            SeekPoint highSeekPoint = this.getSeekPoint(lowUnitIndex);
            return new SeekPoints(lowSeekPoint, highSeekPoint);
        }
        return new SeekPoints(lowSeekPoint, lowSeekPoint);
    }

    public final SeekPoint getSeekPoint(int index) {
        // The time is the unit index times the truncated per-unit duration; for example, 1,000,000
        // over 3 units gives 333,333 each.
        return new SeekPoint(this.offsets[index] * (this.durationUs / this.unitsPerSecond), this.timesUs[index]);
    }
}
