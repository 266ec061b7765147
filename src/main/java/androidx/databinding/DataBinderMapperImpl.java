package androidx.databinding;

import unnamed.DashboardBinderMapper;
import unnamed.PicturesBinderMapper;

/**
 * The app's data-binding mapper, which DataBindingUtil looks up by this name (normally generated):
 * it merges the mappers of the app's parts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new PicturesBinderMapper());
        addMapper(new unnamed.PremiumBinderMapper());
        addMapper(new DashboardBinderMapper());
        addMapper(new unnamed.CollageBinderMapper());
        addMapper(new unnamed.FiltersBinderMapper());
        addMapper(new unnamed.EditBinderMapper());
        addMapper(new unnamed.AiToolsBinderMapper());
    }
}
