/*
 * Builds the trip card binding from an inflated view. The public constructor maps the layout's
 * views into a slot array, and the private one passes those slots to the parent as its view
 * fields. Only a dirty flag is kept, and a rebind clears it without touching any view.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public class LayoutCardTripBindingImpl extends LayoutCardTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at the start, so the binding counts as pending until its first rebind. The
     * field is guarded by the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle_trip_switch, 1);
        sViewsWithIds.put(R.id.card_trip_duration_desc, 2);
        sViewsWithIds.put(R.id.card_trip_duration_hour, 3);
        sViewsWithIds.put(R.id.card_trip_duration_hour_unit, 4);
        sViewsWithIds.put(R.id.card_trip_duration_min, 5);
        sViewsWithIds.put(R.id.card_trip_duration_min_unit, 6);
        sViewsWithIds.put(R.id.card_trip_dis_desc, 7);
        sViewsWithIds.put(R.id.card_trip_total_mileage, 8);
        sViewsWithIds.put(R.id.card_trip_dis_unit, 9);
        sViewsWithIds.put(R.id.card_trip_avg_energy_desc, 10);
        sViewsWithIds.put(R.id.card_trip_avg_energy_value, 11);
        sViewsWithIds.put(R.id.card_trip_avg_energy_unit, 12);
        sViewsWithIds.put(R.id.view_click_area, 13);
    }

    public LayoutCardTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 and the 13 mapped ids at 1 to 13. The count has to stay one
        // above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutCardTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order:
        // cardTripAvgEnergyDesc takes slot 10 and cardTripRoot takes slot 0. A reordered line
        // would put a view in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.zallezo.component.segement.ZallezoCardSegment) bindings[1]
            , (android.view.View) bindings[13]
            );
        // Runs after super, so the root field is already set. The binding is then recorded on the
        // root, and a first rebind is requested.
        this.cardTripRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 passed to super, so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
