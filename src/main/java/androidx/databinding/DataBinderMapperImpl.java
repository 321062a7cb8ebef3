package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It merges this app's mapper, which hands on the base
 * adapters' mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new elvadex.assetstudio.DataBinderMapperImpl());
  }
}
