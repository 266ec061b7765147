package unnamed;

import android.view.View;

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet.BottomSheetHomeFeatures;

/** A feature of BottomSheetHomeFeatures (0-3): the sheet closes and hands the choice on. */
public final class FeatureClickListener implements View.OnClickListener {
    public final BottomSheetHomeFeatures sheet;
    public final int feature;

    public FeatureClickListener(BottomSheetHomeFeatures sheet, int feature) {
        this.sheet = sheet;
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        sheet.notifyFeatureSelected(feature);
    }
}
