package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.RewardedTemplatesRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.RewardedTemplatesRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.TemplatesRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.mediaStore.MediaStoreRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.premium.PremiumRepositoryImpl
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.UseCaseDownloadTemplateFiles
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel.EditorTemplateViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.viewModel.ImagePickerViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.shareImage.viewModel.ShareImageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplateListViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.templates.viewModel.TemplatesViewModel
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The templates part's definitions (the program's Koin bodies ModuleFactory2 0-2, 4 and
 * ModuleInitializer 17, 19): the catalogue repository, the rewarded unlocks, the download of a
 * template's files from the CDN (its address a setting, see [TemplateCdn]) and the view models.
 */
val templatesModule = module {
    single<RewardedTemplatesRepository> { RewardedTemplatesRepositoryImpl(get(), Dispatchers.IO) }
    single { TemplatesRepositoryImpl(TemplateCatalog(), get(), get(), Dispatchers.IO) } binds arrayOf(TemplatesRepository::class)
    single {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(TemplateCdn.interceptor(androidContext()))
            .build()
        UseCaseDownloadTemplateFiles(androidContext(), get(), client)
    }
    factory { TemplateUseCase(get()) }
    viewModel { TemplatesViewModel(get(), get()) }
    viewModel { TemplateListViewModel(get(), get()) }
    // The photo picker (ModuleFactory2 case 4) over the gallery's images
    single<ImageRepository> { MediaStoreRepositoryImpl(get(), Dispatchers.IO) }
    single { EditorRepository(get()) }
    viewModel { ImagePickerViewModel(get(), get()) }
    // The template editor (ModuleFactory2 case 2) and the share screen (ModuleInitializer 17)
    viewModel { EditorTemplateViewModel(get(), get()) }
    viewModel { ShareImageViewModel() }
}
