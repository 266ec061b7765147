/*
 * Dialog base that just forwards its binding inflater to ParentDialog, which builds the binding
 * and the dialog.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.dialog;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

abstract public class BaseDialog<T extends ViewBinding> extends ParentDialog<T> {

    public BaseDialog(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }
}
