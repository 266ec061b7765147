package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.BottomSheetFilterPremium;

/**
 * The filter premium sheet's buttons by kind: 0 close (the filter stays locked), 1 premium: the
 * sheet closes and the filters screen opens the weekly premium screen.
 */
public final class FilterPremiumClickListener implements View.OnClickListener {
    public final BottomSheetFilterPremium sheet;
    public final int kind;

    public FilterPremiumClickListener(BottomSheetFilterPremium sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.Fragment filters = sheet.getParentFragment();
        sheet.dismissSheet();
        if (kind == 1 && filters != null) {
            FragmentUtils.navigate(R.id.fragmentFilters, R.id.action_global_weeklyPremiumFragment, filters);
        }
    }
}
