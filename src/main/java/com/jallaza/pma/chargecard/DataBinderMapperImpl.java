/*
 * Maps this module's single data-binding layout, fragment_charge, to FragmentChargeBindingImpl,
 * and resolves root tags and binding-resource ids for the data binding runtime. getDataBinder
 * looks the layout id up in layoutCodes, then requires the root view's tag to equal the expected
 * tag string before building the binding; layouts not in the table give null. collectDependencies
 * returns the mappers of the base adapters library and of the settings remote module.
 */
package com.jallaza.pma.chargecard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallaza.pma.chargecard.databinding.FragmentChargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local codes start at 1 to stay distinct
   * from an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTCHARGE = 1;

  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(R.layout.fragment_charge, LAYOUT_FRAGMENTCHARGE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mainComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // A result of 0 means layoutId is not a layout of this module.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHARGE: {
          // The tag must match exactly; a tag naming another layout or suffix throws instead of
          // returning null.
          if ("layout/fragment_charge_0".equals(tag)) {
            return new FragmentChargeBindingImpl(mainComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mainComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for a known layout this variant only checks that the first view has a tag, then returns
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null or unknown tags give 0; for example "layout/fragment_charge_0" gives
    // R.layout.fragment_charge.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallaza.pma.settings.remote.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
    }
  }

  /**
   * Reverse of layoutCodes keyed by the root tag string, read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_charge_0", com.jallaza.pma.chargecard.R.layout.fragment_charge);
    }
  }
}
