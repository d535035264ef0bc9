/*
 * Inflates or binds a rail content item whose root must be a ConstraintLayout holding a TextView
 * with ID zallezo_rail_item_text. Both inflate overloads call bind, which checks the text view
 * before casting the root, so a missing text view is reported ahead of a wrong root type.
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

public final class ZallezoRailViewContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ZallezoRailViewContentItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRailViewContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the item comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoRailViewContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by inflate, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zallezo_rail_view_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoRailViewContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_rail_item_text;
      TextView zallezoRailItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top-level view is not a ConstraintLayout; it
      // runs only after zallezo_rail_item_text proved non-null.
      return new ZallezoRailViewContentItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
