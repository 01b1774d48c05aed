package androidx.databinding;

/** What DataBindingUtil instantiates; the data-binding compiler writes it into the app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.live.fox.DataBinderMapperImpl());
    }
}
