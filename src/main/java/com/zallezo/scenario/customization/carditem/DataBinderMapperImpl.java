/*
 * Maps layout ids and binding ids to data binding classes, but its tables are empty: both
 * getDataBinder overloads return null, getLayoutId returns 0 and only id 0 has a name.
 * collectDependencies returns two further mappers, one of them the base adapters mapper.
 */
package com.zallezo.scenario.customization.carditem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view needs a tag; since it is empty, get returns 0 for every id and the
   * tag checks never throw.
   */
  public static final SparseIntArray viewTagRequired;

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<>(1);
      // Id 0 is the only named id; any other id makes convertBrIdToString return null.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<>(0);
    }
  }

  static {
    viewTagRequired = new SparseIntArray(0);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(viewTagRequired.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Returns null for a null or empty array, an id needing no tag, or a tagged first view; only
    // an untagged first view of a tag-required layout throws.
    if(view == null || view.length == 0 || viewTagRequired.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallaza.pma.settings.remote.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
