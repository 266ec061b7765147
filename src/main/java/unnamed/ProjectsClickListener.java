/*
 * Handles clicks for several buttons of FragmentProjects through one listener class, with the
 * integer type chosen at construction deciding the action. Most types forward to the fragment's
 * view model. Type 3 deletes the selected media: on API 30 and above through the system
 * delete-confirmation request, below that through an in-app bottom sheet. The default type runs
 * the storage-permission flow. The listener keeps no state beyond the fragment and the type.
 */
package unnamed;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentProjectsBinding;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets.BottomSheetProjectDelete;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjects;

public final class ProjectsClickListener
implements View.OnClickListener {
    /**
     * 0 dismisses the selection, 1 selects all, 2 opens details, 3 deletes, 4 shares, and any
     * other value runs the permission check.
     */
    public final int type;
    public final FragmentProjects fragment;

    public ProjectsClickListener(FragmentProjects fragmentProjects, int n) {
        this.type = n;
        this.fragment = fragmentProjects;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FragmentProjects fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.getViewModel().dismissSelection();
                return;
            case 1:
                fragment.getViewModel().selectAllImages();
                return;
            case 2: {
                FragmentProjectsBinding binding = fragment.binding;
                // The details button is disabled before the view model is told, and nothing in
                // this class enables it again.
                binding.mbDetailsProjects.setEnabled(false);
                fragment.getViewModel().onDetailClick();
                return;
            }
            case 3: {
                // The view model returns the URIs to delete. On API 30 and above they go to
                // MediaStore.createDeleteRequest, and its intent sender is launched so the system
                // asks the user. The outcome returns through the fragment's delete-request
                // launcher.
                List<Uri> uris = fragment.getViewModel().onDeleteClick();
                if (Build.VERSION.SDK_INT >= 30) {
                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(
                            fragment.requireActivity().getContentResolver(), uris);
                    IntentSender intentSender = deleteRequest.getIntentSender();
                    intentSender.getClass();
                    fragment.getDeleteRequestLauncher().launch(new IntentSenderRequest.Builder(intentSender).build());
                } else {
                    FragmentProjectsBinding binding = fragment.binding;
                    // Below API 30 the delete button stays disabled while the sheet is showing, so
                    // the button cannot open a second sheet.
                    binding.mbDeleteProjects.setEnabled(false);
                    BottomSheetProjectDelete deleteSheet = new BottomSheetProjectDelete();
                    // DispatchTask 19: the confirmed delete.
                    deleteSheet.viewModel = () -> {
                        fragment.getViewModel().deleteImagesLowerDevice(uris);
                        return kotlin.Unit.INSTANCE;
                    };
                    deleteSheet.show(fragment.getChildFragmentManager(), "BottomSheetProjectDetail");
                    // ProjectsDismissListener 3: the delete button again once the sheet is gone.
                    deleteSheet.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                        @Override
                        public void onDestroy(LifecycleOwner owner) {
                            // The binding is checked because the fragment's view may already be
                            // destroyed when the sheet goes away.
                            if (fragment.binding != null) fragment.binding.mbDeleteProjects.setEnabled(true);
                        }
                    });
                }
                return;
            }
            case 4:
                fragment.getViewModel().onShareClick();
                return;
            default: {
                String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                Context context = fragment.getContext();
                // A detached fragment has no context, and the click then does nothing.
                if (context != null) {
                    if (fragment.hasStoragePermission()) {
                        fragment.refreshProjects();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)) {
                        fragment.getPermissionLauncher().launch(permission);
                    } else {
                        // A missing preference store counts as already asked and leads straight to
                        // the settings screen.
                        SharedPreferences preferences = fragment.getDiComponent().getPrefs().preferences;
                        // The permission may be requested directly only the first time; afterwards the app settings are opened.
                        if (preferences != null && preferences.getBoolean(permission, true)) {
                            preferences.edit().putBoolean(permission, false).apply();
                            fragment.getPermissionLauncher().launch(permission);
                        } else {
                            // Opens this app's details page in system settings, where the user can
                            // grant the permission by hand.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            uri.getClass();
                            intent.setData(uri);
                            fragment.startActivity(intent);
                        }
                    }
                }
                return;
            }
        }
    }
}
