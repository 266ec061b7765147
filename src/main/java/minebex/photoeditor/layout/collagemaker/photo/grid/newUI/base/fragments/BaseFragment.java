/*
 * Base for fragments that keep extra values in LazyValue holders on top of the binding handling in
 * ParentFragment. The constructor passes the binding factory up and builds the holders, and
 * getBinding reads one holder as an EditSession.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments;

import kotlin.LazyThreadSafetyMode;
import kotlin.a;

import unnamed.BindingHolder2;
import unnamed.EditSession;
import unnamed.LazyFactory;
import unnamed.LazyFactory2;
import unnamed.LazyValue;
import unnamed.OwnerProducer;
import unnamed.ko1;

public abstract class BaseFragment<T extends BindingHolder2> extends ParentFragment<T> {

    public final LazyValue binding2;
    public final LazyValue viewModel2;

    public BaseFragment(ko1 function1) {
        super(function1);
        this.binding2 = a.a(new LazyFactory(11));
        // The first and third delegates are created but not kept.
        a.b(LazyThreadSafetyMode.NONE, new LazyFactory2(14, this, new OwnerProducer(this, 0)));
        // LazyThreadSafetyMode.NONE adds no synchronization, so this value should be read from a
        // single thread.
        this.viewModel2 = a.b(LazyThreadSafetyMode.NONE, new LazyFactory2(15, this, new OwnerProducer(this, 1)));
        a.b(LazyThreadSafetyMode.NONE, new LazyFactory2(16, this, new OwnerProducer(this, 2)));
    }

    public final EditSession getBinding() {
        // This reads binding2, not the view binding that ParentFragment inflates. A value that is
        // not an EditSession throws ClassCastException here.
        return (EditSession) this.binding2.getValue();
    }
}
