/*
 * SQLiteOpenHelper base that turns an empty name into null, which gives an in-memory database, and
 * passes no cursor factory.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper
extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, int version) {
        // A null name throws NullPointerException from equals. The two-argument constructor below
        // fixes the version at 1.
        super(context, true == name.equals("") ? null : name, null, version);
    }

    public DatabaseHelper(Context context, String name) {
        super(context, true == name.equals("") ? null : name, null, 1);
    }
}
