/*
 * Binds one dock bar item. inflate builds layout_dock_bar_item and passes its root to bind, which
 * finds icon, state and loading in that order and wraps them with the FrameLayout root. The first
 * child not found stops the lookup, and its resource name goes into the thrown
 * NullPointerException. A partial binding is never returned.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

/**
 * Binding for layout_dock_bar_item: one function of the dock bar, its icon, toggle state bar and loading.
 */
public final class LayoutDockBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView state;

  @NonNull
  public final ProgressBar loading;

  private LayoutDockBarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull ImageView state, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.icon = icon;
    this.state = state;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDockBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDockBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a given parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_dock_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDockBarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup; reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root of layout_dock_bar_item must be a FrameLayout for this cast to hold.
      return new LayoutDockBarItemBinding((FrameLayout) rootView, icon, state, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
