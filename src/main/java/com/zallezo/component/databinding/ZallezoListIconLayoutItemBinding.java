/*
 * Checks that a list-item tree holds a left icon and a text view, then wraps its root. inflate
 * merges the layout into the caller's parent and binds that parent, so getRoot returns the
 * container passed in.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

public final class ZallezoListIconLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListIconLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_list_item_left_icon;
      // The lookups only test for presence; the found views are not kept.
      ImageView zallezoListItemLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListIconLayoutItemBinding(rootView);
    }
    // id is the first id that found nothing; for example, a tree with the icon but no text reports
    // R.id.zallezo_list_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null up front with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // When attaching, the inflater returns parent; the result is not needed because bind is
        // given parent directly.
        inflater.inflate(R.layout.zallezo_list_icon_layout_item, parent);
        return bind(parent);
    }
}
