package androidx.databinding;

/** DataBindingUtil instantiates this class by name; it merges the app's mapper and the adapters library's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garlavan.staffapp.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
