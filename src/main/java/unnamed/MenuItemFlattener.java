/*
 * Flattens a menu and one level of submenus into a single list of MenuItem and SeparatorItem
 * entries, built by rebuild at construction and again on each later call. Each submenu header is
 * followed by its children and a separator. A separator goes before a visible header unless one
 * already ends the list, and a trailing separator is dropped. The counters count leaf items only,
 * never headers or separators.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemFlattener {
    public final Item menu;
    public final ArrayList items;
    public int itemCount;
    public int visibleItemCount;
    public int visibleTopLevelCount;

    public MenuItemFlattener(Item menu) {
        this.itemCount = 0;
        this.visibleItemCount = 0;
        this.visibleTopLevelCount = 0;
        this.menu = menu;
        this.items = new ArrayList<>();
        this.rebuild();
    }

    public final MenuItem getItemAt(int index) {
        return (MenuItem) this.items.get(index);
    }

    public final void rebuild() {
        // The list and counters are reset first, so repeated rebuilds do not accumulate entries.
        this.items.clear();
        this.itemCount = 0;
        this.visibleItemCount = 0;
        this.visibleTopLevelCount = 0;

        for(int index = 0; index < this.menu.menuItems.size(); ++index) {
            MenuItem item = this.menu.getItem(index);
            if (item.hasSubMenu()) {
                if (!this.items.isEmpty() && !(HashUtils.elementFromEnd(1, this.items) instanceof SeparatorItem) && item.isVisible()) {
                    this.items.add(new SeparatorItem());
                }

                this.items.add(item);
                Menu subMenu = item.getSubMenu();

                for(int subIndex = 0; subIndex < subMenu.size(); ++subIndex) {
                    MenuItem subItem = subMenu.getItem(subIndex);
                    // A hidden header forces each of its children hidden; this writes to the child
                    // items themselves, and nothing here sets them visible again.
                    if (!item.isVisible()) {
                        subItem.setVisible(false);
                    }

                    this.items.add(subItem);
                    ++this.itemCount;
                    if (subItem.isVisible()) {
                        ++this.visibleItemCount;
                    }
                }

                // The closing separator is added even for a hidden header, so a hidden group still
                // leaves a separator.
                this.items.add(new SeparatorItem());
            } else {
                this.items.add(item);
                ++this.itemCount;
                if (item.isVisible()) {
                    ++this.visibleItemCount;
                    // Only visible items outside any submenu are counted as top level. With menu
                    // [A, B(sub: C, D)] all visible, the list becomes [A, sep, B, C, D], itemCount
                    // 3, visibleItemCount 3, visibleTopLevelCount 1.
                    ++this.visibleTopLevelCount;
                }
            }
        }

        // Drop a trailing separator.
        if (!this.items.isEmpty() && HashUtils.elementFromEnd(1, this.items) instanceof SeparatorItem) {
            this.items.remove(this.items.size() - 1);
        }

    }
}
