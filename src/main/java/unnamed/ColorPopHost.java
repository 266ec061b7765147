/*
 * Declares a host that accepts sub-hosts, matches and handles items, attaches to a model, saves
 * and restores Parcelable state, and reports its id and whether it is active.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface ColorPopHost {
    boolean accept(SubHost subHost);

    boolean matches(HostItem item);

    void attach(Context context, HostModel model);

    void setState(HostModel model, boolean flag);

    Parcelable saveState();

    void restoreState(Parcelable state);

    boolean canHandle(HostItem item);

    void setListener(HostListener listener);

    void setFlag(boolean flag);

    int getId();

    boolean isActive();
}
