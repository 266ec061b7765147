/*
 * Returns one value chosen by an integer fixed at construction, so a single class can stand in as
 * a lazy supplier for many unrelated objects: serializer singletons, a device brand check, parts
 * of an image query, network service clients, view-model components and a set of bit indexes read
 * from a system property. Each get() call switches on variant afresh; cases that use new build a
 * fresh object on every call, while the others return shared instances or constants. Any variant
 * outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.util.BitSet;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

import okhttp3.logging.HttpLoggingInterceptor$Level;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.PictureViewModel;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.language.ViewModelLanguage;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceSupplier implements ValueProvider2 {
    /**
     * Selects the branch of get(); set once by either constructor and never changed afterwards.
     */
    public final int variant;

    public ServiceSupplier(int i) {
        this.variant = i;
    }

    @Override // unnamed.ValueProvider2
    public final Object get() {
        // i serves as a branch flag in cases 8 and 9, where it becomes 1 on API level 29 or newer,
        // and as the bit cursor in case 27, so it must start at 0.
        int variant = this.variant;
        Object result = null;
        int i = 0;
        switch (variant) {
            case 0:
                return DefaultSerializer.INSTANCE;
            case 1:
                return NullSerializer.INSTANCE;
            case 2:
                return StringSerializer.INSTANCE;
            case 3:
                return ArraySerializer.INSTANCE;
            case 4:
                return MapSerializer.INSTANCE;
            case 5:
                // True only when Build.BRAND equals "google" exactly, since equals is
                // case-sensitive.
                return Build.BRAND.equals("google");
            case 6:
                // Cases 6 to 10 supply an images content URI, a column projection, a selection,
                // its argument and a sort order, with cases 6, 8 and 9 picking different values
                // from API level 29 upward.
                return Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            case 7:
                return new String[]{"_id", "_size"};
            case 8:
                // From API 29 the selection filters on relative_path; below that it matches the
                // older _data column.
                if (Build.VERSION.SDK_INT >= 29) {
                    i = 1;
                }
                if (i == 1) {
                    result = "relative_path LIKE ?";
                } else if (i == 0) {
                    result = "_data LIKE ?";
                } else {
                    BranchErrors.noBranchMatched();
                }
                return result;
            case 9:
                {
                    if (Build.VERSION.SDK_INT >= 29) {
                        i = 1;
                    }
                    String pattern;
                    if (i == 1) {
                        // The one-element array built here fills the single ? placeholder in the
                        // selection from case 8, with a pattern that fits the column chosen for
                        // the same API level.
                        pattern = HashUtils.buildPattern(Environment.DIRECTORY_PICTURES, "/Photo Touch/%");
                    } else {
                        if (i != 0) {
                            BranchErrors.noBranchMatched();
                            return result;
                        }
                        pattern = HashCombiner.combine("%", Environment.DIRECTORY_PICTURES, "/Photo Touch%");
                    }
                    result = new String[]{pattern};
                    return result;
                }
            case 10:
                // Sorts newest modified first.
                return "date_modified DESC";
            case 11:
                // A new ListDescriptor is created on every call.
                return new ListDescriptor();
            case 12:
                {
                    // Descriptor for kotlin.Unit
                    DescriptorKind kind = DescriptorKind.OBJECT;
                    SerialDescriptor[] elements = new SerialDescriptor[0];
                    if (!Strings.isBlank("kotlin.Unit")) {
                        // kind is OBJECT, so the CLASS test yields i, which is 0, and the
                        // descriptor is built with no elements; Checks.fail is reached only for a
                        // blank name or CLASS kind.
                        if ((kind == DescriptorKind.CLASS ? 1 : i) == 0) {
                            DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                            int size = builder.elementNames.size();
                            List list = ArrayUtils.toList(elements);
                            result = new SerialDescriptorImpl("kotlin.Unit", kind, size, list, builder);
                        } else {
                            Checks.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        }
                    } else {
                        Checks.fail("Blank serial names are prohibited");
                    }
                    return result;
                }
            case 13:
                // Cases 13 and 14 return fixed float values, boxed anew on each call.
                return Float.valueOf(1080.0f);
            case 14:
                return Float.valueOf(1920.0f);
            case 15:
                return PictureViewModel.newDiComponent();
            // Cases 16 to 18 all return the same Unit.INSTANCE.
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                {
                    // Looks up ComponentRegistry in the default AppRegistry and returns its entry
                    // for the "firebase" key; nothing is cached here, so each call repeats the
                    // lookup.
                    RemoteConfigClient config = ((ComponentRegistry) AppRegistry.getDefault().get(ComponentRegistry.class)).get("firebase");
                    return config;
                }
            case 20:
                return new HomeContent();
            case 21:
                {
                    // Cases 21 to 23 differ only in base URL and service interface: each call
                    // builds a new BODY-level logging interceptor, a new HTTP client with a
                    // connect timeout from 30 and read and write timeouts from 60, and a new
                    // Retrofit instance with a Gson converter, so a caller that wants one shared
                    // client must keep the returned service.
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    loggingInterceptor.level = HttpLoggingInterceptor$Level.BODY;
                    OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
                    okHttpClientBuilder.connectTimeout = DurationUtils.toTimeout(30L);
                    okHttpClientBuilder.readTimeout = DurationUtils.toTimeout(60L);
                    okHttpClientBuilder.writeTimeout = DurationUtils.toTimeout(60L);
                    okHttpClientBuilder.interceptors.add(loggingInterceptor);
                    HttpClient okHttpClient = new HttpClient(okHttpClientBuilder);
                    // Retrofit rejects a base URL that does not end in a slash, which all three
                    // here do.
                    return (EnhancerApi) new Retrofit.Builder().baseUrl("https://enhancer.example/")
                            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build().create(EnhancerApi.class);
                }
            case 22:
                {
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    loggingInterceptor.level = HttpLoggingInterceptor$Level.BODY;
                    OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
                    okHttpClientBuilder.connectTimeout = DurationUtils.toTimeout(30L);
                    okHttpClientBuilder.readTimeout = DurationUtils.toTimeout(60L);
                    okHttpClientBuilder.writeTimeout = DurationUtils.toTimeout(60L);
                    okHttpClientBuilder.interceptors.add(loggingInterceptor);
                    HttpClient okHttpClient = new HttpClient(okHttpClientBuilder);
                    return (ProdApi) new Retrofit.Builder()
                            .baseUrl("https://YOUR_API_ID.execute-api.us-east-1.amazonaws.com/prod/")
                            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build().create(ProdApi.class);
                }
            case 23:
                {
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    loggingInterceptor.level = HttpLoggingInterceptor$Level.BODY;
                    OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
                    okHttpClientBuilder.connectTimeout = DurationUtils.toTimeout(30L);
                    okHttpClientBuilder.readTimeout = DurationUtils.toTimeout(60L);
                    okHttpClientBuilder.writeTimeout = DurationUtils.toTimeout(60L);
                    okHttpClientBuilder.interceptors.add(loggingInterceptor);
                    HttpClient okHttpClient = new HttpClient(okHttpClientBuilder);
                    return (CartApi) new Retrofit.Builder().baseUrl("https://cart3d.example/")
                            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build().create(CartApi.class);
                }
            case 24:
                // Cases 24 and 25 each return a new DrawableManager.
                return new DrawableManager();
            case 25:
                return new DrawableManager();
            case 26:
                {
                    DefaultModule module = DefaultModule.INSTANCE;
                    ContextSerializer serializer = ContextSerializer.INSTANCE;
                    // Wraps the ContextSerializer singleton in a new ContextualSerializer on each
                    // call.
                    return new ContextualSerializer(serializer);
                }
            case 27:
                {
                    // Reads the backported fixes bitset from the system properties
                    String value = "";
                    // SystemProperties is reached by reflection, and any failure, including the
                    // class being absent, leaves value empty so the code below still runs.
                    try {
                        Class<?> cls = Class.forName("android.os.SystemProperties");
                        Object invoke = cls.getMethod("get", String.class, String.class).invoke(cls, "ro.build.backported_fixes.alias_bitset.long_list", "");
                        if (invoke != null) {
                            value = (String) invoke;
                        }
                    } catch (Exception ignored) {
                    }
                    ListBuilder listBuilder = new ListBuilder<>(10);
                    // Parts are parsed from left to right and parsing stops at the first part that
                    // is not a long, keeping the ones before it; for "5,x,7" only 5 is kept.
                    for (String part : (List<String>) Strings.split(value, new char[]{','})) {
                        try {
                            listBuilder.add(Long.valueOf(Long.parseLong(part)));
                            continue;
                        } catch (NumberFormatException ignored) {
                        }
                        break;
                    }
                    // BitSet.valueOf takes each long as 64 bits, lowest bit first, so the single
                    // long 5 sets bits 0 and 2.
                    BitSet bits = BitSet.valueOf(CollectionUtils.toLongArray(CollectionBuilders.build(listBuilder)));
                    // size() counts allocated bits, not set ones; valueOf drops trailing zero
                    // longs, so size is 0 when no nonzero long was parsed and otherwise a multiple
                    // of 64.
                    int size = bits.size();
                    if (size != 0) {
                        SetBuilder setBuilder = new SetBuilder<>(size);
                        MapBuilder mapBuilder = setBuilder.a;
                        // Each pass handles bit i and then jumps to the next set bit after it;
                        // nextSetBit returns -1 when none remain, which ends the loop, so with
                        // bits 0 and 2 set it adds 0, then 2, then stops.
                        for (; i >= 0; i++, i = bits.nextSetBit(i)) {
                            if (bits.get(i)) {
                                setBuilder.add(i);
                            }
                            // Stops before i++ would overflow past Integer.MAX_VALUE.
                            if (i == Integer.MAX_VALUE) {
                                break;
                            }
                        }
                        mapBuilder.d();
                        return mapBuilder.i > 0 ? setBuilder : SetBuilder.b;
                    }
                    // Returned when the property is missing, empty or holds only zero longs.
                    return EmptySet.INSTANCE;
                }
            case 28:
                return TemplateCatalog.getCategories();
            default:
                // Any variant not listed above, including negative ones, returns the
                // ViewModelLanguage instance.
                return ViewModelLanguage.getInstance();
        }
    }

    public ServiceSupplier(int i, Object obj) {
        this.variant = i;
    }
}
