/*
 * Concrete binding for the card home layout. It reads each view from a fixed slot of an array that
 * mapBindings fills from the inflated tree, hands those views to the abstract parent, and tracks
 * whether a rebind is pending. The layout has no variables, so a rebind only clears the dirty
 * flag.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.CardViewSwitcher;
import com.jallatec.mycar.card.view.LoopPager;

public class LayoutNewCardHomeViewBindingImpl extends LayoutNewCardHomeViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slot indexes in the bindings array; slot 0 (the root) and slot 1 have no id
   * entry here, yet the constructor reads both.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so every bit is set, and the binding counts as pending until executeBindings
   * first runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_full_card_title, 2);
    sViewsWithIds.put(R.id.view_switcher, 3);
    sViewsWithIds.put(R.id.cl_simple_card_container, 4);
    sViewsWithIds.put(R.id.loop_pager, 5);
    sViewsWithIds.put(R.id.iv_point_one, 6);
    sViewsWithIds.put(R.id.iv_point_two, 7);
    sViewsWithIds.put(R.id.iv_point_three, 8);
  }

  public LayoutNewCardHomeViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots cover indexes 0 to 8, where 8 is the largest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutNewCardHomeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: ivPointThree is bindings[8] and ivPointTwo is
    // bindings[7]. Changing an index here would wire the wrong view without any error.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[7], bindings[2] != null ? LayoutCardTitleBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (LoopPager) bindings[5], (CardViewSwitcher) bindings[3]);
    this.llFullCardContainer.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs at least once after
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
      // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
