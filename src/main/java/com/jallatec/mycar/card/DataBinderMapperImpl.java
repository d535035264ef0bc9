/*
 * Maps this module's nine card layouts to their data binding classes. getDataBinder turns an
 * R.layout id into a private index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one tag string that layout expects, and builds the matching binding. getLayoutId
 * works the other way, from a tag to an R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString resolves BR ids through InnerBrLookup, and collectDependencies returns two
 * further mappers from other modules.
 */
package com.jallatec.mycar.card;

import android.car.StringConcat;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.databinding.FragmentCardBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutCardEnergyBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutCardHomeViewBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutCardTireBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutCardTripBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutNewCardEnergyBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutNewCardHomeViewBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutNewCardTireBindingImpl;
import com.jallatec.mycar.card.databinding.LayoutNewCardTripBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_FRAGMENTCARD = 1;

  private static final int LAYOUT_LAYOUTCARDENERGY = 2;

  private static final int LAYOUT_LAYOUTCARDHOMEVIEW = 3;

  private static final int LAYOUT_LAYOUTCARDTIRE = 4;

  private static final int LAYOUT_LAYOUTCARDTRIP = 5;

  private static final int LAYOUT_LAYOUTNEWCARDENERGY = 6;

  private static final int LAYOUT_LAYOUTNEWCARDHOMEVIEW = 7;

  private static final int LAYOUT_LAYOUTNEWCARDTIRE = 8;

  private static final int LAYOUT_LAYOUTNEWCARDTRIP = 9;

  /**
   * The capacity of 9 matches the nine entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each R.layout id gets its own index, and that index selects the switch case in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_energy, LAYOUT_LAYOUTCARDENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_home_view, LAYOUT_LAYOUTCARDHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_tire, LAYOUT_LAYOUTCARDTIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_card_trip, LAYOUT_LAYOUTCARDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_card_energy, LAYOUT_LAYOUTNEWCARDENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_card_home_view, LAYOUT_LAYOUTNEWCARDHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_card_tire, LAYOUT_LAYOUTNEWCARDTIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_card_trip, LAYOUT_LAYOUTNEWCARDTRIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0 and falls through to return null; for example,
    // layout_card_tire yields 4 and reaches the LAYOUT_LAYOUTCARDTIRE case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched, so the method throws instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string; any other tag on a known layout throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for fragment_card is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCARDENERGY: {
          if ("layout/layout_card_energy_0".equals(tag)) {
            return new LayoutCardEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_card_energy is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCARDHOMEVIEW: {
          if ("layout/layout_card_home_view_0".equals(tag)) {
            return new LayoutCardHomeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_card_home_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCARDTIRE: {
          if ("layout/layout_card_tire_0".equals(tag)) {
            return new LayoutCardTireBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_card_tire is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCARDTRIP: {
          if ("layout/layout_card_trip_0".equals(tag)) {
            return new LayoutCardTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_card_trip is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNEWCARDENERGY: {
          if ("layout/layout_new_card_energy_0".equals(tag)) {
            return new LayoutNewCardEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_new_card_energy is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNEWCARDHOMEVIEW: {
          if ("layout/layout_new_card_home_view_0".equals(tag)) {
            return new LayoutNewCardHomeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_new_card_home_view is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNEWCARDTIRE: {
          if ("layout/layout_new_card_tire_0".equals(tag)) {
            return new LayoutNewCardTireBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_new_card_tire is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTNEWCARDTRIP: {
          if ("layout/layout_new_card_trip_0".equals(tag)) {
            return new LayoutNewCardTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringConcat.concatObject("The tag for layout_new_card_trip is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup gives 0, because every index from 1 to 9 has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as it does in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the null check turns that into 0 instead of a
    // NullPointerException on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unregistered id; only id 0 is registered, so BR.view (1)
    // resolves to null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallaza.pma.settings.remote.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from BR id to property name; the only entry is id 0.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * Private constructor: the class exists only to hold its static table.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys are the same strings getDataBinder checks,
   * so both must change together when a layout is added.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/layout_card_energy_0", R.layout.layout_card_energy);
      sKeys.put("layout/layout_card_home_view_0", R.layout.layout_card_home_view);
      sKeys.put("layout/layout_card_tire_0", R.layout.layout_card_tire);
      sKeys.put("layout/layout_card_trip_0", R.layout.layout_card_trip);
      sKeys.put("layout/layout_new_card_energy_0", R.layout.layout_new_card_energy);
      sKeys.put("layout/layout_new_card_home_view_0", R.layout.layout_new_card_home_view);
      sKeys.put("layout/layout_new_card_tire_0", R.layout.layout_new_card_tire);
      sKeys.put("layout/layout_new_card_trip_0", R.layout.layout_new_card_trip);
    }

    /**
     * Private constructor: the class exists only to hold its static table.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
