/*
 * Binds the docks_card_view layout, a RelativeLayout root, exposing an edit FrameLayout, its
 * AppCompatImageView and an apps RecyclerView. bind checks four ids in order: flEdit, ivEdit,
 * rvApps, then tvTitle. All four must be found before the binding is built. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class DocksCardViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RecyclerView rvApps;

  public DocksCardViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flEdit,
      @NonNull AppCompatImageView ivEdit, @NonNull RecyclerView rvApps) {
    this.rootView = rootView;
    this.flEdit = flEdit;
    this.ivEdit = ivEdit;
    this.rvApps = rvApps;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocksCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocksCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent, but is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.docks_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocksCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flEdit;
      FrameLayout flEdit = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      // The cast requires the inflated view to be an AppCompatImageView or a subclass; a plain
      // ImageView under ivEdit throws ClassCastException.
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rvApps;
      RecyclerView rvApps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      // tvTitle is checked last, so a layout missing it passes the three earlier lookups and still
      // throws with tvTitle's resource name.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new DocksCardViewBinding((RelativeLayout) rootView, flEdit, ivEdit, rvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
