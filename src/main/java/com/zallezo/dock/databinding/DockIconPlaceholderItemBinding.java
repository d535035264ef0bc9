/*
 * Binds the dock_icon_placeholder_item layout, a RelativeLayout root holding a single view with id
 * place_holder. Both inflate overloads build the layout and pass its root to bind. bind fails with
 * a NullPointerException naming place_holder when that child is absent.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class DockIconPlaceholderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View placeHolder;

  public DockIconPlaceholderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View placeHolder) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DockIconPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockIconPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent when one is given, but is only added to it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dock_icon_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockIconPlaceholderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.place_holder;
      // The result is kept as a plain View with no cast, so place_holder may be any view class in
      // the layout without breaking bind.
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a RelativeLayout.
      return new DockIconPlaceholderItemBinding((RelativeLayout) rootView, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
