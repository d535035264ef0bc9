/*
 * Finds the charge card's views once and hands them to FragmentChargeBinding: the static table
 * gives each view id a slot, mapBindings fills a 16-slot array from the root, and the constructor
 * casts each slot to its field. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.jallaza.pma.chargecard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jallaza.pma.chargecard.ChargeProgress;
import com.jallaza.pma.chargecard.R;

/**
 * The layout has no binding expressions: the fragment sets every view itself.
 */
public class FragmentChargeBindingImpl extends FragmentChargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are indexes into the bindings array, and slot 0 is the root; tv_charge_button is
        // slot 1, which the constructor casts to MaterialButton and passes as chargeBook, so an id
        // and its slot must change together.
        sViewsWithIds.put(R.id.tv_charge_button, 1);
        sViewsWithIds.put(R.id.tv_dis_button, 2);
        sViewsWithIds.put(R.id.tv_estimated_time, 3);
        sViewsWithIds.put(R.id.tv_discharge_energy, 4);
        sViewsWithIds.put(R.id.cp_progress, 5);
        sViewsWithIds.put(R.id.tv_charge_status, 6);
        sViewsWithIds.put(R.id.tv_pre_end_time, 7);
        sViewsWithIds.put(R.id.tv_pre_end_time_two, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.tv_pre_time, 10);
        sViewsWithIds.put(R.id.group_pre_time, 11);
        sViewsWithIds.put(R.id.tv_pre_start_tip, 12);
        sViewsWithIds.put(R.id.tv_pre_end_tip, 13);
        sViewsWithIds.put(R.id.tv_pre_time_line, 14);
        sViewsWithIds.put(R.id.tv_pre_start_time, 15);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, the root plus the 15 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentChargeBinding's field order, not slot order: chargeCard comes
        // second but from slot 0.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (LinearLayout) bindings[0],
                (MaterialButton) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ChargeProgress) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (LinearLayout) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15]
        );
        // chargeCard is the root; its layout tag is cleared once mapBindings has used it, and
        // setRootTag then ties this binding to the root view.
        this.chargeCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use; there are
            // no view values to set.
            mDirtyFlags = 0;
        }
    }
}
