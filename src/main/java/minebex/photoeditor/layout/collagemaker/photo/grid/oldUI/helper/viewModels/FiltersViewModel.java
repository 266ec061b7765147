/*
 * Holds the filter item chosen from a list; resetFields clears it back to null.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemFilter;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel for managing filter selection state in UI.
 */
public final class FiltersViewModel extends ViewModel {

    private RecyclerViewItemFilter rvItemFilter;

    /**
     * Returns null on a new instance and after resetFields, so callers must check before using the
     * filter.
     */
    public final RecyclerViewItemFilter getFilter() {
        return rvItemFilter;
    }

    public final void resetFields() {
        rvItemFilter = null;
    }

    public final void setFilter(RecyclerViewItemFilter rvItemFilter) {
        this.rvItemFilter = rvItemFilter;
    }
}
