/*
 * Concrete binding for the tire card layout. It reads thirteen views by slot from the array that
 * mapBindings fills, passes them to the parent constructor, and keeps a dirty flag that
 * invalidateAll sets and executeBindings clears. No variables or observed fields exist, so a
 * rebind changes no view.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public class LayoutNewCardTireBindingImpl extends LayoutNewCardTireBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Twelve ids fill slots 1 to 12, and slot 0 is the root cardTireRoot, so the array needs 13
   * entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_card_icon, 1);
    sViewsWithIds.put(R.id.tv_card_name, 2);
    sViewsWithIds.put(R.id.pressure_front_left, 3);
    sViewsWithIds.put(R.id.pressure_front_left_unit, 4);
    sViewsWithIds.put(R.id.pressure_rear_left, 5);
    sViewsWithIds.put(R.id.pressure_rear_left_unit, 6);
    sViewsWithIds.put(R.id.pressure_front_right, 7);
    sViewsWithIds.put(R.id.pressure_front_right_unit, 8);
    sViewsWithIds.put(R.id.pressure_rear_right, 9);
    sViewsWithIds.put(R.id.pressure_rear_right_unit, 10);
    sViewsWithIds.put(R.id.card_car_body, 11);
    sViewsWithIds.put(R.id.appwidget_text, 12);
  }

  public LayoutNewCardTireBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutNewCardTireBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads a fixed slot that matches sViewsWithIds rather than the argument order:
    // pressureFrontRight is bindings[7] and pressureRearLeft is bindings[5]. Editing either list
    // without the other wires the wrong text views.
    super(bindingComponent, root, 0, (ImageView) bindings[12], (RelativeLayout) bindings[11], (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2]);
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.cardTireRoot.setTag(null);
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
    // The layout declares no variables, so every id is reported as set and nothing is stored.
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
      mDirtyFlags = 0;
    }
  }
}
