package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/recycler_view_horizontal.xml, written by hand. */
public final class RecyclerViewHorizontalBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    public RecyclerViewHorizontalBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RecyclerViewHorizontalBinding bind(View root) {
        return new RecyclerViewHorizontalBinding(root, root.findViewById(R.id.recyclerView));
    }
}
