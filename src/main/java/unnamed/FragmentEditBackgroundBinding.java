/*
 * Holds the views of the background editor, looked up once by id under the given root: a preview
 * image, a filtered background image, a compare button, a slider, a tab strip with its pager and
 * two action buttons. Each field is fixed after construction and null if the layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/fragment_edit_background.xml (tag layout/fragment_edit_background_0), written by hand. */
public final class FragmentEditBackgroundBinding extends EditorBinding {
    public final ImageView imagePreview;
    public final ImageFilterView imageBackground;
    public final View compareButton;
    public final Slider slider;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View discardButton;
    public final View saveButton;

    public FragmentEditBackgroundBinding(View root) {
        super(root);
        this.imagePreview = root.findViewById(R.id.imagePreview);
        this.imageBackground = root.findViewById(R.id.imageBackground);
        this.compareButton = root.findViewById(R.id.compareButton);
        this.slider = root.findViewById(R.id.slider);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // discardButton is the view with id closeButton and saveButton the one with id doneButton,
        // so layout ids and field names do not match.
        this.discardButton = root.findViewById(R.id.closeButton);
        this.saveButton = root.findViewById(R.id.doneButton);
    }
}
