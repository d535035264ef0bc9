/*
 * Binds the tire card layout. The public constructor maps the layout's views into a slot array,
 * and the private one hands those slots to the parent binding as typed view fields. No variables
 * or observable fields are bound, so the binding keeps only a dirty flag, and a rebind clears that
 * flag without touching any view.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public class LayoutCardTireBindingImpl extends LayoutCardTireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which the
     * constructor reads as bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports true before the first
     * rebind. It is only read or written under the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_front_left, 1);
        sViewsWithIds.put(R.id.pressure_front_left, 2);
        sViewsWithIds.put(R.id.pressure_front_left_unit, 3);
        sViewsWithIds.put(R.id.temperature_front_left, 4);
        sViewsWithIds.put(R.id.temperature_front_left_unit, 5);
        sViewsWithIds.put(R.id.ll_rear_left, 6);
        sViewsWithIds.put(R.id.pressure_rear_left, 7);
        sViewsWithIds.put(R.id.pressure_rear_left_unit, 8);
        sViewsWithIds.put(R.id.temperature_rear_left, 9);
        sViewsWithIds.put(R.id.temperature_rear_left_unit, 10);
        sViewsWithIds.put(R.id.ll_front_right, 11);
        sViewsWithIds.put(R.id.pressure_front_right, 12);
        sViewsWithIds.put(R.id.pressure_front_right_unit, 13);
        sViewsWithIds.put(R.id.temperature_front_right, 14);
        sViewsWithIds.put(R.id.temperature_front_right_unit, 15);
        sViewsWithIds.put(R.id.ll_rear_right, 16);
        sViewsWithIds.put(R.id.pressure_rear_right, 17);
        sViewsWithIds.put(R.id.pressure_rear_right_unit, 18);
        sViewsWithIds.put(R.id.temperature_rear_right, 19);
        sViewsWithIds.put(R.id.temperature_rear_right_unit, 20);
        sViewsWithIds.put(R.id.card_car_body, 21);
        sViewsWithIds.put(R.id.appwidget_text, 22);
        sViewsWithIds.put(R.id.tyre_front_left, 23);
        sViewsWithIds.put(R.id.tyre_front_right, 24);
        sViewsWithIds.put(R.id.tyre_rear_left, 25);
        sViewsWithIds.put(R.id.tyre_rear_right, 26);
    }

    public LayoutCardTireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 plus the 26 mapped ids at 1 to 26. The count must stay one above
        // the highest slot, so adding an id to sViewsWithIds means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutCardTireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order: slot 22 comes first
        // and slot 0 third. A swapped line would put a view in the wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            );
        this.cardTireRoot.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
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
        // Reports true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions whose values would be pushed
            // into the views.
            mDirtyFlags = 0;
        }
    }

}
