/*
 * Handles data binding for this module, which registers no layouts of its own. Both getDataBinder
 * overloads check the empty viewTagRequiredIds table and then return null. getLayoutId consults an
 * empty name map, so lookups here never yield a binding or a layout id. collectDependencies
 * returns the mappers of eight other modules, and convertBrIdToString reads the two-entry name
 * table in InnerBrLookup.
 */
package jallatec.launcher3;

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
    public static final SparseIntArray viewTagRequiredIds;
    
    static {
        // SparseIntArray.get returns 0 for a missing key, so with this empty table the tag checks
        // below never throw.
        viewTagRequiredIds = new SparseIntArray(0);
    }
    
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        if (viewTagRequiredIds.get(layoutId) > 0 && view.getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Guards the views[0] access: null or empty input returns null before any lookup.
        if (views == null || views.length == 0)
            return null;
        if (viewTagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added below, in the order they are returned.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.landenia.protect.widget.DataBinderMapperImpl());
        result.add(new com.landenia.protect.widget.bridge.DataBinderMapperImpl());
        result.add(new com.jallatec.mycar.card.DataBinderMapperImpl());
        result.add(new com.jallaza.pma.chargecard.DataBinderMapperImpl());
        result.add(new com.zallezo.autopilot.srminicard.DataBinderMapperImpl());
        result.add(new com.zallezo.lib.apps.DataBinderMapperImpl());
        result.add(new com.zallezo.scenario.customization.carditem.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Ids other than 0 and 1 are absent, so SparseArray.get returns null for them.
        return InnerBrLookup.brNames.get(localId);
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
        // A missing tag (every tag, since the map is empty) gives 0 instead of unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> brNames;
        static {
            brNames = new SparseArray<String>(2);
            brNames.put(0, "_all");
            brNames.put(1, "view");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName;
        static {
            layoutIdsByName = new HashMap<String, Integer>(0);
        }
    }
}
