/*
 * Turns each one-off effect from the photo-choosing screen into a fragment action: navigation, a
 * camera permission request, a toast, or the credits bottom sheet with its countdown. emit
 * receives the effects one at a time and acts on the fragment passed in, reading and replacing
 * fragment state such as creditsJob. Every effect must be one of the six handled types; any other
 * type throws.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.NavigationExtensions;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.ui.bottomSheet.AvatarCreditsBottomSheet;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

import unnamed.CameraOpenEffect;
import unnamed.Effect;
import unnamed.ErrorEffect;
import unnamed.GenerationFailedEffect;
import unnamed.NavActionAvatarChoosePhotos;
import unnamed.OpenCameraEffectValue;
import unnamed.OpenGalleryEffectValue;
import unnamed.PhotoPermissionCallback;
import unnamed.PhotosGeneratedEffect;
import unnamed.SheetCallback;

public final class AvatarChoosePhotosEventCollector implements FlowCollector<Object> {
    public final AvatarChoosePhotosFragment fragment;

    public AvatarChoosePhotosEventCollector(AvatarChoosePhotosFragment avatarChoosePhotosFragment) {
        this.fragment = avatarChoosePhotosFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        // The cast fails with ClassCastException for any value that is not an Effect.
        Effect effect = (Effect) obj;
        boolean isOpenCamera = effect instanceof OpenCameraEffectValue;
        AvatarChoosePhotosFragment fragment = this.fragment;
        if (isOpenCamera) {
            // This effect leaves the screen by navigating up from avatarChoosePhotosFragment
            // rather than opening a new destination.
            NavigationExtensions.navigateUp(fragment, R.id.avatarChoosePhotosFragment);
        } else if (effect instanceof OpenGalleryEffectValue) {
            // Moves to the gallery screen through its action id, starting from this fragment's
            // destination.
            NavigationExtensions.navigate(R.id.avatarChoosePhotosFragment, R.id.action_avatarChoosePhotosFragment_to_avatarGalleryFragment, fragment);
        } else if (effect instanceof CameraOpenEffect) {
            // permissionHolder is lazy, so the permission callback is created on the first camera
            // request and reused after that.
            kotlin.Lazy<PhotoPermissionCallback> permissionCallbackHolder = fragment.permissionHolder;
            // With the photo permission held, the camera takes a picture for the next free slot.
            permissionCallbackHolder.getValue().invoke((Function1<Boolean, Unit>) granted -> {
                fragment.onCameraPermission(granted);
                return Unit.INSTANCE;
            });
        } else if (effect instanceof PhotosGeneratedEffect) {
            PhotosGeneratedEffect photosGeneratedEffect = (PhotosGeneratedEffect) effect;
            AvatarItem selectedItem = photosGeneratedEffect.avatarItem;
            // The list of photo paths becomes a String array for the navigation action, passed
            // along with the chosen avatar item.
            String[] array = (String[]) photosGeneratedEffect.photoPaths.toArray(new String[0]);
            NavigationExtensions.navigateWithDirections(fragment, R.id.avatarChoosePhotosFragment, new NavActionAvatarChoosePhotos(selectedItem, array));
        } else if (effect instanceof ErrorEffect) {
            // This branch reads nothing from the effect, so every error shows the same generic
            // message.
            FragmentUtils.showToast(fragment, R.string.something_went_wrong_try_again_later);
        } else if (effect instanceof GenerationFailedEffect) {
            long remainingMillis = ((GenerationFailedEffect) effect).durationMillis;
            // creditsJob is replaced at the end of this branch, so any earlier countdown is
            // cancelled first.
            Job previousJob = fragment.creditsJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            AvatarCreditsBottomSheet avatarCreditsBottomSheet = new AvatarCreditsBottomSheet();
            avatarCreditsBottomSheet.onPrimaryClick = new SheetCallback(fragment, 0);
            avatarCreditsBottomSheet.onSecondaryClick = new SheetCallback(fragment, 2);
            // A negative remaining time is shown as 00:00:00 rather than as negative hour, minute
            // and second fields.
            long clampedMillis = remainingMillis >= 0 ? remainingMillis : 0L;
            long millisPerSecond = 1000;
            long totalSeconds = clampedMillis / millisPerSecond;
            // Splits the seconds into hours, minutes and seconds: for example, 3725000 ms gives
            // 3725 s, shown as 01:02:05. Locale.ENGLISH keeps the digits ASCII whatever the device
            // locale.
            String timeString = String.format(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(totalSeconds / 3600), Long.valueOf((totalSeconds % 3600) / 60), Long.valueOf(totalSeconds % 60)}, 3));
            avatarCreditsBottomSheet.setTimeLeft(timeString);
            avatarCreditsBottomSheet.show(fragment.getChildFragmentManager(), "AvatarCreditsBottomSheet");
            // The end time uses the unclamped duration, so it falls in the past when the effect
            // carries a negative value.
            long endTimeMillis = System.currentTimeMillis() + remainingMillis;
            // The returned job is stored so that the next failure effect can cancel it before
            // showing a new sheet.
            fragment.creditsJob = fragment.showCreditsBottomSheet(endTimeMillis, avatarCreditsBottomSheet);
        } else {
            // An effect type not listed above is a fault.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
