package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: this app's mapper, and through its
 * collectDependencies the mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvovan.tbr.DataBinderMapperImpl());
  }
}
