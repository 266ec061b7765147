/*
 * Bottom-sheet base that just forwards its binding inflater to ParentSheet, where all binding and
 * view setup happens.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.bottomSheet;

import unnamed.BindingHolder2;
import unnamed.ko1;

abstract public class BaseSheet<T extends BindingHolder2> extends ParentSheet<T> {

    public BaseSheet(ko1 bindingInflater) {
        super(bindingInflater);
    }
}
