package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: it holds the app module's mapper, which lists the
 * mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ms.msapp.DataBinderMapperImpl());
  }
}
