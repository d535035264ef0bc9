/*
 * Concrete binding for layout_card_home_view with no variables or expressions. The constructor
 * lets mapBindings fill an 18-slot array from the root and passes the slots to the abstract parent
 * in its parameter order. It binds the included title layout as a nested LayoutCardTitleBinding
 * and keeps the root FrameLayout in its own field. A single dirty flag is set by invalidateAll,
 * which also requests a rebind, and cleared by executeBindings, which has nothing else to do.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.CardViewSwitcher;
import com.jallatec.mycar.card.view.LoopPager;

public class LayoutCardHomeViewBindingImpl extends LayoutCardHomeViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so bindings count as pending before the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root FrameLayout from slot 0; the parent class has no field for it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    // Ids start at slot 2 because slot 0 is the root and slot 1 is llFullCardContainer, which
    // mapBindings fills without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_full_card_title, 2);
    sViewsWithIds.put(R.id.view_switcher, 3);
    sViewsWithIds.put(R.id.cl_simple_card_container, 4);
    sViewsWithIds.put(R.id.loop_pager, 5);
    sViewsWithIds.put(R.id.iv_point_one, 6);
    sViewsWithIds.put(R.id.iv_point_two, 7);
    sViewsWithIds.put(R.id.iv_point_three, 8);
    sViewsWithIds.put(R.id.cl_mask_layout, 9);
    sViewsWithIds.put(R.id.tv_mask_full_card_title, 10);
    sViewsWithIds.put(R.id.tv_mask_simple_card_title, 11);
    sViewsWithIds.put(R.id.iv_mask_hint, 12);
    sViewsWithIds.put(R.id.view_mask_hint_click_area, 13);
    sViewsWithIds.put(R.id.iv_mask_arrow, 14);
    sViewsWithIds.put(R.id.card_tire_pressure_suggestion, 15);
    sViewsWithIds.put(R.id.tv_suggestion_title, 16);
    sViewsWithIds.put(R.id.tv_suggestion_value, 17);
  }

  public LayoutCardHomeViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the slot count: slots 0 and 1 plus the sixteen ids from 2 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private LayoutCardHomeViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is wrapped in LayoutCardTitleBinding when found; otherwise null is passed.
    super(bindingComponent, root, 0, (CardView) bindings[15], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[4], (ImageView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[7], bindings[2] != null ? LayoutCardTitleBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (LoopPager) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[17], (View) bindings[13], (CardViewSwitcher) bindings[3]
        );
    // Clears the tags on llFullCardContainer and, below, on the root view before setRootTag stores
    // this binding on root.
    this.llFullCardContainer.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
