/*
 * Binds an existing view tree for the scenario card view. It offers no inflate, so the caller
 * supplies a root that is already inflated. bind requires five child views but keeps only the root
 * and the edit FrameLayout; the other lookups act purely as presence checks.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;
import com.zallezo.scenario.customization.carditem.view.EmptyDataView;

public final class CustomizeScenarioCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any root type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flEdit;

  public CustomizeScenarioCardViewBinding(@NonNull View rootView, @NonNull FrameLayout flEdit) {
    this.rootView = rootView;
    this.flEdit = flEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeScenarioCardViewBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.emptyDataView;
      // Here emptyDataView must be an EmptyDataView, whereas the edit dialog binding types the
      // same id as a FrameLayout. A view of the wrong class fails with ClassCastException at this
      // assignment.
      EmptyDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.flEdit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rvManualScenarios;
      RecyclerView rvManualScenarios = ViewBindings.findChildViewById(rootView, id);
      if (rvManualScenarios == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only flEdit of the five checked views is handed on; the others are reachable only through
      // the root.
      return new CustomizeScenarioCardViewBinding(rootView, flEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
