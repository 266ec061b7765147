/*
 * Inflates the image details bottom sheet and keeps its five text views (name, date and time,
 * size, format, location) as fields, each found once by id in the constructor. The constructor is
 * private, so the inflate overloads are the only way to build one; getRoot hands back the
 * ConstraintLayout that the sheet shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/bottom_sheet_image_details.xml, written by hand (ids as DispatchingSupplier case 12 looks them up). */
public final class BottomSheetImageDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView sizeText;
    public final TextView formatText;
    public final TextView locationText;

    private BottomSheetImageDetailsBinding(ConstraintLayout root) {
        this.root = root;
        this.nameText = root.findViewById(R.id.mtv_name_Bottom_Sheet_Image_Details);
        this.dateText = root.findViewById(R.id.mtv_date_time_Bottom_Sheet_Image_Details);
        this.sizeText = root.findViewById(R.id.mtv_size_Bottom_Sheet_Image_Details);
        this.formatText = root.findViewById(R.id.mtv_format_Bottom_Sheet_Image_Details);
        this.locationText = root.findViewById(R.id.mtv_location_Bottom_Sheet_Image_Details);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BottomSheetImageDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false makes inflate return the layout's own root rather than the parent; attaching
     * is then done by hand, so attachToParent true with a null parent throws NullPointerException.
     */
    public static BottomSheetImageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_image_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new BottomSheetImageDetailsBinding((ConstraintLayout) root);
    }
}
