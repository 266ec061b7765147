/*
 * Holds the guidelines screen's root scroll view with its back and upload-photos buttons. The
 * fields are set once in the constructor, and getRoot returns that same scroll view as the
 * binding's root.
 */
package unnamed;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of res/layout/fragment_avatar_guidelines.xml, made by AvatarGuidelinesInflater. */
public final class AvatarGuidelinesBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton mbBackAvatarGuidelines;
    public final MaterialButton mbUploadPhotosAvatarGuidelines;

    public AvatarGuidelinesBinding(ScrollView rootView, MaterialButton mbBackAvatarGuidelines, MaterialButton mbUploadPhotosAvatarGuidelines) {
        this.rootView = rootView;
        this.mbBackAvatarGuidelines = mbBackAvatarGuidelines;
        this.mbUploadPhotosAvatarGuidelines = mbUploadPhotosAvatarGuidelines;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
