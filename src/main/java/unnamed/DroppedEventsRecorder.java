/*
 * One class serves four callback roles, and each method casts the three stored fields to its own
 * types. Only the method matching what was passed to the constructor can be called without a
 * ClassCastException. The database method adds dropped-event counts per log source and reason. The
 * others forward the count to a scheduler, a session handler or a camera binder.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.HashMap;

public final class DroppedEventsRecorder implements TransactionFunction, ResultListener, CriticalSection, ContextFunction {
    public final Object payload;
    public final long amount;
    public final Object context;

    public DroppedEventsRecorder(Object source, long count, Object logEventDropped) {
        this.payload = source;
        this.amount = count;
        this.context = logEventDropped;
    }

    /**
     * This constructor takes the same values with the count last. It fills the same fields as the
     * first one.
     */
    public DroppedEventsRecorder(Object transportBackend, Object event, long eventCount) {
        this.payload = transportBackend;
        this.context = event;
        this.amount = eventCount;
    }

    @Override
    public Object apply(Object rawSqlDb) {
        final String logSource = (String) this.payload;
        final LogEventDropped$Reason reason = (LogEventDropped$Reason) this.context;
        SQLiteDatabase database = (SQLiteDatabase) rawSqlDb;
        int reasonCode = reason.a;
        // The reason is stored by its numeric code, passed as a string bind argument.
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonCode)});

        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

        long count = this.amount;
        // The first drop for a pair creates the row with this count. Later drops go through the
        // UPDATE, which adds the count to the running total.
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reasonCode);
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", (String) null, values);
        } else {
            String query = FileNameUtils.join("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?", count);
            database.execSQL(query, new String[]{logSource, Integer.toString(reasonCode)});
        }

        return null;
    }

    @Override
    public Object execute() {
        UploadScheduler scheduler = (UploadScheduler) this.payload;
        PriorityJob job = (PriorityJob) this.context;
        EventStore store = (EventStore) scheduler.eventStore;
        // Here amount is a delay: the next call time is the clock's current time plus amount. For
        // example, 1000 plus 5000 gives 6000.
        long nextCallTime = ((TimeSource) scheduler.clock).getTime() + this.amount;
        store.getClass();
        PriorityJob jobInfo = job;
        long backendNextCallTime = nextCallTime;
        // The time is written inside the store's own transaction, together with the job it belongs
        // to.
        store.runInTransaction(new RecordNextCallTimeTask(backendNextCallTime, jobInfo));
        return null;
    }

    @Override
    public void onResult(ComponentProvider result) {
        String tag = (String) this.payload;
        SessionInfo description = (SessionInfo) this.context;
        ((NativeSessionHandler) result.get()).prepareSession(tag, this.amount, description);
    }

    @Override
    public Object invoke(RequestContext request) {
        CameraBinder binder = (CameraBinder) this.payload;
        HashMap values = (HashMap) this.context;
        // The camera binder gets the request together with the stored count and map.
        return binder.process(request, this.amount, values);
    }
}
