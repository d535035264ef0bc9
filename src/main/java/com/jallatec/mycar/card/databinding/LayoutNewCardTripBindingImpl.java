/*
 * Concrete binding for the trip card layout. It takes twelve views by slot from the array that
 * mapBindings fills, hands them to the abstract parent, and keeps a dirty flag for pending
 * rebinds. The layout has no variables, so executeBindings only resets that flag.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public class LayoutNewCardTripBindingImpl extends LayoutNewCardTripBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Eleven ids fill slots 1 to 11, and slot 0 holds the root cardTripRoot, which gives twelve
   * slots in total.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_card_icon, 1);
    sViewsWithIds.put(R.id.tv_card_name, 2);
    sViewsWithIds.put(R.id.card_trip_dis_desc, 3);
    sViewsWithIds.put(R.id.card_trip_total_mileage, 4);
    sViewsWithIds.put(R.id.card_trip_dis_unit, 5);
    sViewsWithIds.put(R.id.card_trip_avg_energy_desc, 6);
    sViewsWithIds.put(R.id.card_trip_avg_energy_value, 7);
    sViewsWithIds.put(R.id.card_trip_avg_energy_unit, 8);
    sViewsWithIds.put(R.id.card_trip_duration_desc, 9);
    sViewsWithIds.put(R.id.card_trip_duration_hour, 10);
    sViewsWithIds.put(R.id.card_trip_duration_hour_unit, 11);
  }

  public LayoutNewCardTripBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve covers slot 0 for the root plus slots 1 to 11 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutNewCardTripBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts read slots that match sViewsWithIds rather than the argument order:
    // cardTripTotalMileage is bindings[4] and cardTripDisUnit is bindings[5]. Both lists must
    // change together when the layout changes.
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
    this.cardTripRoot.setTag(null);
    setRootTag(root);
    // Setting the flag and requesting a rebind makes executeBindings run at least once after
    // construction.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // After this reset, hasPendingBindings returns false until invalidateAll sets the flag
      // again.
      mDirtyFlags = 0;
    }
  }
}
