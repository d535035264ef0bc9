/*
 * Confirms that a list-item view tree carries an avatar, a card, a right icon, a text and a tip
 * text, then wraps the tree's root in a binding. inflate merges the layout into the given parent
 * and binds to that parent, so the binding's root is the caller's container. bind tries the five
 * ids in order and throws on the first one that is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

public final class ZallezoListAvatarTextTiptextIconLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListAvatarTextTiptextIconLayoutItemBinding(@NonNull View rootView,
      @NonNull ShapeableImageView zallezoListItemAvatar, @NonNull MaterialCardView zallezoListItemCard,
      @NonNull ImageView zallezoListItemRightIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListAvatarTextTiptextIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_list_item_avatar;
      // The order matters only for the error: the first id that finds nothing is the one reported.
      ShapeableImageView zallezoListItemAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemAvatar == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_card;
      MaterialCardView zallezoListItemCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemCard == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_right_icon;
      ImageView zallezoListItemRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemRightIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_tip_text;
      TextView zallezoListItemTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemTipText == null) {
        break missingId;
      }

      return new ZallezoListAvatarTextTiptextIconLayoutItemBinding(rootView,
          zallezoListItemAvatar, zallezoListItemCard, zallezoListItemRightIcon);
    }
    // Example: with the avatar, card and right icon present but no text view, id is
    // R.id.zallezo_list_item_text and the message gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListAvatarTextTiptextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // When attaching, the two-argument inflate adds the merged children to parent and returns
        // parent, which is why bind is given parent rather than the inflater's result.
        inflater.inflate(R.layout.zallezo_list_avatar_text_tiptext_icon_layout_item, parent);
        return bind(parent);
    }
}
