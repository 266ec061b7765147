/*
 * Runs one camera save screen action, fixed by kind at construction, on the captured file the
 * fragment holds. Kind 1 waits on the picture view model's save result before moving on; any other
 * kind sends the file as a content URI. Nothing runs without a file or once the fragment is
 * detached.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.camera.FragmentCameraSave;

/**
 * The camera save screen's actions by kind: 1 save: the picture goes into Pictures/<bucket> and the
 * share screen opens on it (source 4: its back returns to the camera); 2 share: the picture is sent
 * to the app the user picks.
 */
public final class CameraSaveInitializer implements Function0<Unit> {
    public final FragmentCameraSave fragment;
    public final int kind;

    public CameraSaveInitializer(FragmentCameraSave fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        File file = fragment.savedFile;
        // A detached fragment has no context or view lifecycle owner, and requireContext or
        // getViewLifecycleOwner below would throw.
        if (file == null || !fragment.isAdded()) return Unit.INSTANCE;
        if (kind == 1) {
            PictureViewModel viewModel = fragment.pictureViewModel();
            viewModel.saveImage(file);
            // Null or the string "failure" means no navigation; the observer stays registered for
            // the view's lifetime, so each later successful path also triggers the navigation.
            viewModel.getSaveLiveData().observe(fragment.getViewLifecycleOwner(), path -> {
                if (path != null && !"failure".equals(path)) {
                    Bundle args = new Bundle();
                    args.putString("path", path);
                    args.putInt("source", 4);
                    FragmentUtils.navigateTo(fragment, R.id.fragmentCameraSave, R.id.action_fragmentCameraSave_to_fragmentShare, args);
                }
            });
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The read grant lets the chosen app open the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match the FileProvider the app declares, or getUriForFile throws
            // IllegalArgumentException.
            String authority = fragment.requireContext().getPackageName() + ".fileprovider";
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireContext(), authority, file));
            try {
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.camera_share)));
            } catch (ActivityNotFoundException e) {
                FragmentUtils.showToast(fragment, R.string.something_went_wrong_try_again_later);
            }
        }
        return Unit.INSTANCE;
    }
}
