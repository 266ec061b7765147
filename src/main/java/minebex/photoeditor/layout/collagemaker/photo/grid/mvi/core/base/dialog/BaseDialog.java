/*
 * Dialog base that just forwards its binding inflater to ParentDialog, which builds the binding
 * and the dialog.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.dialog;

import unnamed.BindingHolder2;
import unnamed.ko1;

abstract public class BaseDialog<T extends BindingHolder2> extends ParentDialog<T> {

    public BaseDialog(ko1 bindingInflater) {
        super(bindingInflater);
    }
}
