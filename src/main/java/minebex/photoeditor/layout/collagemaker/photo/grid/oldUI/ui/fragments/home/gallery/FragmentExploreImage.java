/*
 * Shows one image full screen: the image path from the navigation args is pushed into the
 * data-binding variable, a rebind is scheduled so the layout picks it up, and a click listener is
 * set on the root view. It observes no data, so onFirstViewReady is left empty.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavArgsLazy;

import kotlin.jvm.internal.Reflection;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.FragmentExploreImageArgs;
import unnamed.FragmentExploreImageBinding;

public final class FragmentExploreImage extends BaseConsistentFragment<FragmentExploreImageBinding> {

    // The arguments (FragmentArgsProvider case 18: this fragment's arguments, required).
    public final NavArgsLazy<FragmentExploreImageArgs> viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FragmentExploreImageArgs.class), () -> requireArguments());

    public FragmentExploreImage() {
        super(R.layout.fragment_explore_image);
    }

    @Override
    public final void onFirstViewReady() {}

    @Override
    public final void onViewReady() {
        ViewDataBinding bindingHolder = this.binding;
        bindingHolder.getClass();
        FragmentExploreImageBinding exploreBinding = (FragmentExploreImageBinding) bindingHolder;
        exploreBinding.imagePath = ((FragmentExploreImageArgs) viewModel.getValue()).imagePath;
        // Mark the image variable as changed and rebind
        synchronized (exploreBinding) {
            // Bit 1 marks the imagePath variable dirty; without it the scheduled rebind would
            // treat the binding as unchanged and skip the image. The lock on the binding guards
            // dirtyFlags against a concurrent rebind.
            exploreBinding.dirtyFlags |= ((long) 1);
        }
        // Change notification and rebind run only after the flag is set, so the next frame applies
        // the new path.
        exploreBinding.notifyBindingChanged();
        exploreBinding.scheduleRebind();

        ViewDataBinding bindingHolder2 = this.binding;
        bindingHolder2.getClass();
        // ClickDispatcher case 24: a tap closes the preview.
        ((FragmentExploreImageBinding) bindingHolder2).root.setOnClickListener(v -> ViewUtils.closeFragment(this, R.id.fragmentExploreImage));
    }
}
