package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name: hands every layout lookup to the app's own
 * com.telnedex.beymen.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telnedex.beymen.DataBinderMapperImpl());
  }
}
