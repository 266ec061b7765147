package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.backgrounds.FragmentEditBackgroundFooter;

/**
 * The background tool's pages (the screen's BackgroundPagerAdapter, a name the sticker pager has too): one FragmentEditBackgroundFooter per kind of background ("position"
 * argument), each handing its taps to the screen's callback.
 */
public final class EditBackgroundPagerAdapter extends FragmentStateAdapter {
    public final BackgroundViewModel model;
    public final DiscardCallback callback;

    public EditBackgroundPagerAdapter(Fragment fragment, BackgroundViewModel model, DiscardCallback callback) {
        super(fragment);
        this.model = model;
        this.callback = callback;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof FragmentEditBackgroundFooter) {
                ((FragmentEditBackgroundFooter) child).setEditBackgroundHelper(callback);
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FragmentEditBackgroundFooter footer = new FragmentEditBackgroundFooter();
        Bundle args = new Bundle();
        args.putInt("position", position);
        footer.setArguments(args);
        footer.setEditBackgroundHelper(callback);
        return footer;
    }

    @Override
    public int getItemCount() {
        return model.types().size();
    }
}
