/*
 * Decides whether camera or storage access is already held and, if not, how to ask for it. Each
 * request first stores the caller's Callback, overwriting any earlier one, and reports true at
 * once when access is held. Otherwise it shows a rationale dialog, launches the system prompt
 * through permissionsLauncher, or shows a settings dialog. A boolean per permission in
 * SharedPreferences, read with a default of true and cleared before the first launch, separates a
 * permission never asked for from one refused with no rationale. Results from the three launchers
 * go to the stored callback.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public class BasePermissionFragment extends Fragment {

    /**
     * Both preference values are built lazily from this fragment, and every use below
     * null-checks them before reading or writing.
     */
    public final Lazy<SharedPreferences> prefs = LazyKt.lazy(() -> getContext() != null ? getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null);
    public final Lazy<SharedPreferences.Editor> prefsEditor = LazyKt.lazy(() -> prefs.getValue() != null ? prefs.getValue().edit() : null);
    /** File of the "asked once" flags (the app's own name is not in the tree). */
    public static final String PREFS_NAME = "permissions";

    /**
     * Each permission has a single name, used for the grant check, the rationale test and the
     * stored flag key, and an array, passed to the launcher and the rationale dialog.
     */
    public final Lazy<String> cameraPermission =  LazyKt.lazy(() -> "android.permission.CAMERA");
    public final Lazy<String[]> cameraPermissions =  LazyKt.lazy(() -> new String[]{"android.permission.CAMERA"});

    public final Lazy<String> storagePermission=  LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
    public final Lazy<String[]> storagePermissions = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 34
            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}
            : new String[]{storagePermission.getValue()});

    public static final int DEFAULT_CODE = 0;
    public final ActivityResultLauncher<String[]> permissionsLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public final ActivityResultLauncher<Intent> appSettingsLauncher;

    public Function1<? super Boolean, Unit> callback;

    public BasePermissionFragment(){

        // registerForActivityResult has to be called while the fragment is being created, so all
        // three launchers are registered in the constructor rather than when a request is made.
        // The prompt's answer counts as granted when any asked permission was granted.
        permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            if (callback != null) callback.invoke(result.containsValue(true));
        });

        // settingsLauncher and appSettingsLauncher use the same contract but carry different tags,
        // so their results can be told apart.
        // Back from the settings page, the grant is checked again: camera for one, storage for the other.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (callback != null) callback.invoke(getContext() != null && ContextCompat.checkSelfPermission(getContext(), cameraPermission.getValue()) == 0);
        });

        appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (callback != null) callback.invoke(hasStoragePermission());
        });
    }

    /**
     * When the fragment has no context this returns without doing anything, and callback is never
     * invoked.
     */
    public final void requestCameraPermission(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
        Context context = this.getContext();
        if (context != null) {
            Context currentContext = this.getContext();
            // A checkPermission result of 0 is treated as granted.
            if (currentContext != null && ContextCompat.checkSelfPermission(currentContext, (String)this.cameraPermission.getValue()) == 0) {
                callback.invoke(true);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, (String)this.cameraPermission.getValue())) {
                this.showPermissionRationale((String[])this.cameraPermissions.getValue(), R.string.dialog_permission_camera_title, R.string.dialog_permission_camera_message);
            } else {
                SharedPreferences prefs = (SharedPreferences)this.prefs.getValue();
                // Only the first request goes to the system dialog; later ones lead to the settings dialog
                if (prefs != null && prefs.getBoolean((String)this.cameraPermission.getValue(), true)) {
                    // The flag is cleared and applied before launching, so the next request that
                    // gets past the rationale check goes to showSettingsDialog(0) instead of
                    // launching again.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor)this.prefsEditor.getValue();
                    if (editor != null) {
                        editor.putBoolean((String)this.cameraPermission.getValue(), false);
                    }

                    // The editor comes from the same lazy value, so apply commits the putBoolean
                    // above. SharedPreferences.apply writes to disk asynchronously.
                    editor = (SharedPreferences.Editor)this.prefsEditor.getValue();
                    if (editor != null) {
                        editor.apply();
                    }

                    String[] permissions = (String[])this.cameraPermissions.getValue();
                    this.permissionsLauncher.launch(permissions);
                } else {
                    this.showSettingsDialog(0);
                }
            }
        }

    }

    /**
     * Follows the same path as requestCameraPermission, except that the grant test is
     * hasStoragePermission, which accepts several media permissions. The rationale check and the
     * stored flag still use storagePermission alone.
     */
    public final void requestStoragePermission(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
        Context context = this.getContext();
        if (context != null) {
            if (this.hasStoragePermission()) {
                callback.invoke(true);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, (String)this.storagePermission.getValue())) {
                this.showPermissionRationale((String[])this.storagePermissions.getValue(), R.string.dialog_permission_storage_title, R.string.dialog_permission_storage_message);
            } else {
                SharedPreferences prefs = (SharedPreferences)this.prefs.getValue();
                if (prefs != null && prefs.getBoolean((String)this.storagePermission.getValue(), true)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor)this.prefsEditor.getValue();
                    if (editor != null) {
                        editor.putBoolean((String)this.storagePermission.getValue(), false);
                    }

                    editor = (SharedPreferences.Editor)this.prefsEditor.getValue();
                    if (editor != null) {
                        editor.apply();
                    }

                    String[] permissions = (String[])this.storagePermissions.getValue();
                    this.permissionsLauncher.launch(permissions);
                } else {
                    // Code 1 marks the storage case, and the camera path passes 0.
                    this.showSettingsDialog(1);
                }
            }
        }

    }

    /**
     * Returns true if any one permission is held, checking newest first: READ_MEDIA_IMAGES from
     * API 33, READ_MEDIA_VISUAL_USER_SELECTED from API 34, then READ_EXTERNAL_STORAGE on every
     * version. Example: on API 34 with only partial access, the first check fails and the second
     * returns true. Without a context it returns false.
     */
    public final boolean hasStoragePermission() {
        Context context = this.getContext();
        if  (context != null) {

            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0) {
                    return true;
                }
            }

            // Partial media access also counts as granted
            if (Build.VERSION.SDK_INT >= 34) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                    return true;
                }
            }

            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }

        }

        return false;
    }

    /**
     * Synchronized on the fragment. The positive button launches the prompt for the permission
     * array, and the negative button answers false to the callback. The icon is ic_storage for the
     * camera case as well.
     */
    public final synchronized void showPermissionRationale(String[] permission, int title, int message) {
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setIcon(R.drawable.ic_storage);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(R.string.dialog_permission_allow, (dialog, which) -> this.permissionsLauncher.launch(permission));
            dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                if (this.callback != null) this.callback.invoke(false);
            });
            dialogBuilder.create().show();
        }
    }

    /**
     * permissionCode picks the launcher the settings page answers to. Without a context no dialog
     * is shown.
     */
    public final void showSettingsDialog(int permissionCode){
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setIcon(R.drawable.ic_settings);
            dialogBuilder.setTitle(R.string.dialog_permission_setting_title);
            dialogBuilder.setMessage(R.string.dialog_permission_setting_message);
            dialogBuilder.setPositiveButton(R.string.dialog_permission_open_settings, (dialog, which) -> {
                // This app's details page; the camera (0) and storage (1) answers come back apart.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                (permissionCode == DEFAULT_CODE ? this.settingsLauncher : this.appSettingsLauncher).launch(intent);
            });
            dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            dialogBuilder.create().show();
        }
    }

}
