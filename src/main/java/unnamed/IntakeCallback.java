/*
 * Builds one function object per int: the kind passed to the constructor picks the single branch
 * that invoke runs, and kind is the only state, so an instance can be shared and called
 * repeatedly. Most branches take a Koin ModuleBuilder and add definitions to it. Each definition
 * is a FactoryParams holding the default scope value, the Kotlin class provided, a BannerTag or
 * null, the object that builds the instance, and a Kind. The other branches unwrap a Context, turn
 * arrays and map entries into strings, register JSON element names, supply defaults after
 * DataStore corruption, log completion, or check and pass through their argument. A module branch
 * calls add again on every call, and branches with nothing to return give UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.Map;

import org.koin.core.definition.Kind;

import minebex.photoeditor.layout.collagemaker.photo.grid.App;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.banner.presentation.viewModel.ViewModelBanner;
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.viewModel.ViewModelNative;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarCategoriesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.categories.viewModel.AvatarListViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.choosePhotos.viewModel.AvatarChoosePhotosViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gallery.viewModel.AvatarGalleryViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.gender.viewModel.AvatarGenderViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.home.viewModel.AvatarHomeViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.processing.viewModel.AvatarProcessingViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.result.viewModel.AvatarResultViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.ai.avatars.viewAll.viewModel.AvatarViewAllViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.editorTemplate.viewModel.EditorTemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.images.viewModel.ImagePickerViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.entrance.ViewModelEntrance;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.menu.ViewModelMenu;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.presentation.viewModels.onBoarding.ViewModelOnBoarding;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CameraViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.EditViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.FiltersViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PicturesViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.StorageViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.TemplateViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.enhance.GalleryEnhancerViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.repositories.templates.RewardedTemplatesRepositoryImpl;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.useCases.templates.UseCaseDownloadTemplateFiles;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.data.repositories.NewUiRepository;
import minebex.photoeditor.layout.collagemaker.photo.grid.newUI.domain.useCases.NewUiUseCase;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.data.billing.dataSource.BillingDataSource;
import com.belberen.billing.BillingManager;

/**
 * One callback class for many small lambdas, selected by index: Koin module
 * definitions, a few conversions and log hooks.
 */
public final class IntakeCallback implements ValueTransformer {
    /**
     * Fixed at construction, so a given instance always takes the same branch. Values 0 to 28 have
     * their own case; every other value, negative ones included, runs the default module body.
     */
    public final int kind;

    /**
     * No range check happens here. An index without a case only shows up later, when invoke takes
     * the default branch.
     */
    public IntakeCallback(int i) {
        this.kind = i;
    }

    /**
     * Most branches cast obj to the one type they expect, so handing an instance the wrong
     * argument type fails with ClassCastException inside that branch, not at construction.
     */
    @Override
    public final Object invoke(Object obj) {
        // Shared result for branches that act only by side effect; each of them returns this same
        // object.
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                Context context = (Context) obj;
                // Calling getClass() turns a null argument into a NullPointerException at this
                // point, before the argument is used. The same guard recurs in most later
                // branches.
                context.getClass();
                // Only one level of wrapping is removed: a wrapper around another wrapper yields
                // the inner wrapper. A Context that is not a ContextWrapper gives null, not
                // itself.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            }
            case 1: {
                ((Boolean) obj).getClass();
                // The Boolean was only checked for null above. Whatever it holds, this branch
                // answers with the unit value.
                int sentinel = App.sentinel;
                return unit;
            }
            case 2: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // The int given to MineBex selects which construction body runs. Here indexes
                // 0 to 8 line up in order with the nine classes below, and the class passed to
                // FactoryParams has to be the type that body builds.
                MineBex definition = new MineBex(0);
                // Every definition in this branch uses the default scope value from Subscription,
                // a null qualifier and Kind.Factory, so each view model here is looked up by its
                // class alone. In Koin a Factory definition makes a new instance on each request.
                BannerTag rootScope = Subscription.defaultScope;
                // Across all branches of this switch, no index of MineBex, ModuleFactory2,
                // DataSourceLambda or BannerDefinitionLambda is used twice. Each index therefore
                // backs exactly one registration here, and this should be checked before an index
                // is reused.
                Kind factory = Kind.Factory;
                // FactoryParams arguments in order: the default scope value, the Kotlin class
                // being provided, a BannerTag or null, the definition object, and the Kind.
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarGenderViewModel.class), null, definition, factory);
                // Throughout this file a Kind.Factory definition is always wrapped in
                // PerCallInstanceFactory and a Kind.Singleton one in LazySingleFactory. A new
                // definition must keep its Kind and its wrapper matched.
                module.add(new PerCallInstanceFactory(params));
                MineBex definition2 = new MineBex(1);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarHomeViewModel.class), null, definition2, factory);
                module.add(new PerCallInstanceFactory(params2));
                MineBex definition3 = new MineBex(2);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarViewAllViewModel.class), null, definition3, factory);
                module.add(new PerCallInstanceFactory(params3));
                MineBex definition4 = new MineBex(3);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarCategoriesViewModel.class), null, definition4, factory);
                module.add(new PerCallInstanceFactory(params4));
                MineBex definition5 = new MineBex(4);
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarListViewModel.class), null, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                MineBex definition6 = new MineBex(5);
                FactoryParams params6 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarChoosePhotosViewModel.class), null, definition6, factory);
                module.add(new PerCallInstanceFactory(params6));
                MineBex definition7 = new MineBex(6);
                FactoryParams params7 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarGalleryViewModel.class), null, definition7, factory);
                module.add(new PerCallInstanceFactory(params7));
                MineBex definition8 = new MineBex(7);
                FactoryParams params8 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarProcessingViewModel.class), null, definition8, factory);
                module.add(new PerCallInstanceFactory(params8));
                MineBex definition9 = new MineBex(8);
                FactoryParams params9 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AvatarResultViewModel.class), null, definition9, factory);
                module.add(new PerCallInstanceFactory(params9));
                // All nine adds happen before returning. Invoking this again on the same
                // ModuleBuilder calls add nine more times.
                return unit;
            }
            case 3: {
                EncodedData encodedData = (EncodedData) obj;
                encodedData.getClass();
                // The decoding is done entirely by EncodedDataUtils.decode; this branch adds only
                // the null check and passes the result straight back.
                return EncodedDataUtils.decode(encodedData);
            }
            case 4: {
                ((Double) obj).getClass();
                // A non-null Double is required, but its value is never read, so the result is
                // always the unit value.
                return unit;
            }
            case 5: {
                ((NullableValue) obj).getClass();
                // Answers TRUE for every non-null NullableValue, so a caller using this as a
                // predicate accepts every element it sees. A null argument throws instead of
                // answering false.
                return Boolean.TRUE;
            }
            case 6: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                MineBex definition = new MineBex(10);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                // Both definitions in this branch provide ServiceInstance as a singleton with a
                // null qualifier. They are built by MineBex 10 and MineBex 11 respectively.
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ServiceInstance.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                MineBex definition2 = new MineBex(11);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ServiceInstance.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                return unit;
            }
            case 7: {
                ServiceEntry entry = (ServiceEntry) obj;
                // Checked downcast: a ServiceEntry of another subtype yields null instead of
                // throwing. Null itself also yields null, because instanceof is false for null.
                return entry instanceof ServiceInstance ? (ServiceInstance) entry : null;
            }
            case 8: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // The MineBex indexes in this branch run out of order (18, 20 to 26, then 16, 17,
                // 19), so the pairing of index and class has to be checked line by line when
                // editing. All eleven are Kind.Singleton with no qualifier.
                MineBex definition = new MineBex(18);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AppSettingsRepository.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                MineBex definition2 = new MineBex(20);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(TemplateCatalog.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                MineBex definition3 = new MineBex(21);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ImageUtils.class), null, definition3, single);
                module.add(new LazySingleFactory(params3));
                MineBex definition4 = new MineBex(22);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ConfigRepository.class), null, definition4, single);
                module.add(new LazySingleFactory(params4));
                MineBex definition5 = new MineBex(23);
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AppStorageManager.class), null, definition5, single);
                module.add(new LazySingleFactory(params5));
                MineBex definition6 = new MineBex(24);
                FactoryParams params6 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdsManager.class), null, definition6, single);
                module.add(new LazySingleFactory(params6));
                MineBex definition7 = new MineBex(25);
                FactoryParams params7 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(TemplateRepository.class), null, definition7, single);
                module.add(new LazySingleFactory(params7));
                MineBex definition8 = new MineBex(26);
                FactoryParams params8 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(RewardedTemplatesRepositoryImpl.class), null, definition8, single);
                module.add(new LazySingleFactory(params8));
                MineBex definition9 = new MineBex(16);
                FactoryParams params9 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(PictureLoader.class), null, definition9, single);
                module.add(new LazySingleFactory(params9));
                MineBex definition10 = new MineBex(17);
                FactoryParams params10 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ImageRepository.class), null, definition10, single);
                module.add(new LazySingleFactory(params10));
                MineBex definition11 = new MineBex(19);
                FactoryParams params11 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(PremiumRepository.class), null, definition11, single);
                module.add(new LazySingleFactory(params11));
                return unit;
            }
            case 9: {
                // Anything that is not an Object[] goes through String.valueOf, so null becomes
                // the text null. A primitive array such as int[] is not an Object[], so it is
                // printed by its own toString.
                if (!(obj instanceof Object[])) {
                    return String.valueOf(obj);
                }
                Object[] arr = (Object[]) obj;
                // The callback handed to appendElement is another kind-9 instance, that is, this
                // very branch. Since kind is the only state, a fresh instance behaves the same as
                // the current one.
                IntakeCallback intakeCallback = new IntakeCallback(9);
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                // i counts the elements seen, and it is bumped before the test, so the separator
                // goes before every element except the first. Three elements give "[" e1 ", " e2
                // ", " e3 "]", and an empty array gives "[]".
                int i = 0;
                for (Object element : arr) {
                    i++;
                    if (i > 1) {
                        sb.append(", ");
                    }
                    CollectionPrinter.appendElement(sb, element, intakeCallback);
                }
                sb.append("]");
                return sb.toString();
            }
            case 10: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // Three MineBex definitions (27 to 29) come first, then two from ModuleFactory2.
                // All five are Kind.Factory with a null qualifier.
                MineBex definition = new MineBex(27);
                BannerTag rootScope = Subscription.defaultScope;
                Kind factory = Kind.Factory;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(KeyEditorRepositoryHolder.class), null, definition, factory);
                module.add(new PerCallInstanceFactory(params));
                MineBex definition2 = new MineBex(28);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(DisplayHelper.class), null, definition2, factory);
                module.add(new PerCallInstanceFactory(params2));
                MineBex definition3 = new MineBex(29);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(CoroutineExceptionHandlerKey.class), null, definition3, factory);
                module.add(new PerCallInstanceFactory(params3));
                // One module can draw definitions from more than one selector class, here
                // MineBex and then ModuleFactory2. An index only has meaning within its own
                // class, so ModuleFactory2(0) and MineBex(0) build different things.
                ModuleFactory2 definition4 = new ModuleFactory2(0);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(UseCaseDownloadTemplateFiles.class), null, definition4, factory);
                module.add(new PerCallInstanceFactory(params4));
                ModuleFactory2 definition5 = new ModuleFactory2(1);
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(TemplateDataSource.class), null, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                return unit;
            }
            case 11: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // Registers a single factory, EditorTemplateViewModel, built by ModuleFactory2
                // index 2 in the default scope.
                ModuleFactory2 definition = new ModuleFactory2(2);
                BannerTag rootScope = Subscription.defaultScope;
                Kind factory = Kind.Factory;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(EditorTemplateViewModel.class), null, definition, factory);
                module.add(new PerCallInstanceFactory(params));
                return unit;
            }
            case 12: {
                CorruptionException exception = (CorruptionException) obj;
                exception.getClass();
                // CorruptionException is what AndroidX DataStore raises when stored bytes cannot
                // be parsed. It is logged at warn level with its stack trace and not rethrown.
                // SessionConfigValues.DEFAULT is returned so the caller gets a usable value in
                // place of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                return SessionConfigValues.DEFAULT;
            }
            case 13: {
                Throwable error = (Throwable) obj;
                // The Throwable is cast but never inspected, so the same message is logged
                // whatever Throwable, or null, arrives. Nothing is written unless LogTags reports
                // debug output enabled for the tag.
                if (LogTags.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return unit;
            }
            case 14: {
                Throwable error = (Throwable) obj;
                // Same pattern as kind 13 with a different message. Checking the tag first skips
                // the log call entirely when debug output is off.
                if (LogTags.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return unit;
            }
            case 15:
                // Identity: returns the argument unchanged, null included, with no cast and no
                // check.
                return obj;
            case 16: {
                ((PreferencesMap) obj).getClass();
                // The PreferencesMap is checked for null and otherwise ignored. Each call creates
                // a new ClearEntryStateViewModel rather than reusing one.
                return new FragmentNavigator.ClearEntryStateViewModel();
            }
            case 17: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // Single factory for ImagePickerViewModel, built by ModuleFactory2 index 4.
                ModuleFactory2 definition = new ModuleFactory2(4);
                BannerTag rootScope = Subscription.defaultScope;
                Kind factory = Kind.Factory;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ImagePickerViewModel.class), null, definition, factory);
                module.add(new PerCallInstanceFactory(params));
                return unit;
            }
            case 18: {
                NamedRegistry registry = (NamedRegistry) obj;
                registry.getClass();
                JsonDescriptorLambda primitiveLambda = new JsonDescriptorLambda(0);
                // The static register takes the registry as its first argument and is called once
                // per name. The order is JsonPrimitive, JsonNull, JsonLiteral, JsonObject,
                // JsonArray, each paired with its own JsonDescriptorLambda index 0 to 4 inside a
                // JsonTypeWrapper.
                NamedRegistry.register(registry, "JsonPrimitive", new JsonTypeWrapper(primitiveLambda));
                JsonDescriptorLambda nullLambda = new JsonDescriptorLambda(1);
                NamedRegistry.register(registry, "JsonNull", new JsonTypeWrapper(nullLambda));
                JsonDescriptorLambda literalLambda = new JsonDescriptorLambda(2);
                NamedRegistry.register(registry, "JsonLiteral", new JsonTypeWrapper(literalLambda));
                JsonDescriptorLambda objectLambda = new JsonDescriptorLambda(3);
                NamedRegistry.register(registry, "JsonObject", new JsonTypeWrapper(objectLambda));
                JsonDescriptorLambda arrayLambda = new JsonDescriptorLambda(4);
                NamedRegistry.register(registry, "JsonArray", new JsonTypeWrapper(arrayLambda));
                return unit;
            }
            case 19: {
                Map.Entry entryObj = (Map.Entry) obj;
                entryObj.getClass();
                // The key must be a String and the value a JsonTreeNode; any other type fails here
                // with ClassCastException.
                String key = (String) entryObj.getKey();
                JsonTreeNode value = (JsonTreeNode) entryObj.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStringWriter.writeQuoted(key, sb);
                // append(Object) goes through String.valueOf, so the value is written by its
                // toString() and a null value shows as null. With key a and a node printing 1, the
                // result is the writeQuoted form of a, then :1.
                return sb.append(':').append(value).toString();
            }
            case 20: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // BannerDefinitionLambda indexes 1 to 3 are used here as singletons. Index 0 of
                // the same class builds ViewModelBanner in kind 26.
                BannerDefinitionLambda definition = new BannerDefinitionLambda(1);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ResourceProvider.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                BannerDefinitionLambda definition2 = new BannerDefinitionLambda(2);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(SingletonDependency.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                BannerDefinitionLambda definition3 = new BannerDefinitionLambda(3);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ErrorMapper.class), null, definition3, single);
                module.add(new LazySingleFactory(params3));
                return unit;
            }
            case 21: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // Two singletons, ContextSource and RewardedInterAdManager, built by
                // ModuleFactory2 indexes 25 and 26.
                ModuleFactory2 definition = new ModuleFactory2(25);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ContextSource.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                ModuleFactory2 definition2 = new ModuleFactory2(26);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(RewardedInterAdManager.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                return unit;
            }
            case 22: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // DataSourceLambda 21 to 25 build five singletons with no qualifier. Other
                // branches draw on indexes 0 to 11, 15 to 20 and 26 to 29 of the same class.
                DataSourceLambda definition = new DataSourceLambda(21);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(EditStateHolder.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                DataSourceLambda definition2 = new DataSourceLambda(22);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(SessionUseCase.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                DataSourceLambda definition3 = new DataSourceLambda(23);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(NetworkClient.class), null, definition3, single);
                module.add(new LazySingleFactory(params3));
                DataSourceLambda definition4 = new DataSourceLambda(24);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(CacheStore.class), null, definition4, single);
                module.add(new LazySingleFactory(params4));
                DataSourceLambda definition5 = new DataSourceLambda(25);
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(LogWriter.class), null, definition5, single);
                module.add(new LazySingleFactory(params5));
                return unit;
            }
            case 23: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                DataSourceLambda definition = new DataSourceLambda(7);
                BannerTag rootScope = Subscription.defaultScope;
                Kind factory = Kind.Factory;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelEntrance.class), null, definition, factory);
                module.add(new PerCallInstanceFactory(params));
                DataSourceLambda definition2 = new DataSourceLambda(8);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(CameraViewModel.class), null, definition2, factory);
                module.add(new PerCallInstanceFactory(params2));
                DataSourceLambda definition3 = new DataSourceLambda(9);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(CollageViewModel.class), null, definition3, factory);
                module.add(new PerCallInstanceFactory(params3));
                DataSourceLambda definition4 = new DataSourceLambda(10);
                // PicturesViewModel is the only Kind.Singleton in this branch, so every request
                // for it shares one instance, and its wrapper is LazySingleFactory to match. The
                // other four view models here are factories.
                Kind single = Kind.Singleton;
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(PicturesViewModel.class), null, definition4, single);
                module.add(new LazySingleFactory(params4));
                DataSourceLambda definition5 = new DataSourceLambda(11);
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(PictureViewModel.class), null, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                return unit;
            }
            case 24: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // The largest branch: ModuleFactory2 7 and 16 to 24 come first, then 8 to 15, with
                // singletons and factories interleaved. Which Kind a class gets depends only on
                // the variable passed on its own line, so check it line by line.
                ModuleFactory2 definition = new ModuleFactory2(7);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(TopBannerLocalSource.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                ModuleFactory2 definition2 = new ModuleFactory2(16);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(NewUiRepository.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                ModuleFactory2 definition3 = new ModuleFactory2(17);
                // factory is declared partway through and used only by the lines after it.
                // TopBannerLocalSource and NewUiRepository above are singletons.
                Kind factory = Kind.Factory;
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(NewUiUseCase.class), null, definition3, factory);
                module.add(new PerCallInstanceFactory(params3));
                ModuleFactory2 definition4 = new ModuleFactory2(18);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(MenuUseCase.class), null, definition4, factory);
                module.add(new PerCallInstanceFactory(params4));
                ModuleFactory2 definition5 = new ModuleFactory2(19);
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelOnBoarding.class), null, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                ModuleFactory2 definition6 = new ModuleFactory2(20);
                FactoryParams params6 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelMenu.class), null, definition6, factory);
                module.add(new PerCallInstanceFactory(params6));
                ModuleFactory2 definition7 = new ModuleFactory2(21);
                FactoryParams params7 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(SettingsRepository.class), null, definition7, single);
                module.add(new LazySingleFactory(params7));
                ModuleFactory2 definition8 = new ModuleFactory2(22);
                FactoryParams params8 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(PreferencesStore.class), null, definition8, single);
                module.add(new LazySingleFactory(params8));
                ModuleFactory2 definition9 = new ModuleFactory2(23);
                FactoryParams params9 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(BillingDataSource.class), null, definition9, single);
                module.add(new LazySingleFactory(params9));
                ModuleFactory2 definition10 = new ModuleFactory2(24);
                FactoryParams params10 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(BillingManager.class), null, definition10, single);
                module.add(new LazySingleFactory(params10));
                ModuleFactory2 definition11 = new ModuleFactory2(8);
                FactoryParams params11 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AnalyticsSource.class), null, definition11, single);
                module.add(new LazySingleFactory(params11));
                ModuleFactory2 definition12 = new ModuleFactory2(9);
                FactoryParams params12 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AppInfo.class), null, definition12, single);
                module.add(new LazySingleFactory(params12));
                ModuleFactory2 definition13 = new ModuleFactory2(10);
                FactoryParams params13 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(BillingConnection.class), null, definition13, single);
                module.add(new LazySingleFactory(params13));
                ModuleFactory2 definition14 = new ModuleFactory2(11);
                FactoryParams params14 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(EditViewModel.class), null, definition14, factory);
                module.add(new PerCallInstanceFactory(params14));
                ModuleFactory2 definition15 = new ModuleFactory2(12);
                FactoryParams params15 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(FiltersViewModel.class), null, definition15, factory);
                module.add(new PerCallInstanceFactory(params15));
                ModuleFactory2 definition16 = new ModuleFactory2(13);
                FactoryParams params16 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(TemplateViewModel.class), null, definition16, factory);
                module.add(new PerCallInstanceFactory(params16));
                ModuleFactory2 definition17 = new ModuleFactory2(14);
                FactoryParams params17 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(StorageViewModel.class), null, definition17, factory);
                module.add(new PerCallInstanceFactory(params17));
                ModuleFactory2 definition18 = new ModuleFactory2(15);
                FactoryParams params18 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(GalleryEnhancerViewModel.class), null, definition18, factory);
                module.add(new PerCallInstanceFactory(params18));
                return unit;
            }
            case 25: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                DataSourceLambda definition = new DataSourceLambda(15);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                // AppNavigator is registered as one shared singleton, built by DataSourceLambda
                // 15.
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AppNavigator.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                return unit;
            }
            case 26: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // Registers the untagged LazyHolder, AdContext, AdCacheHolder and BannerState
                // singletons, plus a ViewModelBanner factory. Kinds 27 and 28 register the same
                // five classes again with BannerTag qualifiers, so the three sets differ only in
                // qualifier, and a lookup picks one by its tag or by having none.
                DataSourceLambda definition = new DataSourceLambda(26);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(LazyHolder.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                DataSourceLambda definition2 = new DataSourceLambda(27);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdContext.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                DataSourceLambda definition3 = new DataSourceLambda(28);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdCacheHolder.class), null, definition3, single);
                module.add(new LazySingleFactory(params3));
                DataSourceLambda definition4 = new DataSourceLambda(29);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(BannerState.class), null, definition4, single);
                module.add(new LazySingleFactory(params4));
                BannerDefinitionLambda definition5 = new BannerDefinitionLambda(0);
                Kind factory = Kind.Factory;
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelBanner.class), null, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                return unit;
            }
            case 27: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // The third FactoryParams argument is now a BannerTag instead of null. Its string
                // is what a lookup has to supply to get this definition rather than the same class
                // from kind 26 or 28. BannerTag is also the type of the default scope value,
                // rootScope.
                BannerTag tag = new BannerTag("DataSourceLocalTopBanner");
                ModuleFactory2 definition = new ModuleFactory2(27);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(LazyHolder.class), tag, definition, single);
                module.add(new LazySingleFactory(params));
                BannerTag tag2 = new BannerTag("DataSourceRemoteTopBanner");
                ModuleFactory2 definition2 = new ModuleFactory2(28);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdContext.class), tag2, definition2, single);
                module.add(new LazySingleFactory(params2));
                BannerTag tag3 = new BannerTag("RepositoryBannerTopImpl");
                ModuleFactory2 definition3 = new ModuleFactory2(29);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdCacheHolder.class), tag3, definition3, single);
                module.add(new LazySingleFactory(params3));
                BannerTag tag4 = new BannerTag("UseCaseTopBanner");
                // The builders switch here from ModuleFactory2 to DataSourceLambda, using indexes
                // 0 and 1 of that class.
                DataSourceLambda definition4 = new DataSourceLambda(0);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(BannerState.class), tag4, definition4, single);
                module.add(new LazySingleFactory(params4));
                BannerTag tag5 = new BannerTag("ViewModelTopBanner");
                DataSourceLambda definition5 = new DataSourceLambda(1);
                Kind factory = Kind.Factory;
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelBanner.class), tag5, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                return unit;
            }
            case 28: {
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                // Same five classes and kinds as kind 27, but with tag strings lacking Top, and
                // all five bodies from DataSourceLambda 2 to 6. The tag strings of the two
                // branches must stay distinct, or the two sets could not be told apart.
                BannerTag tag = new BannerTag("DataSourceLocalBanner");
                DataSourceLambda definition = new DataSourceLambda(2);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(LazyHolder.class), tag, definition, single);
                module.add(new LazySingleFactory(params));
                BannerTag tag2 = new BannerTag("DataSourceRemoteBanner");
                DataSourceLambda definition2 = new DataSourceLambda(3);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdContext.class), tag2, definition2, single);
                module.add(new LazySingleFactory(params2));
                BannerTag tag3 = new BannerTag("RepositoryBannerImpl");
                DataSourceLambda definition3 = new DataSourceLambda(4);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(AdCacheHolder.class), tag3, definition3, single);
                module.add(new LazySingleFactory(params3));
                BannerTag tag4 = new BannerTag("UseCaseBanner");
                DataSourceLambda definition4 = new DataSourceLambda(5);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(BannerState.class), tag4, definition4, single);
                module.add(new LazySingleFactory(params4));
                BannerTag tag5 = new BannerTag("ViewModelBanner");
                DataSourceLambda definition5 = new DataSourceLambda(6);
                Kind factory = Kind.Factory;
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelBanner.class), tag5, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                return unit;
            }
            default: {
                // Reached for kind 29 and above and for any negative kind. An index meant for a
                // new branch lands here unless a case is added for it.
                ModuleBuilder module = (ModuleBuilder) obj;
                module.getClass();
                DataSourceLambda definition = new DataSourceLambda(16);
                BannerTag rootScope = Subscription.defaultScope;
                Kind single = Kind.Singleton;
                FactoryParams params = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(KeyExportManagerHolder.class), null, definition, single);
                module.add(new LazySingleFactory(params));
                DataSourceLambda definition2 = new DataSourceLambda(17);
                FactoryParams params2 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ExportUseCase.class), null, definition2, single);
                module.add(new LazySingleFactory(params2));
                DataSourceLambda definition3 = new DataSourceLambda(18);
                FactoryParams params3 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ExportManager.class), null, definition3, single);
                module.add(new LazySingleFactory(params3));
                DataSourceLambda definition4 = new DataSourceLambda(19);
                FactoryParams params4 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(NativeAdLoader.class), null, definition4, single);
                module.add(new LazySingleFactory(params4));
                // ViewModelNative is the only factory in this branch; the four classes before it
                // are singletons built by DataSourceLambda 16 to 19.
                DataSourceLambda definition5 = new DataSourceLambda(20);
                Kind factory = Kind.Factory;
                FactoryParams params5 = new FactoryParams(rootScope, ClassReferences.kotlinClassOf(ViewModelNative.class), null, definition5, factory);
                module.add(new PerCallInstanceFactory(params5));
                return unit;
            }
        }
    }
}
