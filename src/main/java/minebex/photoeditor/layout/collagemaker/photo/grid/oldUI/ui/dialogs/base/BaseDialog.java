/*
 * Base for dialog fragments that inflate their layout by resource id each time the dialog is
 * built, let the subclass wire views in setupViews, and wrap the root in a DialogBuilder dialog.
 * The binding field is valid only from dialog creation until onDestroyView clears it.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.LazyKt;

import unnamed.BaseDialogInit;
import unnamed.BindingHolder;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.LazyValue;
import unnamed.ViewBindingFactory;

public abstract class BaseDialog<T extends BindingHolder> extends MyDialogFragment {
    public final int layoutId;
    public final LazyValue lazyAction;
    public BindingHolder binding;

    public BaseDialog(int layoutId) {
        this.layoutId = layoutId;
        this.lazyAction = LazyKt.lazy(new BaseDialogInit(this, 0));
        new BaseDialogInit(this, 1);
    }

    public abstract void setupViews();

    @Override
    public final Dialog e() {
        // A fresh binding is made on every creation, so nothing from an earlier dialog is reused;
        // any parent is removed before the root becomes the dialog view.
        BindingHolder binding = ViewBindingFactory.inflate(this.layoutId, this.getLayoutInflater(), (ViewGroup)null);
        this.binding = binding;
        ViewParent parent = binding.root.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(this.binding.root);
        }

        this.g(false);
        // Called after the binding is stored, which is why subclasses can cast this.binding
        // without a null check.
        this.setupViews();
        Context context = this.binding.root.getContext();
        DialogBuilder builder = new DialogBuilder(context);
        View root = this.binding.root;
        // The inflated binding root becomes the dialog's custom view
        DialogParams params = (DialogParams)builder.params;
        params.view = root;
        params.viewLayoutResId = 0;
        return builder.create();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
