/*
 * Inflates or wraps a list-item card that holds a ZallezoButton and a text view, and checks that
 * both are present before returning a binding. Both inflate overloads end in bind. bind looks up
 * the button, then casts the root, then looks up the text.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

/**
 * Binds zallezo_list_button_icon_layout_item. The root must be a MaterialCardView, and only the root
 * is stored.
 */
public final class ZallezoListButtonIconLayoutItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ZallezoListButtonIconLayoutItemBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListButtonIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoListButtonIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation, so the returned view is the card and not
    // the parent.
    View root = inflater.inflate(R.layout.zallezo_list_button_icon_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoListButtonIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_list_button_icon;
      // The button lookup comes before the root cast, so a missing button is reported as a
      // NullPointerException even when the root is the wrong type.
      ZallezoButton zallezoListButtonIcon = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButtonIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView; this line is reached only
      // once the button has been found.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListButtonIconLayoutItemBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
