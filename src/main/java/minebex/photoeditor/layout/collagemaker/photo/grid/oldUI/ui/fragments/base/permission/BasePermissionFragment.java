/*
 * Decides whether camera or storage access is already held and, if not, how to ask for it. Each
 * request first stores the caller's Callback, overwriting any earlier one, and reports true at
 * once when access is held. Otherwise it shows a rationale dialog, launches the system prompt
 * through permissionsLauncher, or shows a settings dialog. A boolean per permission in
 * SharedPreferences, read with a default of true and cleared before the first launch, separates a
 * permission never asked for from one refused with no rationale. Results from the three launchers
 * come back through PermissionResultCallback instances tagged 0, 1 and 2.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.fragment.app.Fragment;

import kotlin.a;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

import unnamed.AlertParams;
import unnamed.Callback;
import unnamed.DialogBuilder;
import unnamed.DialogCancelListener;
import unnamed.LazyFactory;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.PermissionContract;
import unnamed.PermissionResultCallback;
import unnamed.PermissionUtils;
import unnamed.RationalePositiveListener;
import unnamed.ResultLauncher;
import unnamed.SettingsNegativeListener;
import unnamed.SettingsPositiveListener;

public class BasePermissionFragment extends Fragment {

    /**
     * Both preference values are built by LazyInitializer from this fragment, and every use below
     * null-checks them before reading or writing.
     */
    public final LazyValue prefs = a.a(new LazyInitializer(this,0));
    public final LazyValue prefsEditor = a.a(new LazyInitializer(this,1));

    /**
     * Each permission has a single name, used for the grant check, the rationale test and the
     * stored flag key, and an array, passed to the launcher and the rationale dialog.
     */
    public final LazyValue cameraPermission =  a.a(new LazyFactory(24));
    public final LazyValue cameraPermissions =  a.a(new LazyFactory(25));

    public final LazyValue storagePermission=  a.a(new LazyFactory(26));
    public final LazyValue storagePermissions = a.a(new LazyFactory(27));

    public static final int DEFAULT_CODE = 0;
    public final ResultLauncher permissionsLauncher;
    public final ResultLauncher settingsLauncher;
    public final ResultLauncher appSettingsLauncher;

    public Callback callback;

    public BasePermissionFragment(){

        // registerForActivityResult has to be called while the fragment is being created, so all
        // three launchers are registered in the constructor rather than when a request is made.
        permissionsLauncher = registerForActivityResult(new PermissionContract(0), new PermissionResultCallback(this,DEFAULT_CODE));

        // settingsLauncher and appSettingsLauncher use the same contract but carry different tags,
        // so their results can be told apart.
        settingsLauncher = registerForActivityResult(new PermissionContract(2), new PermissionResultCallback(this,1));

        appSettingsLauncher = registerForActivityResult(new PermissionContract(2), new PermissionResultCallback(this,2));
    }

    /**
     * When the fragment has no context this returns without doing anything, and callback is never
     * invoked.
     */
    public final void requestCameraPermission(Callback callback) {
        this.callback = callback;
        Context context = this.getContext();
        if (context != null) {
            Context currentContext = this.getContext();
            // A checkPermission result of 0 is treated as granted.
            if (currentContext != null && PermissionUtils.checkPermission(currentContext, (String)this.cameraPermission.getValue()) == 0) {
                callback.invoke(true);
            } else if (PermissionUtils.shouldShowRationale((Activity)context, (String)this.cameraPermission.getValue())) {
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
                    this.permissionsLauncher.launch(permissions, null);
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
    public final void requestStoragePermission(Callback callback) {
        this.callback = callback;
        Context context = this.getContext();
        if (context != null) {
            if (this.hasStoragePermission()) {
                callback.invoke(true);
            } else if (PermissionUtils.shouldShowRationale((Activity)context, (String)this.storagePermission.getValue())) {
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
                    this.permissionsLauncher.launch(permissions, null);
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
                if (PermissionUtils.checkPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0) {
                    return true;
                }
            }

            // Partial media access also counts as granted
            if (Build.VERSION.SDK_INT >= 34) {
                if (PermissionUtils.checkPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                    return true;
                }
            }

            if (PermissionUtils.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }

        }

        return false;
    }

    /**
     * Synchronized on the fragment. The positive button hands the permission array to
     * RationalePositiveListener, and the negative button uses DialogCancelListener. The icon is
     * ic_storage for the camera case as well.
     */
    public final synchronized void showPermissionRationale(String[] permission, int title, int message) {
        Context context = this.getContext();
        if (context != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(context);
            AlertParams alerParams = (AlertParams) dialogBuilder.params;
            alerParams.iconId = R.drawable.ic_storage;
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton(new RationalePositiveListener(this,permission));
            dialogBuilder.setNegativeButton(new DialogCancelListener(this));
            dialogBuilder.create().show();
        }
    }

    /**
     * permissionCode is passed unchanged to SettingsPositiveListener. Without a context no dialog
     * is shown.
     */
    public final void showSettingsDialog(int permissionCode){
        Context context = this.getContext();
        if (context != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(context);
            AlertParams alerParams = (AlertParams) dialogBuilder.params;
            alerParams.iconId = R.drawable.ic_settings;
            dialogBuilder.setTitle(R.string.dialog_permission_setting_title);
            dialogBuilder.setMessage(R.string.dialog_permission_setting_message);
            dialogBuilder.setPositiveButton(new SettingsPositiveListener(this,permissionCode));
            dialogBuilder.setNegativeButton(new SettingsNegativeListener());
            dialogBuilder.create().show();
        }
    }

}
