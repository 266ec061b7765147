/*
 * Shared base for menu popups. Subclasses supply anchoring, placement and dismissal through the
 * abstract setters, while this class measures list content width and routes item clicks back to
 * the owning menu. accept, matches, attach and getId are fixed here as false, no-op and 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements PopupMenuView, ColorPopHost, AdapterView.OnItemClickListener {

    public Rect epicenterBounds;

    public abstract void addMenu(Item menu);

    /**
     * Always false, so this popup never accepts the given item.
     */
    @Override
    public final boolean accept(Predicate item) {
        return false;
    }

    @Override
    public final void attach(Context context, Item menu) {
    }

    /**
     * Returns the natural width of the widest adapter item, capped at maxWidth. For example, with
     * widths 80 and 120 and maxWidth 100, it returns 100 at the second item without measuring the
     * rest. An empty adapter returns 0.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        int num = 0;
        View startingMenuView = null;
        FrameLayout itemFrame = null;
        // UNSPECIFIED specs let each view report its natural size, not one clipped by a parent.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxDiff = adapter.getCount();
        int maxDiff2 = 0;
        for (int i = 0; i < maxDiff; i++) {
            int adjustedPosition = adapter.getItemViewType(i);
            // A view can only be reused for items of the same type.
            if (adjustedPosition != num) {
                startingMenuView = null;
                num = adjustedPosition;
            }
            // A single FrameLayout is created lazily and reused as the parent for every getView
            // call, so the items can build layout params.
            if (itemFrame == null) {
                itemFrame = new FrameLayout(context);
            }
            View itemView = adapter.getView(i, startingMenuView, itemFrame);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > maxDiff2) {
                maxDiff2 = itemWidth;
            }
            // The measured view is offered back as convertView for the next item, saving an
            // inflation whenever the next item has the same view type.
            startingMenuView = itemView;
        }
        return maxDiff2;
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setVerticalOffset(int i);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    /**
     * Constant id 0 for every popup built on this base.
     */
    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean matches(Predicate item) {
        return false;
    }

    /**
     * Item clicks are routed to the menu that owns the adapter. A HeaderViewListAdapter is
     * unwrapped to reach the MenuListAdapter, while the item itself is read from the outer
     * adapter, whose positions include any headers. The last argument is 4 for a NestedMenuPopup
     * and 0 otherwise.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        (listAdapter instanceof HeaderViewListAdapter ? (MenuListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuListAdapter) listAdapter).menu.performItemAction((MenuItem) listAdapter.getItem(i), this, !(this instanceof NestedMenuPopup) ? 0 : 4);
    }
}
