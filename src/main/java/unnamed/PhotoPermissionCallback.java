package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.AvatarChoosePhotosFragment;

/**
 * Action 0 requests the photo permission and reports to the given callback. Any other action
 * forwards a chosen photo path to the view model.
 */
public final class PhotoPermissionCallback implements ValueTransformer {
    public final int action;
    public final AvatarChoosePhotosFragment fragment;

    public PhotoPermissionCallback(AvatarChoosePhotosFragment avatarChoosePhotosFragment, int i) {
        this.action = i;
        this.fragment = avatarChoosePhotosFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        AvatarChoosePhotosFragment owner = this.fragment;
        switch (this.action) {
            case 0:
                LazyValue editorLazy = owner.prefsEditor;
                LazyValue permissionsLazy = owner.permissions;
                LazyValue permissionLazy = owner.permission;
                ValueTransformer callback = (ValueTransformer) obj;
                // getClass() is a null check; a null callback throws here.
                callback.getClass();
                PermissionLauncher launcher = owner.permissionLauncher;
                // Kept on the fragment before any launch or denial handling.
                owner.permissionCallback = callback;
                Context context = owner.getContext();
                // With no context nothing happens, and the callback is never invoked.
                if (context != null) {
                    Context currentContext = owner.getContext();
                    // A 0 result invokes the callback with true at once, without launching.
                    if (currentContext != null && PermissionUtils.checkPermission(currentContext, (String) permissionLazy.getValue()) == 0) {
                        callback.invoke(Boolean.TRUE);
                    } else if (PermissionUtils.shouldShowRationale((Activity) context, (String) permissionLazy.getValue())) {
                        launcher.launch((String[]) permissionsLazy.getValue(), null);
                    } else {
                        SharedPreferences sharedPreferences = (SharedPreferences) owner.prefs.getValue();
                        // The first refusal still asks again; later ones go to the denied handler.
                        if (sharedPreferences != null && sharedPreferences.getBoolean((String) permissionLazy.getValue(), true)) {
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) editorLazy.getValue();
                            if (editor != null) {
                                // The flag is keyed by the permission name and defaults to true.
                                // Clearing it before launching sends the next refusal to
                                // handlePermissionDenied.
                                editor.putBoolean((String) permissionLazy.getValue(), false);
                            }
                            SharedPreferences.Editor value = (SharedPreferences.Editor) editorLazy.getValue();
                            if (value != null) {
                                // apply() writes asynchronously; the launch does not wait for it.
                                value.apply();
                            }
                            launcher.launch((String[]) permissionsLazy.getValue(), null);
                        } else {
                            owner.handlePermissionDenied(0);
                        }
                    }
                }
                return unit;
            default:
                String photoPath = (String) obj;
                // getClass() is a null check; a null path throws before reaching the view model.
                photoPath.getClass();
                owner.getViewModel().handleIntent(new PhotoSelectedIntent(photoPath));
                return unit;
        }
    }
}
