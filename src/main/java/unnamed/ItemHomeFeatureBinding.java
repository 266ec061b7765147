/*
 * Holds the three views of one home feature card. They are passed in by whoever inflated the
 * layout, not looked up here, and callers reach the card through cardView.
 */
package unnamed;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of res/layout/item_home_feature.xml, written by hand (FeatureAdapter builds it). */
public final class ItemHomeFeatureBinding {
    public final MaterialCardView cardView;
    public final ImageFilterView ifvImageItemHomeFeature;
    public final MaterialTextView mtvTitleItemHomeFeature;

    public ItemHomeFeatureBinding(MaterialCardView cardView, ImageFilterView ifvImageItemHomeFeature, MaterialTextView mtvTitleItemHomeFeature, int unused) {
        this.cardView = cardView;
        this.ifvImageItemHomeFeature = ifvImageItemHomeFeature;
        this.mtvTitleItemHomeFeature = mtvTitleItemHomeFeature;
    }
}
