/*
 * Switches the app between night and day appearance from a boolean. On API 31 and newer it goes
 * through the system UiModeManager, taken from uiModeManagerLazy on first use; on older versions
 * it sets the AppCompatNightMode default instead. Each call that gets past the manufacturer check
 * also launches a coroutine on the IO dispatcher that receives the controller and the flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import unnamed.AppCompatNightMode;
import unnamed.Assertions;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeProvider;
import unnamed.IoDispatcher;
import unnamed.LazyValue;
import unnamed.SchedulerDispatcher;
import unnamed.StringUtils;
import unnamed.ThemeLazyInitializer;
import unnamed.UiModeManagerCompat;

public final class NightModeController {
    public final Context context;
    public final LazyValue uiModeManagerLazy = kotlin.a.a(new ThemeLazyInitializer(this, 0));
    public final LazyValue nightModeDelegateLazy = kotlin.a.a(new ThemeLazyInitializer(this, 1));
    public boolean nightMode;

    public NightModeController(Context context) {
        this.context = context;
    }

    public final void applyTheme(final boolean nightMode) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Google devices on Android 12 and newer are left unchanged
        if (sdkInt >= 31 && StringUtils.equals(Build.MANUFACTURER, "Google", true)) {
            return;
        }
        SchedulerDispatcher executor = CoroutineDispatchers.defaultDispatcher;

        // The coroutine runs on its own and is not awaited, so the mode switch below happens
        // without waiting for it to finish.
        CoroutineLauncher.launch(CoroutineScopeProvider.create(IoDispatcher.INSTANCE), null, null, new UiModeManager$applyTheme$1(this, nightMode, null), 3);
        if (sdkInt >= 31) {
            LazyValue lazyManager = this.uiModeManagerLazy;
            if (nightMode) {
                UiModeManagerCompat.enableNightMode((UiModeManager) lazyManager.getValue());
            } else if (!nightMode) {
                UiModeManagerCompat.disableNightMode((UiModeManager) lazyManager.getValue());
            } else {
                Assertions.unreachable();
            }
        } else if (nightMode) {
            AppCompatNightMode.setDefaultNightMode(2);
        } else if (!nightMode) {
            AppCompatNightMode.setDefaultNightMode(1);
        } else {
            Assertions.unreachable();
        }

    }
}
