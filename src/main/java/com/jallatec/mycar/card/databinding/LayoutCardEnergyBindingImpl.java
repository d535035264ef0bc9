/*
 * Concrete binding for layout_card_energy with no variables or expressions: it maps the views into
 * an array, passes them to the abstract parent, and keeps only a dirty flag. The constructor calls
 * invalidateAll, which sets the flag and requests a rebind. executeBindings then just clears it.
 */
package com.jallatec.mycar.card.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.ChartView;
import com.zallezo.component.segement.ZallezoCardSegment;

public class LayoutCardEnergyBindingImpl extends LayoutCardEnergyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings is true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
    // five ids fill slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toggle_energy_mode, 1);
    sViewsWithIds.put(R.id.chart_view, 2);
    sViewsWithIds.put(R.id.bg_chart_view, 3);
    sViewsWithIds.put(R.id.tv_chart_desc, 4);
    sViewsWithIds.put(R.id.view_click_area, 5);
  }

  public LayoutCardEnergyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCardEnergyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are picked by slot, not in table order. For example, bg_chart_view sits in slot 3
    // but comes first, to match the parent's parameter list.
    super(bindingComponent, root, 0, (View) bindings[3], (ConstraintLayout) bindings[0], (ChartView) bindings[2], (ZallezoCardSegment) bindings[1], (TextView) bindings[4], (View) bindings[5]
        );
    this.cardEnergyRoot.setTag(null);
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
    // No variables exist, yet every id is reported as set and nothing is stored.
    return true;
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
