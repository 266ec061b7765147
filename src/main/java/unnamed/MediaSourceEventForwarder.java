/*
 * Forwards load and format events from a child media source to an owner, rewriting each event's
 * period id first. mapPeriodId matches the event's period by sequence number against the holder's
 * active ids and, on a match, nests the period uid with the holder's uid; events whose period is
 * not active are dropped. Each remaining event is posted as a task on the owner's handler, paired
 * with the holder's child index.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

public final class MediaSourceEventForwarder implements SourceEventListener, SessionEventListener {
    public final ResolveKey owner;
    public final SourceHolder holder;

    public MediaSourceEventForwarder(ResolveKey resolveKey, SourceHolder sourceHolder) {
        this.owner = resolveKey;
        this.holder = sourceHolder;
    }

    // Returns null when the period is not active in this holder.
    public final Pair mapPeriodId(PeriodId periodId) {
        PeriodId mappedId;
        SourceHolder sourceHolder = this.holder;
        // A null period id is not dropped: it yields a pair of the child index and a null id.
        if (periodId != null) {
            int i = 0;
            while (true) {
                ArrayList arrayList = sourceHolder.activeIds;
                if (i >= arrayList.size()) {
                    mappedId = null;
                    break;
                }
                PeriodId activeId = (PeriodId) arrayList.get(i);
                // Only the sequence number decides the match; the period uids are not compared.
                if (activeId.sequenceNumber == periodId.sequenceNumber) {
                    Object obj = periodId.periodUid;
                    Object obj2 = sourceHolder.uid;
                    int i2 = SourceTimeline.defaultIndex;
                    // The new uid nests the child's uid inside the holder's: holder uid U and
                    // period uid P give Pair(U, P).
                    mappedId = periodId.copyWithPeriodUid(Pair.create(obj2, obj));
                    break;
                }
                i++;
            }
            if (mappedId == null) {
                return null;
            }
        } else {
            mappedId = null;
        }
        return Pair.create(sourceHolder.childIndex, mappedId);
    }

    @Override
    public final void onLoadStarted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, int i2) {
        // The first int argument is not used; the posted pair carries the holder's child index
        // instead.
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ((TaskHandler) this.owner.handler).post(new LoadStartedTask(this, pair, loadInfo, loadData, i2));
        }
    }

    @Override
    public final void onLoadCompleted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair pair = mapPeriodId(periodId);
        // LoadEventTask serves both completion and cancellation, told apart by its last argument:
        // 1 here, 0 in onLoadCanceled.
        if (pair != null) {
            ((TaskHandler) this.owner.handler).post(new LoadEventTask(this, pair, loadInfo, loadData, 1));
        }
    }

    @Override
    public final void onLoadCanceled(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ((TaskHandler) this.owner.handler).post(new LoadEventTask(this, pair, loadInfo, loadData, 0));
        }
    }

    @Override
    public final void onFormatChanged(int i, PeriodId periodId, LoadData loadData) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ((TaskHandler) this.owner.handler).post(new IndexedTask(5, this, pair, loadData));
        }
    }

    @Override
    public final void onLoadError(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        Pair pair = mapPeriodId(periodId);
        if (pair != null) {
            ((TaskHandler) this.owner.handler).post(new SubmitTask(this, pair, loadInfo, loadData, iOException, z));
        }
    }
}
