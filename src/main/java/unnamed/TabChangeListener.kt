package unnamed

import com.google.android.material.tabs.TabLayout

/** A tab listener that hands the selected tab's position and the tab to [onTabSelected]. */
class TabChangeListener(
    private val onTabSelected: (Int, TabLayout.Tab) -> Unit
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected(tab.position, tab)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
