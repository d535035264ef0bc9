/*
 * Checks that an inflated view tree contains the avatar and text views of a list-item layout, then
 * wraps its root. The merge layout is inflated straight into a caller's ViewGroup, and bind then
 * runs on that same parent. So the binding's root is the container, not a view of its own.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

public final class ZallezoListAvatarTextLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListAvatarTextLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListAvatarTextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_list_item_avatar;
      // The avatar and text lookups only prove that the views are present; the found views are
      // dropped and just the root is kept.
      ShapeableImageView zallezoListItemAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemAvatar == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListAvatarTextLayoutItemBinding(rootView);
    }
    // id holds whichever lookup failed first, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListAvatarTextLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_avatar_text_layout_item, parent);
        return bind(parent);
    }
}
