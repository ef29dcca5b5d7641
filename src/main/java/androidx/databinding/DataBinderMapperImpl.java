/*
 * Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates for an app (databinding-runtime does not ship it): DataBindingUtil's static
 * initialiser creates it, and it hands every layout on to the app's own mapper,
 * app.zalletix.DataBinderMapperImpl (whose dependencies, the base adapters' mapper, come with it).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.zalletix.DataBinderMapperImpl());
  }
}
