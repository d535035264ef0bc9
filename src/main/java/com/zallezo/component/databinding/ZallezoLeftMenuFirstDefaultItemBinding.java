/*
 * Binds one default item of the first left menu. inflate produces the item layout, and bind looks
 * up its icon and text beneath the root. The binding holds both, along with the root cast to
 * ConstraintLayout. A missing icon or text ends binding with a NullPointerException naming that
 * id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/** View Binding for the default item of the Left Menu First template. */
public final class ZallezoLeftMenuFirstDefaultItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView itemIcon;

  @NonNull public final TextView itemText;

  public ZallezoLeftMenuFirstDefaultItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @NonNull
  public static ZallezoLeftMenuFirstDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent by hand only when attachToParent is true, and
   * parent must be non-null then. A non-null parent with attachToParent false still gives the item
   * root its layout params without attaching it.
   */
  @NonNull
  public static ZallezoLeftMenuFirstDefaultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_left_menu_first_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is checked before the text, so when both are absent the icon id is the one named. The
   * root cast runs only after both are found, so a root that is not a ConstraintLayout fails only
   * when both children exist.
   */
  @NonNull
  public static ZallezoLeftMenuFirstDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.zallezo_left_menu_item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ZallezoLeftMenuFirstDefaultItemBinding((ConstraintLayout) rootView, itemIcon,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
