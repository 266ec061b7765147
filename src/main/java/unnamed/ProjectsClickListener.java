package unnamed;

import android.app.Activity;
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

import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.bottomSheets.BottomSheetProjectDelete;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.projects.presentation.ui.FragmentProjects;

public final class ProjectsClickListener
implements View.OnClickListener {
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
                ViewBindingBase binding = fragment.binding;
                binding.getClass();
                ((ProjectsBinding) binding).detailButton.setEnabled(false);
                fragment.getViewModel().onDetailClick();
                return;
            }
            case 3: {
                List<Uri> uris = fragment.getViewModel().onDeleteClick();
                if (Build.VERSION.SDK_INT >= 30) {
                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(
                            fragment.requireActivity().getContentResolver(), uris);
                    deleteRequest.getClass();
                    ResultLauncher launcher = fragment.deleteRequestLauncher;
                    IntentSender intentSender = deleteRequest.getIntentSender();
                    intentSender.getClass();
                    launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0), null);
                } else {
                    ViewBindingBase binding = fragment.binding;
                    binding.getClass();
                    ((ProjectsBinding) binding).deleteButton.setEnabled(false);
                    BottomSheetProjectDelete deleteSheet = new BottomSheetProjectDelete();
                    deleteSheet.onDeleteListener = new DispatchTask(19, fragment, uris);
                    deleteSheet.i(fragment.getChildFragmentManager(), "BottomSheetProjectDetail");
                    deleteSheet.onDismissListener = new ProjectsDismissListener(fragment, 3);
                }
                return;
            }
            case 4:
                fragment.getViewModel().onShareClick();
                return;
            default: {
                LazyValue editorValue = fragment.preferencesEditor;
                LazyValue permissionsValue = fragment.permissions;
                LazyValue permissionValue = fragment.permission;
                PermissionCallback callback = new PermissionCallback(fragment, 7);
                ResultLauncher permissionLauncher = fragment.permissionLauncher;
                fragment.permissionCallback = callback;
                Context context = fragment.getContext();
                if (context != null) {
                    if (fragment.hasPermission()) {
                        callback.invoke(Boolean.TRUE);
                    } else if (FeatureFlags.shouldShowRationale((Activity) context, (String) permissionValue.getValue())) {
                        permissionLauncher.launch((String[]) permissionsValue.getValue(), null);
                    } else {
                        SharedPreferences preferences = (SharedPreferences) fragment.preferences.getValue();
                        // The permission may be requested directly only the first time; afterwards the app settings are opened.
                        if (preferences != null && preferences.getBoolean((String) permissionValue.getValue(), true)) {
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) editorValue.getValue();
                            if (editor != null) {
                                editor.putBoolean((String) permissionValue.getValue(), false);
                            }
                            SharedPreferences.Editor editor1 = (SharedPreferences.Editor) editorValue.getValue();
                            if (editor1 != null) {
                                editor1.apply();
                            }
                            permissionLauncher.launch((String[]) permissionsValue.getValue(), null);
                        } else {
                            Context context1 = fragment.getContext();
                            if (context1 != null) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", context1.getPackageName(), null);
                                uri.getClass();
                                intent.setData(uri);
                                fragment.settingsLauncher.launch(intent, null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
