/*
 * Shows one image full screen: the image path from the navigation args is pushed into the
 * data-binding variable, a rebind is scheduled so the layout picks it up, and a click listener is
 * set on the root view. It observes no data, so observeData is left empty.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseConsistentFragment;

import unnamed.BindingHolder;
import unnamed.FragmentExploreImageArgs;
import unnamed.FragmentExploreImageBinding;
import unnamed.FragmentRefProducer;
import unnamed.IdClickListener;
import unnamed.Reflection;
import unnamed.ViewModelDelegate;

public final class FragmentExploreImage extends BaseConsistentFragment<FragmentExploreImageBinding> {

    public final ViewModelDelegate viewModel = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(FragmentExploreImageArgs.class), new FragmentRefProducer(18, this));

    public FragmentExploreImage() {
        super(R.layout.fragment_explore_image);
    }

    @Override
    public final void observeData() {}

    @Override
    public final void setupViews() {
        BindingHolder bindingHolder = this.binding;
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

        BindingHolder bindingHolder2 = this.binding;
        bindingHolder2.getClass();
        ((FragmentExploreImageBinding) bindingHolder2).root.setOnClickListener(new IdClickListener(24, this));
    }
}
