/*
 * Gives callers typed, final references to the rows, switch, divider and version texts of
 * fragment_setting. Inflation ends in bind, which passes the root unchanged to the private
 * constructor, and there every child is found once by its snake_case id. The root is kept as a
 * plain View, so this binding accepts a layout whose top element is of any class.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_setting.xml (ids of unnamed/SettingsBinding), written by hand. */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * No cast is applied to the root, so getRoot returns View and the root's class can never raise
     * ClassCastException.
     */
    public final View rootView;
    /**
     * Most fields are typed TextView whatever their prefix. Each of those views need only be a
     * TextView or a subclass such as MaterialTextView, and a view of another class throws
     * ClassCastException in the constructor.
     */
    public final TextView ifvCardSettings;
    public final TextView mtvOurAppsSettings;
    public final TextView sivMusicIdentifierSettings;
    public final TextView sivTranslatorSettings;
    public final TextView sivMusicOfflineSettings;
    public final TextView sivObjectRemoverSettings;
    public final TextView mtvGeneralSettings;
    /**
     * Unlike the text rows, this view must be a MaterialSwitch or a subclass for its lookup to
     * succeed.
     */
    public final MaterialSwitch msUiModeSettings;
    public final TextView mtvAppLanguageSettings;
    public final TextView mtvSubscribedSettings;
    public final TextView mtvClearDataSettings;
    /**
     * Typed View, so the divider may be of any view class.
     */
    public final View dividerSettings;
    public final TextView mtvAboutSettings;
    public final TextView mtvRateSettings;
    public final TextView mtvShareSettings;
    public final TextView mtvFeedbackSettings;
    public final TextView mtvPolicySettings;
    public final TextView mtvVersionSettings;
    public final TextView mtvVersionNumberSettings;

    private FragmentSettingBinding(View root) {
        this.rootView = root;
        // Ids are written here in snake_case with a _Settings suffix, unlike the camelCase field
        // names, so a field's name does not give its id; an id missing from the tree leaves its
        // field null.
        this.ifvCardSettings = root.findViewById(R.id.ifv_card_Settings);
        this.mtvOurAppsSettings = root.findViewById(R.id.mtv_our_apps_Settings);
        this.sivMusicIdentifierSettings = root.findViewById(R.id.siv_music_identifier_Settings);
        this.sivTranslatorSettings = root.findViewById(R.id.siv_translator_Settings);
        this.sivMusicOfflineSettings = root.findViewById(R.id.siv_music_offline_Settings);
        this.sivObjectRemoverSettings = root.findViewById(R.id.siv_object_remover_Settings);
        this.mtvGeneralSettings = root.findViewById(R.id.mtv_general_Settings);
        this.msUiModeSettings = root.findViewById(R.id.ms_ui_mode_Settings);
        this.mtvAppLanguageSettings = root.findViewById(R.id.mtv_app_language_Settings);
        this.mtvSubscribedSettings = root.findViewById(R.id.mtv_subscribed_Settings);
        this.mtvClearDataSettings = root.findViewById(R.id.mtv_clear_data_Settings);
        this.dividerSettings = root.findViewById(R.id.divider_Settings);
        this.mtvAboutSettings = root.findViewById(R.id.mtv_about_Settings);
        this.mtvRateSettings = root.findViewById(R.id.mtv_rate_Settings);
        this.mtvShareSettings = root.findViewById(R.id.mtv_share_Settings);
        this.mtvFeedbackSettings = root.findViewById(R.id.mtv_feedback_Settings);
        this.mtvPolicySettings = root.findViewById(R.id.mtv_policy_Settings);
        this.mtvVersionSettings = root.findViewById(R.id.mtv_version_Settings);
        this.mtvVersionNumberSettings = root.findViewById(R.id.mtv_version_number_Settings);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingBinding bind(View root) {
        // No cast happens here, unlike the bind methods of the other bindings.
        return new FragmentSettingBinding(root);
    }
}
