/*
 * Base for fragments that keep the app's shared component and activity-scoped view models in lazy
 * holders on top of the binding handling in ParentFragment. The constructor passes the binding
 * factory up and builds the holders, and getDiComponent reads the shared component.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel;

import unnamed.DrawableManager;

public abstract class BaseFragment<T extends ViewBinding> extends ParentFragment<T> {

    public final Lazy<DrawableManager> binding2;
    public final Lazy<FiltersViewModel> viewModel2;

    public BaseFragment(Function1<? super LayoutInflater, ? extends T> function1) {
        super(function1);
        this.binding2 = LazyKt.lazy(() -> new DrawableManager());
        // The first and third delegates are created but not kept. The view models are Koin's,
        // held by the activity, so fragments of one activity share them.
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), null, () -> requireActivity(), null, null, null);
        // viewModelForClass gives a LazyThreadSafetyMode.NONE lazy, which adds no
        // synchronization, so this value should be read from a single thread.
        this.viewModel2 = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(FiltersViewModel.class), null, () -> requireActivity(), null, null, null);
        ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), null, () -> requireActivity(), null, null, null);
    }

    public final DrawableManager getDiComponent() {
        // This reads binding2, not the view binding that ParentFragment inflates.
        return this.binding2.getValue();
    }
}
