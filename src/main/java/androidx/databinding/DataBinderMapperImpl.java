package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data-binding build writes it: it
 * hands each layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quavobex.readerqrfromimage.DataBinderMapperImpl());
    }
}
