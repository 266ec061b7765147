/*
 * Fragment base that prepares permission requests and reports whether images can be read. The
 * constructor registers activity-result launchers, each reporting to callback whether images can
 * be read, and sets up the lazy permission fields.
 * hasStoragePermission checks the newer media permissions by platform level and falls back to the
 * storage permission.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BasePermission extends Fragment {
    public static final int DEFAULT_FLAGS = 0;

    /** File of the "asked once" flags (the app's own name is not in the tree). */
    public static final String PREFS_NAME = "permissions";

    public Function1<? super Boolean, Unit> callback;
    public final Lazy<SharedPreferences> mediaPermissionState;
    public final Lazy<SharedPreferences.Editor> storagePermissionState;
    public final Lazy<String> readImagesPermission;
    public final Lazy<String> visualMediaPermission;
    public final Lazy<String> legacyStoragePermission;
    public final ActivityResultLauncher<String[]> imagesPermissionLauncher;
    public final ActivityResultLauncher<String> mediaLocationLauncher;
    public final ActivityResultLauncher<Intent> storageLauncher;

    public BasePermission() {
        this.mediaPermissionState = LazyKt.lazy(() -> getContext() != null ? getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) : null);
        this.storagePermissionState = LazyKt.lazy(() -> mediaPermissionState.getValue() != null ? mediaPermissionState.getValue().edit() : null);
        this.readImagesPermission = LazyKt.lazy(() -> "android.permission.READ_MEDIA_IMAGES");
        this.visualMediaPermission = LazyKt.lazy(() -> "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        this.legacyStoragePermission = LazyKt.lazy(() -> "android.permission.READ_EXTERNAL_STORAGE");
        // Registration has to happen in the constructor because a Fragment accepts
        // registerForActivityResult only before it is created; a later call throws
        // IllegalStateException. The getClass calls fail fast with NullPointerException if a
        // launcher comes back null.
        // Each handler reports to callback whether images can be read now.
        ActivityResultLauncher<String[]> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), r -> reportResult());
        activityResultLauncher.getClass();
        this.imagesPermissionLauncher = activityResultLauncher;
        ActivityResultLauncher<String> activityResultLauncher2 = registerForActivityResult(new ActivityResultContracts.RequestPermission(), r -> reportResult());
        activityResultLauncher2.getClass();
        this.mediaLocationLauncher = activityResultLauncher2;
        ActivityResultLauncher<Intent> activityResultLauncher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> reportResult());
        activityResultLauncher3.getClass();
        // storageLauncher keeps the second launcher for the settings-page contract.
        ActivityResultLauncher<Intent> activityResultLauncher4 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> reportResult());
        activityResultLauncher4.getClass();
        this.storageLauncher = activityResultLauncher4;
    }

    public final boolean hasStoragePermission() {
        // A fragment with no context, such as one that is detached, always gets false.
        Context context = getContext();
        if (context != null) {
            // Each check passes on a result of 0. READ_MEDIA_IMAGES counts from API 33,
            // READ_MEDIA_VISUAL_USER_SELECTED adds partial access from API 34, and
            // READ_EXTERNAL_STORAGE is checked at every level, so an API 30 device can pass only
            // through that last check.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return true;
            }
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }
        }
        return false;
    }

    private void reportResult() {
        if (callback != null) {
            callback.invoke(hasStoragePermission());
        }
    }
}
