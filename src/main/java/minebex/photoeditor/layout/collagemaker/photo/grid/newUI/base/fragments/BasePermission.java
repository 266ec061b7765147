/*
 * Fragment base that prepares permission requests and reports whether images can be read. The
 * constructor registers activity-result launchers, each pairing a PermissionContract with a
 * PermissionResultHandler tagged by index, and sets up the LazyValue permission fields.
 * hasStoragePermission checks the newer media permissions by platform level and falls back to the
 * storage permission.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.base.fragments;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

import kotlin.a;

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.PermissionCallback;
import unnamed.PermissionContract;
import unnamed.PermissionResultHandler;
import unnamed.PermissionStateInitializer;
import unnamed.j3;
import unnamed.zh3;

public class BasePermission extends Fragment {
    public static final int DEFAULT_FLAGS = 0;

    public PermissionCallback callback;
    public final LazyValue mediaPermissionState;
    public final LazyValue storagePermissionState;
    public final LazyValue readImagesPermission;
    public final LazyValue visualMediaPermission;
    public final LazyValue legacyStoragePermission;
    public final j3 imagesPermissionLauncher;
    public final j3 mediaLocationLauncher;
    public final j3 storageLauncher;

    public BasePermission() {
        this.mediaPermissionState = a.a(new PermissionStateInitializer(this, 0));
        this.storagePermissionState = a.a(new PermissionStateInitializer(this, 1));
        this.readImagesPermission = a.a(new LazyFactory(15));
        this.visualMediaPermission = a.a(new LazyFactory(17));
        this.legacyStoragePermission = a.a(new LazyFactory(19));
        // Registration has to happen in the constructor because a Fragment accepts
        // registerForActivityResult only before it is created; a later call throws
        // IllegalStateException. The getClass calls fail fast with NullPointerException if a
        // launcher comes back null.
        j3 activityResultLauncher = registerForActivityResult(new PermissionContract(0), new PermissionResultHandler(this, 0));
        activityResultLauncher.getClass();
        this.imagesPermissionLauncher = activityResultLauncher;
        j3 activityResultLauncher2 = registerForActivityResult(new PermissionContract(1), new PermissionResultHandler(this, 1));
        activityResultLauncher2.getClass();
        this.mediaLocationLauncher = activityResultLauncher2;
        j3 activityResultLauncher3 = registerForActivityResult(new PermissionContract(2), new PermissionResultHandler(this, 2));
        activityResultLauncher3.getClass();
        // storageLauncher keeps the launcher for contract 2 that is paired with handler 3.
        j3 activityResultLauncher4 = registerForActivityResult(new PermissionContract(2), new PermissionResultHandler(this, 3));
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
            if (Build.VERSION.SDK_INT >= 33 && zh3.a(context, "android.permission.READ_MEDIA_IMAGES") == 0) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 34 && zh3.a(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                return true;
            }
            if (zh3.a(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                return true;
            }
        }
        return false;
    }
}
