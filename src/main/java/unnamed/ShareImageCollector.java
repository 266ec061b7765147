/*
 * Collects flow emissions for the share image screen, with mode choosing between screen state and
 * one-off events. State updates toggle the loading indicator and load the preview image when a
 * path is present. Events request an in-app review on a counting schedule, close the screen, open
 * templates with or without clearing, open explore, or share the image to a chosen platform.
 * Handled emissions return t24.a, and an unrecognized event returns null after calling
 * unreachable.
 */
package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.utils.SharePlatform;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.ui.ShareImageFragment;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;

public final class ShareImageCollector implements Action {
    // 0 collects the screen state, anything else collects one-off events.
    public final int mode;
    public final ShareImageFragment fragment;

    public ShareImageCollector(ShareImageFragment shareImageFragment, int mode) {
        this.mode = mode;
        this.fragment = shareImageFragment;
    }

    @Override
    public final Object emit(Object obj, uj0 continuation) {
        t24 unit = t24.a;
        ShareImageFragment shareImageFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ShareImageState state = (ShareImageState) obj;
                BindingHolder2 binding = shareImageFragment.binding;
                // Calling getClass on the binding throws NullPointerException if the view has no
                // binding yet.
                binding.getClass();
                ((FragmentShareImageBinding) binding).loadingView.setVisibility(state.isLoading ? 0 : 8);
                String str = state.imagePath;
                // With no image path, the preview keeps whatever it showed before.
                if (str != null) {
                    BindingHolder2 binding2 = shareImageFragment.binding;
                    binding2.getClass();
                    ScopeUtils.load(((FragmentShareImageBinding) binding2).previewImage, str, null, 6);
                }
                break;
            default:
                ShareImageEvent event = (ShareImageEvent) obj;
                if (ObjectsEquality.areEqual(event, ShareImageEvents.REQUEST_REVIEW)) {
                    PreferencesStore preferences = shareImageFragment.getSharedViewModel().getPreferences();
                    // The counter cycles through 0, 1, 2 and 3, so the review flow starts on every
                    // fourth request: at 0 it becomes 1 and launches, while at 3 it becomes 4 and
                    // is reset to 0.
                    if (preferences.getShareCount() != 0) {
                        preferences.setShareCount(preferences.getShareCount() + 1);
                        if (preferences.getShareCount() > 3) {
                            preferences.setShareCount(0);
                        }
                    } else {
                        preferences.setShareCount(preferences.getShareCount() + 1);
                        ((com.google.android.play.core.review.b) shareImageFragment.reviewManagerLazy.getValue()).b().b(new ReviewFlowCallback(19, shareImageFragment));
                    }
                } else if (ObjectsEquality.areEqual(event, ShareImageEvents.CLOSE)) {
                    FragmentUtils.popBackStack(shareImageFragment, R.id.shareImageFragment);
                } else if (ObjectsEquality.areEqual(event, ShareImageEvents.GO_TEMPLATES)) {
                    // Both template events run the same runnable; the final flag is false here and
                    // true for GO_TEMPLATES_CLEARED.
                    FragmentUtils.runAction(shareImageFragment, new CollageLayoutRunnable(shareImageFragment, R.id.shareImageFragment, R.id.templatesFragment, false));
                } else if (ObjectsEquality.areEqual(event, ShareImageEvents.GO_TEMPLATES_CLEARED)) {
                    FragmentUtils.runAction(shareImageFragment, new CollageLayoutRunnable(shareImageFragment, R.id.shareImageFragment, R.id.templatesFragment, true));
                } else if (event instanceof ExploreImageEvent) {
                    String str2 = ((ExploreImageEvent) event).imagePath;
                    // Navigates to the explore screen, carrying the event's image path.
                    FragmentUtils.navigate(shareImageFragment, R.id.shareImageFragment, new ExploreImageAction(str2));
                } else if (event instanceof ShareToFacebook) {
                    ShareHelper.share(shareImageFragment.getActivity(), ((ShareToFacebook) event).imagePath, SharePlatform.Facebook);
                } else if (event instanceof ShareToWhatsApp) {
                    ShareHelper.share(shareImageFragment.getActivity(), ((ShareToWhatsApp) event).imagePath, SharePlatform.WhatsApp);
                } else if (event instanceof ShareToInstagram) {
                    ShareHelper.share(shareImageFragment.getActivity(), ((ShareToInstagram) event).imagePath, SharePlatform.Instagram);
                } else if (event instanceof ShareToGmail) {
                    ShareHelper.share(shareImageFragment.getActivity(), ((ShareToGmail) event).imagePath, SharePlatform.Gmail);
                } else if (!(event instanceof ShareToOther)) {
                    // Any other event type is treated as unreachable, and the method returns null
                    // instead of t24.a.
                    CoroutineIntrinsics.unreachable();
                    return null;
                } else {
                    ShareHelper.share(shareImageFragment.getActivity(), ((ShareToOther) event).imagePath, SharePlatform.Other);
                }
                break;
        }
        return unit;
    }
}
