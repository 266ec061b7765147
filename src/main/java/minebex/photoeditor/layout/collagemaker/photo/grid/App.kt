/*
 * Sets up the application process. onCreate loads settings, sets the analytics mode, starts Koin
 * with eager and lazy module lists and creates the app-open manager. It then schedules the billing
 * start and SDK setup. Both run on one app-wide coroutine scope. Billing waits until Koin reports
 * it has started. SDK setup is posted to the main looper, wires up remote config fetching and live
 * updates, and starts MobileAds about one second later.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.lazyModules
import org.koin.core.onKoinStarted
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder
import unnamed.AnalyticsHolder
import unnamed.AppModules
import unnamed.DrawableManager
import unnamed.RemoteConfigManager2
import unnamed.RemoteConfigProvider

class App : Application() {
    /**
     * SupervisorJob keeps a failure in billing start or SDK setup from cancelling the other.
     * Main.immediate runs a launched block at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate() {
        super.onCreate()
        SettingsHolder(this)
        AnalyticsHolder.setMode(1)
        val appModules = AppModules()
        // Koin has to be started here, before startBillingWhenKoinReady calls GlobalContext.get(),
        // which throws when no Koin is running.
        startKoin {
            androidContext(this@App)
            modules(appModules.list)
            lazyModules(appModules.lazyList)
        }

        // The app-open manager follows the activities and the process from here on.
        DrawableManager().appOpenManager

        startBillingWhenKoinReady()

        initSdks()
    }

    private fun startBillingWhenKoinReady() {
        scope.launch {
            // The block runs only after Koin's start work has finished, so BillingDataSource can
            // come from a lazy module. Billing then runs in this scope.
            GlobalContext.get().onKoinStarted { koin ->
                koin.get<BillingDataSource>().start(scope)
            }
        }
    }

    private fun initSdks() {
        // Posting to the looper delays SDK setup until onCreate has returned.
        Handler(Looper.getMainLooper()).post {
            scope.launch {
                val remoteConfigProvider = RemoteConfigProvider()
                val remoteConfiguration: RemoteConfigManager2 = lazy { remoteConfigProvider.create() }.value
                val onConfigReady: () -> Unit = {}
                // Without a connection the callback is retried later instead of waiting for the fetch
                val fetchCallback: (() -> Unit)? = if (!remoteConfiguration.dataSource.networkInfo
                        .isConnected()
                ) {
                    Log.e("TAG_REMOTE_CONFIG", "RemoteConfiguration: checkRemoteConfig: No Internet Found")
                    // When offline, fetchCallback is null, so a successful fetch calls nothing.
                    // Instead, onConfigReady runs once from this retry after 1000 ms.
                    val retry: () -> Unit = { onConfigReady() }
                    Handler(Looper.getMainLooper()).postDelayed(retry, 1000L)
                    null
                } else {
                    onConfigReady
                }
                // Live config updates are activated as they arrive, apart from the one-off fetch
                // below.
                remoteConfiguration.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        remoteConfiguration.remoteConfig.activate()
                    }

                    override fun onError(error: FirebaseRemoteConfigException) {
                    }
                })
                // The callback runs only when the task succeeds; a failed fetch calls nothing.
                remoteConfiguration.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        fetchCallback?.invoke()
                    }
                }
                // delay suspends the coroutine without blocking the main thread, so MobileAds
                // starts about a second after the fetch was requested.
                delay(1000.milliseconds)
                MobileAds.initialize(this@App) {
                }
            }
        }
    }
}
