/*
 * Bottom sheet that offers four feature choices. setupViews gives each of the four feature views
 * its own FeatureClickListener, tagged 0 to 3. notifyFeatureSelected closes the sheet if it is
 * still attached and then forwards the chosen value to the onFeatureSelected callback.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.bottomSheet;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.sheets.base.BaseSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BottomSheetHomeFeaturesBinding;
import unnamed.FeatureClickListener;

public final class BottomSheetHomeFeatures extends BaseSheet<BottomSheetHomeFeaturesBinding> {

    public Function1<Integer, Unit> onFeatureSelected;

    public BottomSheetHomeFeatures() {
        super(R.layout.bottom_sheet_home_features);

    }


    @Override
    public final void setupViews() {
        ((BottomSheetHomeFeaturesBinding) this.binding).firstFeatureView.setOnClickListener(new FeatureClickListener(this, 0));
        ((BottomSheetHomeFeaturesBinding) this.binding).secondFeatureView.setOnClickListener(new FeatureClickListener(this, 1));
        ((BottomSheetHomeFeaturesBinding) this.binding).thirdFeatureView.setOnClickListener(new FeatureClickListener(this, 2));
        ((BottomSheetHomeFeaturesBinding) this.binding).fourthFeatureView.setOnClickListener(new FeatureClickListener(this, 3));
    }

    public final void notifyFeatureSelected(int value) {
        // dismissSheet runs only while the fragment is added, but the callback below runs either
        // way.
        if (isAdded()) {
            dismissSheet();
        }
        // If no callback has been set, the selection is dropped after the sheet closes.
        Function1<Integer, Unit> home22Feature = this.onFeatureSelected;
        if (home22Feature != null) {
            home22Feature.invoke(value);
        }
    }
}
