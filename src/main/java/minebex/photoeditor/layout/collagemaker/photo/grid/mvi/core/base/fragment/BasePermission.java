/*
 * Fragment base that checks and requests read access to images. The three activity-result
 * launchers are registered in the constructor. requestPermission stores the caller's callback,
 * answers true at once if access is held, and otherwise opens the system prompt or the app's
 * settings page. When zh3.B returns false, a SharedPreferences flag under permissionKey allows the
 * prompt once before later requests go to settings.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

import kotlin.a;

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.PermissionContract;
import unnamed.PermissionResultCallback;
import unnamed.PrefsInitializer;
import unnamed.j3;
import unnamed.ko1;
import unnamed.zh3;

public class BasePermission extends Fragment {
    /**
     * Selector for openSettings: 0 picks settingsLauncher, and any other value picks
     * fallbackSettingsLauncher.
     */
    public static final int DEFAULT_REQUEST = 0;
    public final LazyValue preferences = a.a(new PrefsInitializer(this, 0));
    public final LazyValue preferencesEditor = a.a(new PrefsInitializer(this, 1));
    public final LazyValue permissionPlaceholder = a.a(new LazyFactory(16));
    public final LazyValue permissionSettingsPlaceholder = a.a(new LazyFactory(18));
    public final LazyValue permissionKey = a.a(new LazyFactory(20));
    public final LazyValue permissionsArray = a.a(new LazyFactory(21));
    public ko1 resultCallback;
    public final j3 permissionLauncher;
    public final j3 settingsLauncher;
    public final j3 fallbackSettingsLauncher;

    // Phương thức kiểm tra quyền truy cập
    public final boolean hasPermission() {
        // A detached fragment has no context, so the result is false.
        Context context = getContext();
        if (context != null) {
            // A name counts as granted when zh3.a returns 0 for it. The checks run newest first,
            // and READ_EXTERNAL_STORAGE is tried on every version.
            if (Build.VERSION.SDK_INT >= 33 && zh3.a(context, "android.permission.READ_MEDIA_IMAGES") == 0) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 34 && zh3.a(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return true;
            }
            // For older versions of Android
            if (zh3.a(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }
        }
        return false;
    }

    // Phương thức yêu cầu quyền truy cập
    public final void requestPermission(ko1 result) {
        // Replaces any earlier callback. It is stored even when the fragment is detached and
        // nothing else happens.
        this.resultCallback = result;
        Context context = getContext();
        if (context != null) {
            // Kiểm tra xem quyền đã được cấp hay chưa
            if (this.hasPermission()) {
                result.invoke(true);
                return;
            }
            // When zh3.B returns true for permissionKey, the prompt is launched every time without
            // touching the stored flag.
            if (zh3.B((Activity)context, (String) permissionKey.getValue())) {
                permissionLauncher.a((String[]) permissionsArray.getValue(), null);
            } else if ((SharedPreferences) preferences.getValue() != null
                    && ((SharedPreferences) preferences.getValue()).getBoolean((String) permissionKey.getValue(), true)) {
                if ((SharedPreferences.Editor) preferencesEditor.getValue() != null) {
                    ((SharedPreferences.Editor) preferencesEditor.getValue()).putBoolean((String) permissionKey.getValue(), false);
                }

                if ((SharedPreferences.Editor) preferencesEditor.getValue() != null) {
                    ((SharedPreferences.Editor) preferencesEditor.getValue()).apply();
                }

                permissionLauncher.a((String[]) permissionsArray.getValue(), null);
            } else {
                // 1 is not DEFAULT_REQUEST, so settings open through fallbackSettingsLauncher.
                this.openSettings(1);
            }
        }
    }

    // Phương thức mở cài đặt
    public final void openSettings(int launcher) {
        Context context = getContext();
        if (context != null) {
            // Tạo Intent để mở cài đặt ứng dụng
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package scheme plus this app's package name makes the intent open this app's own
            // details page.
            Uri data = Uri.fromParts("package", context.getPackageName(), null);
            data.getClass();
            intent.setData(data);
            if (launcher == DEFAULT_REQUEST) {
                settingsLauncher.a((Object) intent, null);
            } else {
                fallbackSettingsLauncher.a((Object) intent, null);
            }
        }
    }

    public BasePermission() {
        super();
        // Đăng ký các launcher cho các hành động xin quyền
        j3 result = this.registerForActivityResult(new PermissionContract(0), new PermissionResultCallback(this, 0));
        result.getClass();
        this.permissionLauncher = result;
        j3 result2 = this.registerForActivityResult(new PermissionContract(2), new PermissionResultCallback(this, 1));
        result2.getClass();
        this.settingsLauncher = result2;
        j3 result3 = this.registerForActivityResult(new PermissionContract(2), new PermissionResultCallback(this, 2));
        result3.getClass();
        this.fallbackSettingsLauncher = result3;
    }
}
