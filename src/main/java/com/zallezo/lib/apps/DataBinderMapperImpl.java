/*
 * Supplies data binding lookups for this module from empty tables, so layout and binder lookups
 * here find nothing. collectDependencies adds the base adapters mapper so that lookups can also
 * consult it.
 */
package com.zallezo.lib.apps;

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
     * Holds the layout ids that need a tag on the root view. It starts empty, and
     * SparseIntArray.get returns 0 for a missing id, so while it stays empty the tag check never
     * fires.
     */
    public static final SparseIntArray tagRequired;

    public static class InnerBrLookup {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        tagRequired = sparseIntArray;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Once the tag check passes, null is returned for any id.
        if (tagRequired.get(i) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty view array yields null before viewArr[0] is touched, which avoids an
        // index error.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        if (tagRequired.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // Null or unknown names give 0; while the map stays empty, every name does.
        if (str == null || (num = InnerLayoutIdLookup.layoutIdMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        // Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for a
        // missing key.
        return InnerBrLookup.brNames.get(i);
    }
}
