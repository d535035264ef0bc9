/*
 * Inflates or wraps the menu item layout, whose root view is itself a MaterialButton, so the
 * binding holds the button as its root and looks up no children. Both inflate overloads go through
 * bind.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zallezo.component.R;

public final class ZallezoMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public ZallezoMenuItemLayoutBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the root is
    // added by hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zallezo_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoMenuItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialButton.
    return new ZallezoMenuItemLayoutBinding((MaterialButton) rootView);
  }
}
