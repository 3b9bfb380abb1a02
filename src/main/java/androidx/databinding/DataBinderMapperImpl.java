package androidx.databinding;

/**
 * The app-level mapper that the data binding runtime loads by this name (DataBindingUtil builds
 * one on first use). The data binding compiler writes it in a normal build; here it is written by
 * hand: it merges the app's mapper, which itself lists the library's base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belridex.tracker.DataBinderMapperImpl());
  }
}
