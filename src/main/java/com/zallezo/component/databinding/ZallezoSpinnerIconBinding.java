/*
 * Inflates or binds the spinner icon layout and wraps its root card in a binding after confirming
 * the menu child exists; each inflate overload ends in bind.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.menu.ZallezoMenu;

/**
 * Root is a MaterialCardView that must contain a ZallezoMenu with ID menu.
 */
public final class ZallezoSpinnerIconBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ZallezoSpinnerIconBinding(@NonNull MaterialCardView rootView, @NonNull ZallezoMenu menu) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSpinnerIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation via addView, which needs a non-null parent
    // whenever it is true.
    View root = inflater.inflate(R.layout.zallezo_spinner_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerIconBinding bind(@NonNull View rootView) {
    // The root is cast before the menu lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException ahead of any missing-ID error.
    MaterialCardView rootCard = (MaterialCardView) rootView;
    int id;
    missingId: {
      id = R.id.menu;
      ZallezoMenu menu = (ZallezoMenu) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new ZallezoSpinnerIconBinding(rootCard, menu);
    }
    // Reached only when menu is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
