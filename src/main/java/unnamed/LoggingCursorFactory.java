/*
 * Cursor factory that passes each query to a QueryListener, wrapped in a ResourceHolder, and then
 * builds a standard SQLiteCursor from the driver, edit table and query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class LoggingCursorFactory implements SQLiteDatabase.CursorFactory {
  public final QueryListener listener;
  public final int mode;

  public LoggingCursorFactory(QueryListener listener, int mode)
  {
    this.mode = mode;
    this.listener = listener;
  }

  @Override
  public final Cursor newCursor(SQLiteDatabase sqLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery)
  {
    // In both mode paths the listener is notified before the cursor is created, so it sees the
    // query before any rows are read.
    switch (this.mode)
    {
      case 0:
        listener.onQuery(new ResourceHolder(1, sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
      default:
    }
    listener.onQuery(new ResourceHolder(1, sQLiteQuery));
    return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
  }
}
