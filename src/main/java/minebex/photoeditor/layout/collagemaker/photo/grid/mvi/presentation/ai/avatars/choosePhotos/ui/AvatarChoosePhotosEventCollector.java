package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui;

import androidx.lifecycle.b;

import java.util.Arrays;
import java.util.Locale;

import kotlinx.coroutines.f;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.NavigationExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.bottomSheet.AvatarCreditsBottomSheet;

import unnamed.Action;
import unnamed.CameraOpenEffect;
import unnamed.CoroutineIntrinsics;
import unnamed.CoroutineLauncher;
import unnamed.Continuation;
import unnamed.Effect;
import unnamed.ErrorEffect;
import unnamed.GenerationFailedEffect;
import unnamed.LifecycleOwner;
import unnamed.NavActionAvatarChoosePhotos;
import unnamed.OpenCameraEffectValue;
import unnamed.OpenGalleryEffectValue;
import unnamed.ParametersBase;
import unnamed.PermissionCallbackHolder;
import unnamed.PhotoPermissionCallback;
import unnamed.PhotosGeneratedEffect;
import unnamed.SheetCallback;
import unnamed.TaggedLambda;
import unnamed.Unit;

/**
 * Turns each effect from the view model into one UI action on the fragment. Handled effects return
 * Unit.
 */
public final class AvatarChoosePhotosEventCollector implements Action {
    public final AvatarChoosePhotosFragment fragment;

    public AvatarChoosePhotosEventCollector(AvatarChoosePhotosFragment avatarChoosePhotosFragment) {
        this.fragment = avatarChoosePhotosFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Effect effect = (Effect) obj;
        boolean isOpenCamera = effect instanceof OpenCameraEffectValue;
        AvatarChoosePhotosFragment fragment = this.fragment;
        if (isOpenCamera) {
            NavigationExtensions.navigateUp(fragment, R.id.avatarChoosePhotosFragment);
        } else if (effect instanceof OpenGalleryEffectValue) {
            NavigationExtensions.navigate(R.id.avatarChoosePhotosFragment, R.id.action_avatarChoosePhotosFragment_to_avatarGalleryFragment, fragment);
        } else if (effect instanceof CameraOpenEffect) {
            PermissionCallbackHolder permissionCallbackHolder = fragment.permissionHolder;
            ((PhotoPermissionCallback) permissionCallbackHolder.value).invoke(new TaggedLambda(1, permissionCallbackHolder));
        } else if (effect instanceof PhotosGeneratedEffect) {
            PhotosGeneratedEffect photosGeneratedEffect = (PhotosGeneratedEffect) effect;
            AvatarItem selectedItem = photosGeneratedEffect.avatarItem;
            // NavActionAvatarChoosePhotos takes a String[] here. toArray(new String[0]) allocates
            // one sized to the path list.
            String[] array = (String[]) photosGeneratedEffect.photoPaths.toArray(new String[0]);
            NavigationExtensions.navigateWithDirections(fragment, R.id.avatarChoosePhotosFragment, new NavActionAvatarChoosePhotos(selectedItem, array));
        } else if (effect instanceof ErrorEffect) {
            CoroutineLauncher.showToast(fragment.getContext(), R.string.something_went_wrong_try_again_later);
        } else if (effect instanceof GenerationFailedEffect) {
            long remainingMillis = ((GenerationFailedEffect) effect).durationMillis;
            // creditsJob is replaced at the end of this branch, so any earlier job is passed
            // through a(null) first.
            f previousJob = fragment.creditsJob;
            if (previousJob != null) {
                previousJob.a(null);
            }
            AvatarCreditsBottomSheet avatarCreditsBottomSheet = new AvatarCreditsBottomSheet();
            avatarCreditsBottomSheet.onPrimaryClick = new SheetCallback(fragment, 0);
            avatarCreditsBottomSheet.onSecondaryClick = new SheetCallback(fragment, 2);
            // A negative duration is clamped to zero, so the sheet shows 00:00:00 rather than
            // negative fields.
            long clampedMillis = remainingMillis >= 0 ? remainingMillis : 0L;
            long millisPerSecond = 1000;
            long totalSeconds = clampedMillis / millisPerSecond;
            // For example, 3,725,000 ms gives 3725 s, shown as 01:02:05. Hours are not capped:
            // 90,000 s shows as 25:00:00. Locale.ENGLISH keeps the digits ASCII on every device
            // locale.
            String timeString = String.format(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(totalSeconds / 3600), Long.valueOf((totalSeconds % 3600) / 60), Long.valueOf(totalSeconds % 60)}, 3));
            avatarCreditsBottomSheet.setRemainingTime(timeString);
            ParametersBase.showDialog(fragment, avatarCreditsBottomSheet, "AvatarCreditsBottomSheet");
            // The end time uses the unclamped duration, so a negative duration gives an end time
            // already in the past.
            long endTimeMillis = System.currentTimeMillis() + remainingMillis;
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // The countdown job is launched from the fragment's view lifecycle owner, not from the
            // fragment itself.
            fragment.creditsJob = CoroutineLauncher.launch(b.a(viewLifecycleOwner), null, null, new AvatarChoosePhotosFragment$showCreditsBottomSheet$1(endTimeMillis, avatarCreditsBottomSheet, null), 3);
        } else {
            // An effect type not listed above returns null instead of Unit.
            CoroutineIntrinsics.unexpectedBranch();
            return null;
        }
        return Unit.INSTANCE;
    }
}
