/*
 * Registry of running tasks in a static map keyed by each runnable's wie() value. cancel is
 * synchronized on the class: it removes the entry, flags its TaskHandle as cancelled, then calls
 * lt() and wie().
 */
package unnamed;

import com.bykv.vk.openvk.ycx.ycx.ycx.sya.sya;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TaskRegistry { // 任务注册表

    public static final ConcurrentHashMap activeTasks = new ConcurrentHashMap();

    public static synchronized void cancel(sya runnable) { // 取消
        TaskHandle task = (TaskHandle) activeTasks.remove(runnable.wie());
        // A runnable with no registered entry is still passed to lt().
        if (task != null) {
            task.cancelled = true;
        }
        runnable.lt();
        runnable.wie();
    }
}
