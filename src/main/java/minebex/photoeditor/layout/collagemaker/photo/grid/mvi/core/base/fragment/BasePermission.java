/*
 * Fragment base that checks and requests read access to images. The three activity-result
 * launchers are registered in the constructor. requestPermission stores the caller's callback,
 * answers true at once if access is held, and otherwise opens the system prompt or the app's
 * settings page. When no rationale is due, a SharedPreferences flag under permissionKey allows the
 * prompt once before later requests go to settings.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BasePermission extends Fragment {
    /**
     * Selector for openSettings: 0 picks settingsLauncher, and any other value picks
     * fallbackSettingsLauncher.
     */
    public static final int DEFAULT_REQUEST = 0;
    public final Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> getContext() != null ? getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null);
    public final Lazy<SharedPreferences.Editor> preferencesEditor = LazyKt.lazy(() -> preferences.getValue() != null ? preferences.getValue().edit() : null);
    public final Lazy<String> permissionPlaceholder = LazyKt.lazy(() -> "android.permission.READ_MEDIA_IMAGES");
    public final Lazy<String> permissionSettingsPlaceholder = LazyKt.lazy(() -> "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    public final Lazy<String> permissionKey = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
    public final Lazy<String[]> permissionsArray = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 34
            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}
            : new String[]{(String) permissionKey.getValue()});
    /** File of the "asked once" flags (the app's own name is not in the tree). */
    public static final String PREFS_NAME = "permissions";
    public Function1<? super Boolean, Unit> resultCallback;
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    public final ActivityResultLauncher<Intent> fallbackSettingsLauncher;

    // Phương thức kiểm tra quyền truy cập
    public final boolean hasPermission() {
        // A detached fragment has no context, so the result is false.
        Context context = getContext();
        if (context != null) {
            // A name counts as granted when checkSelfPermission returns 0 for it. The checks run newest first,
            // and READ_EXTERNAL_STORAGE is tried on every version.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return true;
            }
            // For older versions of Android
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }
        }
        return false;
    }

    // Phương thức yêu cầu quyền truy cập
    public final void requestPermission(Function1<? super Boolean, Unit> result) {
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
            // When the rationale check returns true for permissionKey, the prompt is launched every time without
            // touching the stored flag.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, (String) permissionKey.getValue())) {
                permissionLauncher.launch((String[]) permissionsArray.getValue());
            } else if ((SharedPreferences) preferences.getValue() != null
                    && ((SharedPreferences) preferences.getValue()).getBoolean((String) permissionKey.getValue(), true)) {
                if ((SharedPreferences.Editor) preferencesEditor.getValue() != null) {
                    ((SharedPreferences.Editor) preferencesEditor.getValue()).putBoolean((String) permissionKey.getValue(), false);
                }

                if ((SharedPreferences.Editor) preferencesEditor.getValue() != null) {
                    ((SharedPreferences.Editor) preferencesEditor.getValue()).apply();
                }

                permissionLauncher.launch((String[]) permissionsArray.getValue());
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
                settingsLauncher.launch(intent);
            } else {
                fallbackSettingsLauncher.launch(intent);
            }
        }
    }

    public BasePermission() {
        super();
        // Đăng ký các launcher cho các hành động xin quyền
        // Every result, from the prompt or from the settings page, reports whether access is held now.
        ActivityResultLauncher<String[]> result = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> reportResult());
        result.getClass();
        this.permissionLauncher = result;
        ActivityResultLauncher<Intent> result2 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> reportResult());
        result2.getClass();
        this.settingsLauncher = result2;
        ActivityResultLauncher<Intent> result3 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> reportResult());
        result3.getClass();
        this.fallbackSettingsLauncher = result3;
    }

    private void reportResult() {
        if (resultCallback != null) {
            resultCallback.invoke(hasPermission());
        }
    }
}
