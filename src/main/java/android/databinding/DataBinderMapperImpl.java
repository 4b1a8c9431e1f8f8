/*
 * Registers the com.welraria.g2u data-binding mapper with the merged mapper when it is built.
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welraria.g2u.DataBinderMapperImpl());
  }
}
