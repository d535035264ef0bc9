/*
 * Inflates or binds a spinner content layout whose root is a LinearLayout containing a
 * MaterialCardView card, a ZallezoMenu menu and a RecyclerView. Both inflate overloads pass the
 * inflated root to bind, which returns a binding holding the root LinearLayout once all three
 * children are found.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.menu.ZallezoMenu;

public final class ZallezoSpinnerContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ZallezoSpinnerContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSpinnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches the root at most once;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.zallezo_spinner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerContentBinding bind(@NonNull View rootView) {
    // Unlike the rail item bindings, the root cast comes before any lookup, so a root of the wrong
    // type throws ClassCastException even when children are missing.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.menu;
      ZallezoMenu menu = (ZallezoMenu) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // Must name a RecyclerView or the cast throws ClassCastException; it is the last of the
      // three checks.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ZallezoSpinnerContentBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
