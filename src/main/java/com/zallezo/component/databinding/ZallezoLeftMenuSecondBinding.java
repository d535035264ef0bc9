/*
 * Binds an already-inflated second left menu. bind requires a card view and a group Flow beneath
 * the root and, once both are found, returns a binding that exposes only the root. The card view
 * is checked first, so if both are absent, its id is the one named in the NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/** View Binding for the Left Menu Second template. */
public final class ZallezoLeftMenuSecondBinding implements ViewBinding {
  @NonNull public final View rootView;

  public ZallezoLeftMenuSecondBinding(@NonNull View rootView, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZallezoLeftMenuSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.zallezo_left_menu_card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_group_flow;
      Flow groupFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (groupFlow == null) {
        break missingId;
      }

      return new ZallezoLeftMenuSecondBinding(rootView, cardView);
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
