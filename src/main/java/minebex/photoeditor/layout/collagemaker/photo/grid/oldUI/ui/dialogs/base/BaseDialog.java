/*
 * Base for dialog fragments that inflate their layout by resource id each time the dialog is
 * built, let the subclass wire views in setupViews, and wrap the root in a DialogBuilder dialog.
 * The binding field is valid only from dialog creation until onDestroyView clears it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseDialog<T extends ViewDataBinding> extends MyDialogFragment {
    public final int layoutId;
    public final Lazy<Context> lazyAction;
    public ViewDataBinding binding;

    public BaseDialog(int layoutId) {
        this.layoutId = layoutId;
        this.lazyAction = LazyKt.lazy(() -> requireContext().getApplicationContext());
    }

    public abstract void setupViews();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh binding is made on every creation, so nothing from an earlier dialog is reused;
        // any parent is removed before the root becomes the dialog view.
        ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), this.layoutId, (ViewGroup)null, false);
        this.binding = binding;
        ViewParent parent = binding.getRoot().getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.binding.getRoot());
        }

        this.setCancelable(false);
        // Called after the binding is stored, which is why subclasses can cast this.binding
        // without a null check.
        this.setupViews();
        Context context = this.binding.getRoot().getContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View root = this.binding.getRoot();
        // The inflated binding root becomes the dialog's custom view
        builder.setView(root);
        return builder.create();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
