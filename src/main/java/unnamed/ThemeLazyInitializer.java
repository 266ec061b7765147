package unnamed;

import android.app.UiModeManager;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder;

/**
 * The two lazy values of SettingsHolder: mode 0 is the system UiModeManager of its context, any
 * other mode the app's PreferencesStore from Koin.
 */
public final class ThemeLazyInitializer implements Function0 {
    public final SettingsHolder owner;
    public final int mode;

    public ThemeLazyInitializer(SettingsHolder owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        if (mode == 0) {
            return (UiModeManager) owner.context.getSystemService(Context.UI_MODE_SERVICE);
        }
        return KoinJavaComponent.get(PreferencesStore.class);
    }
}
