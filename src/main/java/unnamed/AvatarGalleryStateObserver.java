/*
 * Collects values from the avatar gallery screen's flows, with the variant fixed at construction.
 * Variant 0 renders each AvatarGalleryUiState into the fragment's view binding and list adapter.
 * Any other variant handles one-off AvatarGalleryEvent values by navigating, launching work,
 * opening an intent or returning a result. emit runs once per emitted value, never suspends on its
 * continuation, and returns UnitValue.INSTANCE once a value has been handled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavigation;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.ui.AvatarGalleryFragment;

public final class AvatarGalleryStateObserver implements Action {
    public final int variant;
    public final AvatarGalleryFragment fragment;

    public AvatarGalleryStateObserver(AvatarGalleryFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        int variant = this.variant;
        UnitValue result = UnitValue.INSTANCE;
        AvatarGalleryFragment fragment = this.fragment;
        // Every variant other than 0 falls to the event branch, so a new variant number needs its
        // own case here.
        switch(variant) {
            case 0:
                // The cast expects the variant 0 flow to emit only AvatarGalleryUiState; any other
                // value type throws ClassCastException.
                AvatarGalleryUiState state = (AvatarGalleryUiState) value;
                View loadingView = ((FragmentAvatarGalleryBinding) fragment.binding).loadingView;
                boolean loading = state.loading;
                List avatars = state.avatars;
                boolean showErrorState = state.showErrorState;
                boolean showEmptyState = state.showEmptyState;
                // The values 0 and 8 are View.VISIBLE and View.GONE. The content view hides only
                // for the empty state. The action button shows only when avatars is non-empty and
                // the screen is neither loading, failed nor empty, so three avatars with loading
                // true still hide it. The count text is formatted from photoCount(), and the
                // adapter receives the same avatar list.
                loadingView.setVisibility(loading ? 0 : 8);
                ((FragmentAvatarGalleryBinding) fragment.binding).countContainer.setVisibility(state.countVisible ? 0 : 8);
                ((LinearLayout) ((FragmentAvatarGalleryBinding) fragment.binding).emptyLayout.root).setVisibility(showEmptyState ? 0 : 8);
                ((LinearLayout) ((FragmentAvatarGalleryBinding) fragment.binding).errorLayout.root).setVisibility(showErrorState ? 0 : 8);
                ((FragmentAvatarGalleryBinding) fragment.binding).contentView.setVisibility(!showEmptyState ? 0 : 8);
                ((FragmentAvatarGalleryBinding) fragment.binding).actionButton.setVisibility(
                        !avatars.isEmpty() && !state.loading && !showErrorState && !showEmptyState ? 0 : 8);
                ((FragmentAvatarGalleryBinding) fragment.binding).countText.setText(
                        fragment.getString(R.string.avatar_photos_count, Integer.valueOf(state.photoCount())));
                ((AvatarGalleryAdapter) fragment.adapterLazy.getValue()).callback(avatars);
                return result;
            default:
                // Events are tested in order with instanceof; a value that matches none reaches
                // noWhenBranchMatched, and null is returned instead of the unit result.
                AvatarGalleryEvent event = (AvatarGalleryEvent) value;
                if (event instanceof CloseEvent) {
                    FragmentNavigation.popBack(fragment, R.id.avatarGalleryFragment);
                    return result;
                } else if (event instanceof OpenPremiumEvent) {
                    FragmentNavigation.navigateFrom(R.id.avatarGalleryFragment, R.id.action_global_weeklyPremiumFragment, fragment);
                    return result;
                } else if (event instanceof SingletonHolder) {
                    fragment.launch(new GalleryCallback(fragment, 4));
                    return result;
                } else if (event instanceof IntentEvent) {
                    Context context = fragment.getContext();
                    // getContext() is null while the fragment is detached, and in that case the
                    // intent target is dropped without notice.
                    if (context != null) {
                        IntentUtils.open(context, ((IntentEvent) event).target);
                    }

                    return result;
                } else if (event instanceof AvatarsSelectedEvent) {
                    ArrayList filePaths = ((AvatarsSelectedEvent) event).filePaths;
                    Bundle bundle = new Bundle();
                    // The paths are copied into a new ArrayList before going into the bundle, so
                    // later edits to the event's list do not reach the result.
                    bundle.putStringArrayList("avatarFilePaths", new ArrayList<>(filePaths));
                    // The result is delivered under avatarFilePathKey before the gallery is
                    // popped; a receiver has to listen on that key and read the avatarFilePaths
                    // list.
                    SharedUtils.deliverFragmentResult(bundle, fragment, "avatarFilePathKey");
                    FragmentNavigation.popBack(fragment, R.id.avatarGalleryFragment);
                    return result;
                } else {
                    CoroutineIntrinsics.noWhenBranchMatched();
                    return null;
                }
        }
    }
}
