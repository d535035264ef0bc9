/*
 * Confirms that a list-item tree holds a left icon, three list icons and a text view, then wraps
 * the tree's root. inflate merges the layout into the caller's parent and runs bind on that
 * parent, so the binding's root is the container. bind checks five ids in order and stops at the
 * first absent one.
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

public final class ZallezoListIconTextIconlistLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListIconTextIconlistLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconTextIconlistLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The left icon is checked first, so its absence is reported even if other views are also
      // missing.
      id = R.id.zallezo_list_item_left_icon;
      ImageView zallezoListItemLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemLeftIcon == null) {
        break missingId;
      }

      // The list icons are checked in the order one, three, two, so with both two and three
      // missing the error names three.
      id = R.id.zallezo_list_item_list_icon_one;
      ImageView zallezoListItemListIconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconOne == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_three;
      ImageView zallezoListItemListIconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconThree == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_two;
      ImageView zallezoListItemListIconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconTwo == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      // All five views serve only as presence checks; none of them is stored.
      return new ZallezoListIconTextIconlistLayoutItemBinding(rootView);
    }
    // getResourceName turns the failing id into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListIconTextIconlistLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_icon_text_iconlist_layout_item, parent);
        return bind(parent);
    }
}
