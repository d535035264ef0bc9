/*
 * Checks that a list-item tree contains an icon, a paragraph text and a text view, then wraps its
 * root. inflate merges the layout into the caller's parent and binds that parent, so the returned
 * binding's root is the container passed in.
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

public final class ZallezoListIconTextParatextLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListIconTextParatextLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconTextParatextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the left-icon layouts, this one looks for the id zallezo_list_icon.
      id = R.id.zallezo_list_icon;
      ImageView zallezoListIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_paraText;
      TextView zallezoListItemParaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemParaText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the views themselves are not kept.
      return new ZallezoListIconTextParatextLayoutItemBinding(rootView);
    }
    // Example: icon present and paraText absent gives id R.id.zallezo_list_item_paraText, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListIconTextParatextLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This explicit check turns a null parent into a NullPointerException with the message
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_icon_text_paratext_layout_item, parent);
        return bind(parent);
    }
}
