/*
 * Checks that a list-item tree holds a ZallezoButton and a text view, then wraps its root. inflate
 * merges the layout into the caller's parent and binds that parent, so getRoot returns the
 * container the caller supplied.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListIconbuttonLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListIconbuttonLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconbuttonLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_list_button;
      // The cast assumes the view under zallezo_list_button is a ZallezoButton; a view of another
      // type throws ClassCastException.
      ZallezoButton zallezoListButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButton == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListIconbuttonLayoutItemBinding(rootView);
    }
    // Reports the first missing id, for example the text id when the button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListIconbuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater's return value is ignored because, when attaching, it is parent itself.
        inflater.inflate(R.layout.zallezo_list_iconbutton_layout_item, parent);
        return bind(parent);
    }
}
