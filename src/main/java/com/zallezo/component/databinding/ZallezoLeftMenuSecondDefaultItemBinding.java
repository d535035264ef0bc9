/*
 * Inflates or wraps the left-menu item layout and returns a binding that holds the root card plus
 * its icon and text views. Both inflate overloads end in bind. bind casts the root, then checks
 * the two child ids in turn, and builds the binding only when both views are found.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Binds zallezo_left_menu_second_default_item. Its root must be a MaterialCardView.
 */
public final class ZallezoLeftMenuSecondDefaultItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Set only through bind, after the icon lookup has returned a non-null view.
   */
  @NonNull
  public final ImageView zallezoLeftMenuItemIcon;

  /**
   * Looked up after the icon, so when both are absent the error names the icon id.
   */
  @NonNull
  public final TextView zallezoLeftMenuItemText;

  public ZallezoLeftMenuSecondDefaultItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView zallezoLeftMenuItemIcon, @NonNull TextView zallezoLeftMenuItemText) {
    this.rootView = rootView;
    this.zallezoLeftMenuItemIcon = zallezoLeftMenuItemIcon;
    this.zallezoLeftMenuItemText = zallezoLeftMenuItemText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoLeftMenuSecondDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to derive layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoLeftMenuSecondDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and the view is added by hand afterwards, so the
    // inflater returns the card itself rather than parent, which bind needs in order to cast it to
    // MaterialCardView.
    View root = inflater.inflate(R.layout.zallezo_left_menu_second_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoLeftMenuSecondDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root of another type fails with
      // ClassCastException rather than the missing-id NullPointerException.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.zallezo_left_menu_item_icon;
      ImageView zallezoLeftMenuItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuItemIcon == null) {
        // Leaves the block with id still holding the icon id, which the code after the block
        // reports.
        break missingId;
      }

      id = R.id.zallezo_left_menu_item_text;
      TextView zallezoLeftMenuItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuItemText == null) {
        break missingId;
      }

      return new ZallezoLeftMenuSecondDefaultItemBinding(root,
          zallezoLeftMenuItemIcon, zallezoLeftMenuItemText);
    }
    // getResourceName gives the package:type/entry form of the last id tried, for example the text
    // id when the icon was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
