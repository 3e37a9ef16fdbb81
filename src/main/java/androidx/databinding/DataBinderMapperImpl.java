package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It merges the app module's mapper, and
 * through that mapper's collectDependencies the library mappers, into one lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alteren.rotouch.DataBinderMapperImpl());
  }
}
