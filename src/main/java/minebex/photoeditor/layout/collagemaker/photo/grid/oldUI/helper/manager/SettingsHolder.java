/*
 * Switches the app between night and day appearance from a boolean. On API 31 and newer it goes
 * through the system UiModeManager, taken from uiModeManagerLazy on first use; on older versions
 * it sets the AppCompatDelegate default instead. Each call that gets past the manufacturer check
 * also launches a coroutine on the IO dispatcher that stores the flag as "darkMode" in the
 * preferences (ApplyThemeAction), which preferencesStore takes from Koin on first use.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.PreferencesStore;
import unnamed.ThemeLazyInitializer;

public final class SettingsHolder {
    public final Context context;
    public final Lazy uiModeManagerLazy = LazyKt.lazy(new ThemeLazyInitializer(this, 0));
    public final Lazy<PreferencesStore> preferencesStore = LazyKt.lazy(new ThemeLazyInitializer(this, 1));
    public boolean nightMode;

    public SettingsHolder(Context context) {
        this.context = context;
    }

    public final void applyTheme(final boolean nightMode) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Google devices on Android 12 and newer are left unchanged
        if (sdkInt >= 31 && StringsKt.equals(Build.MANUFACTURER, "Google", true)) {
            return;
        }
        CoroutineDispatcher executor = Dispatchers.getDefault();

        // The coroutine runs on its own and is not awaited, so the mode switch below happens
        // without waiting for it to finish.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ApplyThemeAction(this, nightMode).invoke(continuation));
        if (sdkInt >= 31) {
            Lazy lazyManager = this.uiModeManagerLazy;
            if (nightMode) {
                ((UiModeManager) lazyManager.getValue()).setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
            } else if (!nightMode) {
                ((UiModeManager) lazyManager.getValue()).setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (nightMode) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if (!nightMode) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            throw new NoWhenBranchMatchedException();
        }

    }
}
