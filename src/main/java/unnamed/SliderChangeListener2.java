/*
 * Reacts to slider moves with one of three behaviours fixed by kind, and first and second change
 * roles with it. Kind 0 drives the blur of a collage layout and shows the value in a
 * FeatureItemBinding label. Kind 1 previews a filter's intensity as a percentage. Other kinds save
 * the intensity for the selected filter index in the shared view model before applying it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.BaseSlider;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageLayout;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public final class SliderChangeListener2 implements ValueChangeListener {
    public final int kind;
    /**
     * Holds the binding for kinds 0 and 1, and the FragmentFilters for other kinds.
     */
    public final Object first;
    /**
     * Holds the FragmentCollageLayout for kind 0, the FragmentFilters for kind 1, and an
     * AdjustValueBinding otherwise.
     */
    public final Object second;

    public SliderChangeListener2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onValueChange(BaseSlider slider, float value) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 2 and any other unlisted kind store the raw value as the intensity of the
            // selected filter, show it rounded and apply it to the preview.
            default: {
                BaseConsistentFragment fragment = (FragmentFilters)first;
                AdjustValueBinding valueBinding = (AdjustValueBinding)second;
                fragment.getSharedViewModel().getFilterState().intensities.put(fragment.getSharedViewModel().getFilterState().selectedIndex, value);
                valueBinding.valueText.setText((CharSequence)String.valueOf(MathExt.roundToInt(value)));
                int selectedIndex = fragment.getSharedViewModel().getFilterState().selectedIndex;
                ((FiltersBinding)fragment.binding).filterImageView.setFilterIntensityForIndex(value, selectedIndex);
                return;
            }
            case 1: {
                FilterIntensityBinding intensityBinding = (FilterIntensityBinding)first;
                BaseConsistentFragment fragment = (FragmentFilters)second;
                // The text shows the value scaled by 100, so 0.456 reads as 46, while the image
                // view gets the raw value.
                intensityBinding.intensityText.setText((CharSequence)String.valueOf(MathExt.roundToInt(value * 100.0f)));
                ((FiltersBinding)fragment.binding).filterImageView.setFilterIntensity(value);
                return;
            }
            case 0: 
        }
        FeatureItemBinding itemBinding = (FeatureItemBinding)first;
        FragmentCollageLayout layout = (FragmentCollageLayout)second;
        // The value is truncated, so 10.7 becomes 10 and gives radius 2.
        int progress = (int)value;
        ((TextView)itemBinding.valueLabel).setText((CharSequence)String.valueOf(progress));
        int radius = progress / 4;
        // Values below 4 give radius 0, so instead of being blurred the card gets blurBitmap as
        // its background directly.
        if (radius > 0) {
            layout.applyBlurRadius(radius);
            return;
        }
        MaterialCardView cardView = ((CollageLayoutBinding)layout.collageBinding).cardView;
        Context context = layout.getSafeContext();
        Bitmap bitmap = layout.blurBitmap;
        if (bitmap == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("blurBitmap");
            // Ends the branch if the helper returns, so the null bitmap is never used.
            throw null;
        }
        cardView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }
}
