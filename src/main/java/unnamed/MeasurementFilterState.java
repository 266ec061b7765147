/*
 * Accumulates per-filter results for one app id and converts them into a builder-made results
 * message. A fresh instance starts empty with isNew true; the second constructor seeds state from
 * earlier results, turning each stored single timestamp into a one-element list. processEvent
 * folds each EventRecord into the two bitsets and two timestamp maps, all keyed by the filter id
 * taken from the event's filter. buildResults then reads that state without clearing it, apart
 * from sorting the timestamp lists in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class MeasurementFilterState {

    public final String appId;

    /**
     * True only for the fresh-state constructor; buildResults copies it into the output.
     */
    public final boolean isNew;
    public final ClientContext owner;

    /**
     * Bit per filter id holding the last boolean result reported for that filter.
     */
    public final BitSet resultValues;

    /**
     * Bit per filter id, set whenever an event carries a non-null resultPresent, whatever that
     * value is; bits are never cleared.
     */
    public final BitSet resultPresence;

    /**
     * Filter id to the largest latestTimestamp seen, stored divided by 1000.
     */
    public final ArrayMapCompat latestTimestamps;

    /**
     * Filter id to a list of event timestamps divided by 1000; whether it keeps one entry or many
     * depends on the event type.
     */
    public final ArrayMapCompat timestamps;

    /**
     * Attached to the output only when non-null; only the seeding constructor sets it.
     */
    public com.google.android.gms.internal.measurement.s0 previousResults;

    public MeasurementFilterState(ClientContext owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.isNew = true;
        this.resultValues = new BitSet();
        this.resultPresence = new BitSet();
        this.latestTimestamps = new ArrayMapCompat(0);
        this.timestamps = new ArrayMapCompat(0);
    }

    public MeasurementFilterState(ClientContext owner, String appId, com.google.android.gms.internal.measurement.s0 previousResults, BitSet resultValues, BitSet resultPresence, ArrayMapCompat latestTimestamps, ArrayMapCompat timestampsByFilter) {
        this.owner = owner;
        this.appId = appId;
        this.resultValues = resultValues;
        this.resultPresence = resultPresence;
        this.latestTimestamps = latestTimestamps;
        // A fresh map is built instead of reusing timestampsByFilter, because this map holds lists
        // while the argument holds single Longs.
        this.timestamps = new ArrayMapCompat(0);
        // Wrapping each value in a mutable list lets later processEvent calls append to or clear
        // it.
        for (Integer key : (Iterable<Integer>) (MapView) timestampsByFilter.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) timestampsByFilter.get(key));
            this.timestamps.put(key, list);
        }
        this.isNew = false;
        this.previousResults = previousResults;
    }

    public final void processEvent(EventRecord event) {
        int filterId;
        boolean clearOnMatch;
        // Type 0 events carry an n filter and all other types a q filter; a mismatch between type
        // and filter class throws ClassCastException.
        switch (event.type) {
            case 0:
                filterId = ((com.google.android.gms.internal.measurement.n) event.filter).s();
                break;
            default:
                filterId = ((com.google.android.gms.internal.measurement.q) event.filter).s();
                break;
        }
        if (event.resultPresent != null) {
            this.resultPresence.set(filterId, true);
        }
        if (event.resultValue != null) {
            this.resultValues.set(filterId, event.resultValue.booleanValue());
        }
        if (event.latestTimestamp != null) {
            Integer key = Integer.valueOf(filterId);
            // Divides by 1000, so 1,500,999 becomes 1500. The map only moves forward: 1500
            // followed by 1400 keeps 1500.
            long timestamp = event.latestTimestamp.longValue() / 1000;
            Long previous = (Long) this.latestTimestamps.get(key);
            if (previous == null || timestamp > previous.longValue()) {
                this.latestTimestamps.put(key, Long.valueOf(timestamp));
            }
        }
        if (event.timestamp != null) {
            Integer key = Integer.valueOf(filterId);
            ArrayMapCompat timestamps = this.timestamps;
            List list = (List) timestamps.get(key);
            if (list == null) {
                list = new ArrayList();
                timestamps.put(key, list);
            }
            int type = event.type;
            boolean clear = true;
            // Only type 0 keeps a history; any other type clears the list first, so it ends up
            // holding only the newest timestamp.
            switch (type) {
                case 0:
                    clear = false;
                    break;
            }
            if (clear) {
                list.clear();
            }
            // Called before each flag lookup on the owner's flag provider.
            ReadyGate.ensureReady();
            ConfigHolder holder = (ConfigHolder) this.owner.host;
            FlagProvider flagProvider = holder.flagProvider;
            FlagKey flag = Flags.TIMESTAMP_DEDUP;
            String appId = this.appId;
            // With TIMESTAMP_DEDUP enabled, a type-0 filter whose x() is true also clears its
            // list, so it behaves like the other types.
            if (flagProvider.isEnabled(appId, flag)) {
                switch (event.type) {
                    case 0:
                        clearOnMatch = ((com.google.android.gms.internal.measurement.n) event.filter).x();
                        break;
                    default:
                        clearOnMatch = false;
                        break;
                }
                if (clearOnMatch) {
                    list.clear();
                }
            }
            ReadyGate.ensureReady();
            // With the flag on, a seconds value already in the list is not added again, so two
            // events at 1500 leave one entry; with the flag off, duplicates accumulate.
            if (holder.flagProvider.isEnabled(appId, flag)) {
                long seconds = event.timestamp.longValue() / 1000;
                if (list.contains(Long.valueOf(seconds))) {
                    return;
                }
                list.add(Long.valueOf(seconds));
                return;
            }
            list.add(Long.valueOf(event.timestamp.longValue() / 1000));
        }
    }

    /**
     * Fills the outer message with id, isNew and any previous results, then builds a nested
     * results message from the current state. Both bitsets go through ListUtil.bitSetToList, each
     * latest timestamp becomes a k0 entry, and each timestamp list becomes a t0 entry. The nested
     * message is attached last.
     */
    public final com.google.android.gms.internal.measurement.h0 buildResults(int id) {
        List sequenceList;
        MeasurementEventBase builder = com.google.android.gms.internal.measurement.h0.y();
        // Each field setter on a builder's instance comes after a copyOnWrite call on that
        // builder, and the order is the same for every field.
        builder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.h0) builder.instance).z(id);
        builder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.h0) builder.instance).C(this.isNew);
        com.google.android.gms.internal.measurement.s0 previous = this.previousResults;
        if (previous != null) {
            builder.copyOnWrite();
            ((com.google.android.gms.internal.measurement.h0) builder.instance).B(previous);
        }
        MeasurementEventBase resultsBuilder = com.google.android.gms.internal.measurement.s0.z();
        ArrayList valueWords = ListUtil.bitSetToList(this.resultValues);
        resultsBuilder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.s0) resultsBuilder.instance).D(valueWords);
        ArrayList presenceWords = ListUtil.bitSetToList(this.resultPresence);
        resultsBuilder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.s0) resultsBuilder.instance).B(presenceWords);
        ArrayMapCompat latest = this.latestTimestamps;
        ArrayList latestList = new ArrayList(latest.size);
        for (Integer key : (Iterable<Integer>) (MapView) latest.keySet()) {
            int filterId = key.intValue();
            Long timestamp = (Long) latest.get(key);
            // Null timestamps are skipped, so the k0 list can be shorter than the map.
            if (timestamp != null) {
                MeasurementEventBase entryBuilder = com.google.android.gms.internal.measurement.k0.v();
                entryBuilder.copyOnWrite();
                ((com.google.android.gms.internal.measurement.k0) entryBuilder.instance).w(filterId);
                long value = timestamp.longValue();
                entryBuilder.copyOnWrite();
                ((com.google.android.gms.internal.measurement.k0) entryBuilder.instance).x(value);
                latestList.add((com.google.android.gms.internal.measurement.k0) entryBuilder.build());
            }
        }
        resultsBuilder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.s0) resultsBuilder.instance).F(latestList);
        ArrayMapCompat timestamps = this.timestamps;
        if (timestamps == null) {
            sequenceList = Collections.EMPTY_LIST;
        } else {
            ArrayList entries = new ArrayList(timestamps.size);
            for (Integer key : (Iterable<Integer>) (MapView) timestamps.keySet()) {
                MeasurementEventBase entryBuilder = com.google.android.gms.internal.measurement.t0.w();
                int filterId = key.intValue();
                entryBuilder.copyOnWrite();
                ((com.google.android.gms.internal.measurement.t0) entryBuilder.instance).x(filterId);
                List list = (List) timestamps.get(key);
                if (list != null) {
                    // Sorts the stored list in place, so the output is ascending and the state
                    // keeps that order afterwards. Duplicate checks in processEvent use contains,
                    // so they do not depend on order.
                    Collections.sort(list);
                    entryBuilder.copyOnWrite();
                    ((com.google.android.gms.internal.measurement.t0) entryBuilder.instance).y(list);
                }
                // A t0 entry is added for every key, even when its list is null, in which case it
                // carries only the filter id.
                entries.add((com.google.android.gms.internal.measurement.t0) entryBuilder.build());
            }
            sequenceList = entries;
        }
        resultsBuilder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.s0) resultsBuilder.instance).H(sequenceList);
        builder.copyOnWrite();
        ((com.google.android.gms.internal.measurement.h0) builder.instance).A((com.google.android.gms.internal.measurement.s0) resultsBuilder.build());
        return (com.google.android.gms.internal.measurement.h0) builder.build();
    }
}
