/*
 * Serves as this module's data-binding mapper: it turns its BR ids back into names and names the
 * base adapters mapper as its one dependency, while every layout query answers that no binding
 * exists.
 */
package com.kunminx.architecture;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the architecture module. The module has no layouts of its own, so it builds no
 * binding; it only names its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any tag maps to 0, meaning no layout of this module.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 15 give a name from the table below; for any other id SparseArray.get returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table of this module's BR.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 17 leaves room for the 16 ids put below; id 0, "_all", is the data-binding
     * id that stands for every property.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "msg");
      sKeys.put(2, "item");
      sKeys.put(3, "tw");
      sKeys.put(4, "mvm");
      sKeys.put(5, "itemClick");
      sKeys.put(6, "svm");
      sKeys.put(7, "onlineStatusListener");
      sKeys.put(8, "click");
      sKeys.put(9, "checkHandler");
      sKeys.put(10, "cs");
      sKeys.put(11, "doubleClick");
      sKeys.put(12, "msgClick");
      sKeys.put(13, "vm");
      sKeys.put(14, "user");
      sKeys.put(15, "info");
    }
  }
}
