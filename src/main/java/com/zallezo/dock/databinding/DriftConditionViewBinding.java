/*
 * Wraps an already inflated view whose subtree must contain a RecyclerView with id rv_condition.
 * Instances come only from bind or the constructor; the class offers no inflate method.
 */
package com.zallezo.dock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class DriftConditionViewBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root class without a cast.
   */
  @NonNull
  public final View rootView;

  public DriftConditionViewBinding(@NonNull View rootView, @NonNull RecyclerView rvCondition) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftConditionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_condition;
      // Throws ClassCastException if rv_condition is not a RecyclerView or subclass; throws the
      // NullPointerException below if it is absent.
      RecyclerView rvCondition = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCondition == null) {
        break missingId;
      }

      return new DriftConditionViewBinding(rootView, rvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
