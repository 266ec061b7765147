/*
 * Registers the app's objects with Koin by grouping bindings into seven modules and exposing them
 * together as appDependencies. Most bindings are singletons built from a Context or Application
 * that ContextHelper takes from the current Koin scope. FilterProcessor is a factory, and screen
 * state holders use viewModel so they follow the Android ViewModel lifecycle. Bindings that call
 * get() need a matching definition in some loaded module, so the modules only work when loaded
 * together.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.di

import android.content.Context
import backgrounds.BackgroundCatalog
import backgrounds.BackgroundPreferences
import billing.BillingHelper
import colors.ColorCatalog
import contexts.ContextHelper
import dateformat.DateFormatter
import dateparse.DateParser
import dev.pegasus.image.effects.ImageEffects
import export.ExportViewModel
import filters.FilterProcessor
import managers.AnalyticsSender
import managers.ConfigReader
import managers.RemoteConfig
import managers.StickerManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.lazyModule
import org.koin.dsl.module
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.appOpen.general.AppOpenAdManager
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.interstitials.InterstitialAdLoader
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.rewarded.RewardedAdHolder
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.rewarded.RewardedAdLoader
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.AppManager
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.DataManager
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.manager.features.FeatureManager
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.AppUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.BackgroundViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.EditorViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.HomeViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels.StorageViewModel
import progress.ProgressListener
import settings.CacheStore
import settings.EffectsCatalog
import settings.ManagerSettings
import stickers.ShareHelper
import viewmodels.HomeViewModelFactory
import viewmodels.ProfileViewModel
import viewmodels.SettingsViewModel
import viewmodels.StickerViewModelFactory

object KoinModule {

    /**
     * Declared with lazyModule rather than module, so its definitions go through Koin's
     * lazy-module loading instead of being registered at once like the blocks below.
     */
    private val backgroundModule = lazyModule {
        single { BackgroundCatalog() }
        single { ColorCatalog() }
        // Being single, every consumer shares one BackgroundPreferences wrapping the same private
        // preferences file.
        single { BackgroundPreferences(ContextHelper.getContext(this).getSharedPreferences("photo_editor_app", Context.MODE_PRIVATE)) }
        single { RemoteConfig() }
        // get() infers the needed type from AppManager's constructor; resolution fails on first
        // request if no loaded module supplies that type.
        single { AppManager(get()) }

        single { AnalyticsSender(ContextHelper.getContext(this)) }

        // factory builds a new FilterProcessor on every request, unlike the single bindings around
        // it.
        factory { FilterProcessor(ContextHelper.getApplication(this)) }
        // These factory types are registered through the viewModel DSL, so Koin creates them as
        // Android ViewModels scoped to the requesting owner.
        viewModel { StickerViewModelFactory() }
        viewModel { HomeViewModelFactory() }
        viewModel { SettingsViewModel() }
        viewModel { StorageViewModel(ContextHelper.getApplication(this)) }
        viewModel { ExportViewModel(ContextHelper.getApplication(this)) }

        //ADs
        single { InterstitialAdLoader(ContextHelper.getContext(this)) }
        // Ad objects are singletons, so all injecting screens share one instance each;
        // AppOpenAdManager alone receives the Application rather than a Context.
        single { RewardedAdLoader(ContextHelper.getContext(this)) }
        single { RewardedAdHolder(ContextHelper.getContext(this)) }
        single { AppOpenAdManager(ContextHelper.getApplication(this)) }
    }

    private val dateModules = module {
        single { DateParser() }
        single { DateFormatter() }
        // The category labels are read from string resources once, when the singleton is first
        // created, so they keep the language active at that moment.
        single {
            val context = ContextHelper.getContext(this)
            ShareHelper().apply {
                flowers = context.resources.getString(R.string.sticker_flowers)
                birthday = context.resources.getString(R.string.sticker_birthday)
                sports = context.resources.getString(R.string.sticker_sports)
                summer = context.resources.getString(R.string.sticker_summer)
                food = context.resources.getString(R.string.sticker_food)
                greetings = context.resources.getString(R.string.sticker_greetings)
                love = context.resources.getString(R.string.sticker_love)
                travel = context.resources.getString(R.string.sticker_travel)
            }
        }
    }

    private val generalModules = module {
        single { AppUtils(ContextHelper.getContext(this)) }
    }

    private val mainModule = module {
        single { DataManager(ContextHelper.getContext(this)) }
        single { ProgressListener(ContextHelper.getContext(this)) }
        single { StickerManager(ContextHelper.getContext(this)) }

    }

    private val managerModules = module {
        // Order matters here: the drawables map is assigned and init() runs before entries 0 and 1
        // are added, so init() sees an empty map. Afterwards the map holds 0 mapped to -1 and 1
        // mapped to R.drawable.dummy.
        single {
            ManagerSettings().apply {
                cache = HashMap()
                columns = 1
                maxZoom = 100f
                defaultId = -1
                val drawables: HashMap<Int,Int> = HashMap()
                this.drawables = drawables
                init()
                drawables.put(0, -1)
                drawables.put(1, R.drawable.dummy)
            }
        }
        single { FeatureManager() }
        single { CacheStore(get()) }
        // Every property is set before init() runs last, so init() sees the configured values, for
        // example previewSize 10 and exportSize 200.
        single { EffectsCatalog().apply { enabled = true; previewSize = 10; exportSize = 200; minScale = 4f; maxScale = 20f; levels = 3; params = HashMap(); defaultIndex = 1; selectedIndex = 1; strength = 100f; init() } }
        single { ConfigReader(get()) }

        single { ImageEffects(ContextHelper.getContext(this)) }
    }

    private val repositories = module {
        single { BillingHelper() }
    }

    private val viewModelsModule = module {
        viewModel { ProfileViewModel() }
        viewModel { HomeViewModel(ContextHelper.getApplication(this)) }
        // Registered as single rather than viewModel, so one instance lives for the whole Koin
        // context instead of per screen; BillingHelper comes from the repositories module.
        single { BackgroundViewModel(ContextHelper.getApplication(this), get<BillingHelper>()) }
        // The second argument is resolved by type through get(), from whichever loaded module
        // provides it.
        viewModel { EditorViewModel(ContextHelper.getApplication(this), get()) }
    }

    /**
     * Gathers all seven modules, including the lazily declared backgroundModule, into one list.
     */
    val appDependencies = listOf(
        backgroundModule,
        viewModelsModule,
        dateModules,
        generalModules,
        repositories,
        mainModule,
        managerModules
    )
}
