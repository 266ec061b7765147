/*
 * Captures the Java Runtime and fills an ActivityManager.MemoryInfo at construction.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoReader
{
    public final Runtime runtime;
    public final ActivityManager.MemoryInfo memoryInfo;
    public final ActivityManager activityManager;
    public final Context context;

    static
    {
        // Diagnostics.init runs once, when the class is loaded.
        Diagnostics.init();
    }

    public MemoryInfoReader(Context context)
    {
        Runtime runtime;
        runtime = Runtime.getRuntime();
        this.runtime = runtime;
        this.context = context;
        // "activity" is the Context.ACTIVITY_SERVICE name. memoryInfo is filled here and is not
        // refreshed by this class.
        activityManager = (ActivityManager)context.getSystemService("activity");
        memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
    }

}
