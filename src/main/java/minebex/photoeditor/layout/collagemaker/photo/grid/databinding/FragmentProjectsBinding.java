/*
 * Gives callers typed, final references to the views of fragment_projects, plus a nested binding
 * for the included permission-denial block. Unlike the other bindings here, the private
 * constructor does every lookup itself from the ConstraintLayout root, so bind only casts the view
 * and inflate only creates the tree before calling bind. Lookups run once, so views added or
 * replaced later are not seen through these fields.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_projects.xml, written by hand (no code generation runs). */
public final class FragmentProjectsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView mtvHeadingProjects;
    public final MaterialTextView mtvSelectedProjects;
    public final MaterialTextView mtvSizeProjects;
    public final MaterialButton mbSelectAllProjects;
    public final MaterialButton mbDismissProjects;
    public final MaterialButton mbDetailsProjects;
    public final MaterialButton mbShareProjects;
    public final MaterialButton mbDeleteProjects;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references in the layout, so
     * one change through this field affects all of them together.
     */
    public final Group groupSelectionProjects;
    public final SwipeRefreshLayout srlRefreshProjects;
    public final RecyclerView rcvListProjects;
    public final ConstraintLayout clFooterProjects;
    public final LayoutPermissionDenialBinding incPermissionDenialProjects;

    /**
     * Lookups run in declaration order; a missing id leaves just that field null and the rest
     * still bind, except for the include below.
     */
    private FragmentProjectsBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mtvHeadingProjects = root.findViewById(R.id.mtvHeadingProjects);
        this.mtvSelectedProjects = root.findViewById(R.id.mtvSelectedProjects);
        this.mtvSizeProjects = root.findViewById(R.id.mtvSizeProjects);
        this.mbSelectAllProjects = root.findViewById(R.id.mbSelectAllProjects);
        this.mbDismissProjects = root.findViewById(R.id.mbDismissProjects);
        this.mbDetailsProjects = root.findViewById(R.id.mbDetailsProjects);
        this.mbShareProjects = root.findViewById(R.id.mbShareProjects);
        this.mbDeleteProjects = root.findViewById(R.id.mbDeleteProjects);
        this.groupSelectionProjects = root.findViewById(R.id.groupSelectionProjects);
        this.srlRefreshProjects = root.findViewById(R.id.srlRefreshProjects);
        this.rcvListProjects = root.findViewById(R.id.rcvListProjects);
        this.clFooterProjects = root.findViewById(R.id.clFooterProjects);
        // The included view must be a LinearLayout holding permissionButton. If its id is missing,
        // null reaches LayoutPermissionDenialBinding.bind, which throws NullPointerException when
        // it searches it, so the whole binding fails.
        this.incPermissionDenialProjects = LayoutPermissionDenialBinding.bind(root.findViewById(R.id.incPermissionDenialProjects));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProjectsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProjectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_projects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProjectsBinding bind(View root) {
        // A root of any class other than ConstraintLayout throws ClassCastException here, before
        // any lookup runs.
        return new FragmentProjectsBinding((ConstraintLayout) root);
    }
}
