/*
 * Inflates or binds the edit dialog's empty data layout around a FrameLayout root. bind demands an
 * icon child and a text child before it builds the binding, but it exposes only the root, so
 * callers reach those children through getRoot.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;

public final class CustomizeScenarioEditDialogEmptyDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CustomizeScenarioEditDialogEmptyDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeScenarioEditDialogEmptyDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeScenarioEditDialogEmptyDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customize_scenario_edit_dialog_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeScenarioEditDialogEmptyDataBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tvToCreate;
      TextView tvToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreate == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, and it throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new CustomizeScenarioEditDialogEmptyDataBinding((FrameLayout) rootView);
    }
    // id holds the last id tried, which is the missing one. For example, it is tvToCreate when the
    // icon exists but the text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
