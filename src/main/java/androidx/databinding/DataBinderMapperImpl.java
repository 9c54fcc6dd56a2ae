package androidx.databinding;

/**
 * The mapper the data-binding compiler generates in the app: DataBindingUtil loads it by this name
 * and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pellerex.hst.DataBinderMapperImpl());
  }
}
