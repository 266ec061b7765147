package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Data binding of res/layout/stub_settings.xml (the settings tab's content); the mapper builds it.
 */
public final class SettingsBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding indexes 1–19. It is filled once when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ifv_card_Settings, 1);
        viewIds.put(R.id.mtv_our_apps_Settings, 2);
        viewIds.put(R.id.siv_music_identifier_Settings, 3);
        viewIds.put(R.id.siv_translator_Settings, 4);
        viewIds.put(R.id.siv_music_offline_Settings, 5);
        viewIds.put(R.id.siv_object_remover_Settings, 6);
        viewIds.put(R.id.mtv_general_Settings, 7);
        viewIds.put(R.id.ms_ui_mode_Settings, 8);
        viewIds.put(R.id.mtv_app_language_Settings, 9);
        viewIds.put(R.id.mtv_subscribed_Settings, 10);
        viewIds.put(R.id.mtv_clear_data_Settings, 11);
        viewIds.put(R.id.divider_Settings, 12);
        viewIds.put(R.id.mtv_about_Settings, 13);
        viewIds.put(R.id.mtv_rate_Settings, 14);
        viewIds.put(R.id.mtv_share_Settings, 15);
        viewIds.put(R.id.mtv_feedback_Settings, 16);
        viewIds.put(R.id.mtv_policy_Settings, 17);
        viewIds.put(R.id.mtv_version_Settings, 18);
        viewIds.put(R.id.mtv_version_number_Settings, 19);
    }

    /**
     * Bitmask of pending changes, where zero means none. Read and written only while holding this
     * object's lock.
     */
    public long pendingFlags;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    /**
     * The constructor sets no pending bits, so a new binding reports nothing pending.
     */
    public SettingsBinding(View view, int flags, Object layout) {
        super(layout, view, flags);
        setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
