package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads: it hands on to the SDK screens' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welbeto.ui.DataBinderMapperImpl());
  }
}
