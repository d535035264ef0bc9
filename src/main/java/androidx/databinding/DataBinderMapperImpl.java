/*
 * Builds the app's merged data-binding mapper from the per-module mappers in its constructor.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads by this name: it joins the mappers of the
 * modules whose data-binding layouts are in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The constructor is package-private, so only androidx.databinding code creates the mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.jallaza.pma.chargecard.DataBinderMapperImpl());
        addMapper(new com.jallatec.mycar.card.DataBinderMapperImpl());
    }
}
