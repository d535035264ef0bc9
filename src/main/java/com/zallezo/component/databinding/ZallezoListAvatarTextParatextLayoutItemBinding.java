/*
 * Verifies that a view tree holds an avatar, a card, a paragraph text and a text view from a merge
 * layout, then wraps the tree's root. inflate adds the layout's children to the caller's parent
 * and binds against that parent, so getRoot returns the caller's container. Lookups run in a fixed
 * order and stop at the first miss.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

public final class ZallezoListAvatarTextParatextLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListAvatarTextParatextLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListAvatarTextParatextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_list_avatar;
      // Each lookup is a presence check only; the views stay in the tree and are not kept in the
      // binding.
      ShapeableImageView zallezoListAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListAvatar == null) {
        break missingId;
      }

      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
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

      return new ZallezoListAvatarTextParatextLayoutItemBinding(rootView);
    }
    // Example: if the avatar and card are found but paraText is absent, id still holds
    // R.id.zallezo_list_item_paraText and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListAvatarTextParatextLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the bare message parent, before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_avatar_text_paratext_layout_item, parent);
        return bind(parent);
    }
}
