package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentSelectPictures;

/**
 * The picker's values and actions by mode: 0 the selected-photos strip adapter (remove drops a
 * pick), 2 the tab pager adapter, 3 the tab titles, 4 Next: hands the selected pictures' paths on
 * ("paths", newest pick first) through the picker's next-step action of the current graph; the
 * selection also stays in the shared repository for the next screen.
 */
public final class GalleryAction implements Function0<Object> {
    public final FragmentSelectPictures fragment;
    public final int mode;

    public GalleryAction(FragmentSelectPictures fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return new PhotoAdapter(picture -> {
                    fragment.pictureViewModel().removePicture(picture);
                    return Unit.INSTANCE;
                });
            case 2:
                return new GalleryPagerAdapter(fragment, fragment.viewModel.getValue().selectionType);
            case 3: {
                List<String> titles = new ArrayList<>();
                titles.add(fragment.getString(R.string.gallery_tab_all));
                titles.add(fragment.getString(R.string.gallery_tab_camera));
                titles.add(fragment.getString(R.string.gallery_tab_downloads));
                return titles;
            }
            default: {
                List<Picture> selected = new ArrayList<>(fragment.editSession().getSelectionRepository().selectedPictures);
                if (selected.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.select_at_least_one_image), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                String[] paths = new String[selected.size()];
                for (int i = 0; i < paths.length; i++) {
                    paths[i] = selected.get(i).file.getPath();
                }
                Bundle args = new Bundle();
                args.putStringArray("paths", paths);
                FragmentUtils.navigateTo(fragment, R.id.fragmentSelectPictures, R.id.action_fragmentSelectPictures_to_next, args);
                return Unit.INSTANCE;
            }
        }
    }
}
