/*
 * Bottom-sheet base that just forwards its binding inflater to ParentSheet, where all binding and
 * view setup happens.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.bottomSheet;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

abstract public class BaseSheet<T extends ViewBinding> extends ParentSheet<T> {

    public BaseSheet(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }
}
