package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil looks up by this name (normally generated):
 * it registers the program's mapper of all its layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new minebex.photoeditor.layout.collagemaker.photo.grid.DataBinderMapperImpl());
    }
}
