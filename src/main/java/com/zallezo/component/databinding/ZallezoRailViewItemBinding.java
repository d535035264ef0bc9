/*
 * Inflates or binds a rail item layout whose root is a ConstraintLayout with an InnerImageView
 * icon and a TextView label. The inflate overloads hand the inflated root to bind, which validates
 * both children before casting the root. The resulting binding keeps only that ConstraintLayout.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.tab.InnerImageView;

public final class ZallezoRailViewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ZallezoRailViewItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRailViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoRailViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; if attachToParent is true it is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.zallezo_rail_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires both zallezo_rail_item_icon as an InnerImageView and zallezo_rail_item_text; the icon is
   * checked first, so with both absent the error names the icon.
   */
  @NonNull
  public static ZallezoRailViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_rail_item_icon;
      InnerImageView zallezoRailItemIcon = (InnerImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_rail_item_text;
      TextView zallezoRailItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailItemText == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root of another type throws ClassCastException
      // only once both children are found.
      return new ZallezoRailViewItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
