package unnamed

import android.content.Context
import com.belberen.billing.BillingManager
import java.util.concurrent.TimeUnit
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.repository.BillingRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars.AvatarGenerateRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.avatars.AvatarRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.premium.PremiumRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.repository.BillingRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarCategoriesViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarListViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.viewModel.AvatarChoosePhotosViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.viewModel.AvatarGalleryViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.viewModel.AvatarGenderViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.viewModel.AvatarHomeViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel.AvatarProcessingViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.viewModel.AvatarResultViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel.AvatarViewAllViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel.PremiumEventViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumHome.viewModel.PremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumOffer.viewModel.PremiumOfferViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.premiumWeekly.viewModel.WeeklyPremiumViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories.NewUiRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.domain.useCases.NewUiUseCase
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance.ViewModelEntrance
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu.ViewModelMenu
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoarding
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.manager.SettingsHolder
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.dashboard.home.ViewModelHome
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.LazyModule
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.lazyModule
import org.koin.dsl.module

/**
 * The Koin modules App starts with: [list] loaded at start, [lazyList] loaded in the background
 * (LambdaDispatcher case 0, the startKoin body). The definitions are those of the program's module
 * bodies (ModuleFactory2 cases 22-24, DependencyFactory cases 13-14); the bodies of the other
 * modules (IntakeCallback) join as their classes come into the build. The ad definitions are those
 * of IntakeCallback case 26 (banner: DependencyFactory 26-29, BannerDefinitionLambda 0), its default
 * case (native: DependencyFactory 16-20), ModuleFactory2 cases 5-6 (interstitial) and IntakeCallback
 * case 21 / ModuleFactory2 case 26 (rewarded interstitial).
 */
class AppModules {
    val list: List<Module> = listOf(
        templatesModule,
        module {
            single { PreferencesStore(androidContext().getSharedPreferences("photo_editor_app", 0)) }
            single { BillingDataSource(androidContext(), get()) }
            single<BillingManager> { get<BillingDataSource>().billingClient }
            single { AppContextHelper(androidContext()) }
            single { TextStyleState() }
            factory { EditViewModel() }
            factory { FiltersViewModel() }
            factory { TemplateViewModel() }
            // The collage session: its state and its pictures, shared by the collage screens.
            single { TextStyleState2() }
            single { StickerState() }
            single { CollageViewModel(androidApplication()) }
        },
        module {
            single { LazyHolder() }
            single { AdContext(get()) }
            single { AdCacheHolder(get(), get()) }
            single { BannerState(get(), get(), get(), get()) }
            viewModel { ViewModelBanner(get()) }
            single { AdHolder() }
            single { AdContext2(get()) }
            single { AdRepository(get(), get()) }
            single { NativeAdLoader(get(), get(), get(), get()) }
            viewModel { ViewModelNative(get()) }
            single { InterstitialAdManager(androidContext()) }
            single { RewardedInterAdManager(androidContext()) }
        },
        // IntakeCallback case 23 (its body DependencyFactory case 8)
        module {
            factory { CameraViewModel() }
        },
        // First run: IntakeCallback's ViewModelEntrance definition (its body DependencyFactory case 7)
        module {
            viewModel { ViewModelEntrance() }
        },
        // First run: IntakeCallback case 24's onboarding and menu definitions (ModuleFactory2 16-20)
        module {
            single { NewUiRepository() }
            factory { NewUiUseCase(get()) }
            factory { MenuUseCase(get()) }
            viewModel { ViewModelOnBoarding(get()) }
            viewModel { ViewModelMenu(get()) }
        },
        // Dashboard and home: no program module body registers ViewModelHome(HomeUseCase)
        // (FragmentHome built it through an AndroidViewModelFactory, which cannot pass the use
        // case), so Koin builds it here; the tabs' shared navigation requests (DashboardNavigation).
        module {
            single { DashboardNavigation() }
            factory { HomeUseCase() }
            viewModel { ViewModelHome(get()) }
        },
        // Premium and billing: ModuleInitializer case 12 (the premium view models, factories);
        // the billing repository over BillingDataSource and the
        // premium allowances (avatar credits) of IntakeCallback's repository definitions
        module {
            single<BillingRepository> { BillingRepositoryImpl(get(), get()) }
            single<PremiumRepository> { PremiumRepositoryImpl(get(), kotlinx.coroutines.Dispatchers.IO) }
            viewModel { WeeklyPremiumViewModel(get(), get()) }
            viewModel { PremiumViewModel(get(), get()) }
            viewModel { PremiumOfferViewModel(get(), get()) }
            viewModel { params -> PremiumEventViewModel(params.get(), get(), get()) }
        },
        // Pictures: IntakeCallback case 23 (PicturesViewModel single, PictureViewModel factory;
        // bodies DependencyFactory 10-12 with the repository), case 24 (StorageViewModel, body
        // ModuleFactory2 14); GalleryConfig holds the picker limits the shared component hands out.
        module {
            single { PicturesRepository() }
            single { PicturesViewModel(get(), androidApplication()) }
            factory { PictureViewModel(androidApplication(), get()) }
            factory { StorageViewModel(androidApplication()) }
            single { GalleryConfig() }
        },
        // App-open ad: DependencyFactory case 15 (ScreenRouter(application)), the manager the
        // shared component hands out (ScopedDefinitionFactory case 0); the premium screens'
        // app-open switch is the same single
        module {
            single { AppOpenAdManager(androidApplication()) }
        },
        // Filters: the filter state the shared component hands out (unlocked filters, adjustments)
        module {
            single { FilterState() }
        },
        // AI tools: the Retrofit clients of ServiceSupplier cases 21-23 (30 s connect, 60 s
        // read/write, BODY logging); the base URL is the setting ai_tools_host (or the preference
        // aiToolsHost) plus the service's folder, stubs/aitools answers there.
        module {
            single { aiToolClient(androidContext(), get(), "enhancer/").create(EnhancerApi::class.java) }
            single { aiToolClient(androidContext(), get(), "colorpop/prod/").create(ProdApi::class.java) }
            single { aiToolClient(androidContext(), get(), "cartoon/").create(CartApi::class.java) }
        },
        // AI avatars: IntakeCallback case 2 (the nine view models, factories); the catalog, the
        // generation service client and the gallery's pictures
        module {
            single<AvatarRepository> { AvatarRepositoryImpl(androidContext(), kotlinx.coroutines.Dispatchers.IO, lazy { AvatarCatalog.categories }) }
            single<AvatarGenerateRepository> { AvatarGenerateRepositoryImpl(androidContext(), ImageFileWriter(), NetworkMonitor(get())) }
            viewModel { AvatarGenderViewModel() }
            viewModel { AvatarHomeViewModel(get()) }
            viewModel { AvatarViewAllViewModel(get()) }
            viewModel { AvatarCategoriesViewModel(get()) }
            viewModel { AvatarListViewModel(get()) }
            viewModel { AvatarChoosePhotosViewModel(get()) }
            viewModel { AvatarGalleryViewModel(get(), get()) }
            viewModel { AvatarProcessingViewModel(get()) }
            viewModel { AvatarResultViewModel(get()) }
        }
    )
    val lazyList: List<LazyModule> = listOf(
        lazyModule {
            single { SettingsHolder(androidContext()) }
        }
    )
}

private fun aiToolClient(context: Context, prefs: PreferencesStore, folder: String): Retrofit {
    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(logging)
        .build()
    val host = prefs.preferences.getString("aiToolsHost", null) ?: context.getString(R.string.ai_tools_host)
    return Retrofit.Builder().baseUrl(host + folder)
        .addConverterFactory(GsonConverterFactory.create()).client(client).build()
}
