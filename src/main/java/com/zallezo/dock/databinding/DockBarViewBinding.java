/*
 * Inflates or binds the dock_bar_view layout, whose root is a ConstraintLayout, and wraps that
 * root. bind returns only after the rv_docks lookup succeeds; otherwise it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class DockBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DockBarViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DockBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attaching by hand afterwards gives the root LayoutParams from
    // parent, while bind still receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.dock_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rv_docks is not found, the break leaves id set to it, so the thrown message names
      // rv_docks.
      id = R.id.rv_docks;
      RecyclerView rvDocks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDocks == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new DockBarViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
