/*
 * Kotlin callback bound to an avatar photo-picking fragment that either starts a photo permission
 * request or passes a chosen photo path to the fragment's view model, depending on the action
 * code.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.AvatarChoosePhotosFragment;

public final class PhotoPermissionCallback implements Function1<Object, Unit> {
    /**
     * 0 means the argument is a Boolean callback for a permission request; any other value means
     * it is a photo path.
     */
    public final int action;
    public final AvatarChoosePhotosFragment fragment;

    public PhotoPermissionCallback(AvatarChoosePhotosFragment avatarChoosePhotosFragment, int i) {
        this.action = i;
        this.fragment = avatarChoosePhotosFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AvatarChoosePhotosFragment owner = this.fragment;
        switch (this.action) {
            case 0:
                // The photo permission request with the caller's callback: BasePermission's
                // requestPermission holds this case's logic (granted at once, the prompt, or the app's
                // settings after a refusal).
                Function1<? super Boolean, Unit> callback = (Function1<? super Boolean, Unit>) obj;
                callback.getClass();
                owner.requestPermission(callback);
                return unit;
            default:
                String photoPath = (String) obj;
                // A null path throws NullPointerException here before reaching the view model,
                // which receives the path wrapped in a PhotoSelectedIntent.
                photoPath.getClass();
                owner.getViewModel().handleIntent(new PhotoSelectedIntent(photoPath));
                return unit;
        }
    }
}
