package androidx.databinding;

/**
 * The per-app mapper that DataBindingUtil loads by name. It merges this app's mapper, whose
 * collectDependencies adds the databinding-adapters one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brabetor.nikolayl.androidfirstapp.DataBinderMapperImpl());
  }
}
