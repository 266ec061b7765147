package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/fragment_edit_draw.xml (tag layout/fragment_edit_draw_0), written by
 * hand. The screen names its buttons by the actions they run (EditDrawAction): btnUndo closes,
 * btnRedo applies, btnReset undoes and btnClose redoes a stroke.
 */
public final class FragmentEditDrawBinding extends EditorBinding {
    public final ImageView ivImage;
    public final DrawView drawingView;
    public final View btnCompare;
    public final View btnUndo;
    public final View btnRedo;
    public final View btnReset;
    public final View btnClose;
    public final Slider brushSizeBar;
    public final TextView brushSizeText;
    public final RecyclerView rvColors;

    public FragmentEditDrawBinding(View root) {
        super(root);
        this.ivImage = root.findViewById(R.id.ivImage);
        this.drawingView = root.findViewById(R.id.drawingView);
        this.btnCompare = root.findViewById(R.id.btnCompare);
        this.btnUndo = root.findViewById(R.id.closeButton);
        this.btnRedo = root.findViewById(R.id.doneButton);
        this.btnReset = root.findViewById(R.id.undoButton);
        this.btnClose = root.findViewById(R.id.redoButton);
        this.brushSizeBar = root.findViewById(R.id.brushSizeBar);
        this.brushSizeText = root.findViewById(R.id.tv_thickness_Edit_Draw);
        this.rvColors = root.findViewById(R.id.rvColors);
    }
}
