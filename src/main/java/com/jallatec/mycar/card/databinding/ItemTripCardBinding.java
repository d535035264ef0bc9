/*
 * Gives typed, non-null access to the views of the item_trip_card layout so callers skip repeated
 * id lookups. The inflate overloads build the view tree and hand its root to bind. bind finds the
 * CardTripView and the included title layout, and wraps the title in its own
 * LayoutCardTitleBinding. The root is cast to ConstraintLayout and stored twice, as rootView and
 * as rootItemTripCard, so both fields refer to the same view.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.CardTripView;

public final class ItemTripCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardTripView cardTripView;

  @NonNull
  public final LayoutCardTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout rootItemTripCard;

  private ItemTripCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardTripView cardTripView, @NonNull LayoutCardTitleBinding layoutTitle,
      @NonNull ConstraintLayout rootItemTripCard) {
    this.rootView = rootView;
    this.cardTripView = cardTripView;
    this.layoutTitle = layoutTitle;
    this.rootItemTripCard = rootItemTripCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the root is
    // still returned. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_trip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.card_trip_view;
      CardTripView cardTripView = (CardTripView) ViewBindings.findChildViewById(rootView, id);
      if (cardTripView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title's children are reached through this nested binding, not through fields of this
      // class.
      LayoutCardTitleBinding binding_layoutTitle = LayoutCardTitleBinding.bind(layoutTitle);

      // The root itself is the ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      ConstraintLayout rootItemTripCard = (ConstraintLayout) rootView;

      return new ItemTripCardBinding((ConstraintLayout) rootView, cardTripView, binding_layoutTitle,
          rootItemTripCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
