/*
 * View binding for item_tire_card: bind finds the CardTireView with id card_tyre_view and the
 * title include, which it wraps in a LayoutCardTitleBinding. inflate builds the view tree before
 * calling bind. The ConstraintLayout root is exposed as both getRoot and rootItemTyreCard.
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
import com.jallatec.mycar.card.view.CardTireView;

public final class ItemTireCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardTireView cardTyreView;

  @NonNull
  public final LayoutCardTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout rootItemTyreCard;

  private ItemTireCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardTireView cardTyreView, @NonNull LayoutCardTitleBinding layoutTitle,
      @NonNull ConstraintLayout rootItemTyreCard) {
    this.rootView = rootView;
    this.cardTyreView = cardTyreView;
    this.layoutTitle = layoutTitle;
    this.rootItemTyreCard = rootItemTyreCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTireCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTireCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand if requested, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tire_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTireCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so after a break id points at the absent view; with
    // card_tyre_view present and layout_title absent, the message names layout_title.
    missingId: {
      id = R.id.card_tyre_view;
      CardTireView cardTyreView = (CardTireView) ViewBindings.findChildViewById(rootView, id);
      if (cardTyreView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCardTitleBinding binding_layoutTitle = LayoutCardTitleBinding.bind(layoutTitle);

      // Casting the root fails if item_tire_card's root is not a ConstraintLayout.
      ConstraintLayout rootItemTyreCard = (ConstraintLayout) rootView;

      return new ItemTireCardBinding((ConstraintLayout) rootView, cardTyreView,
          binding_layoutTitle, rootItemTyreCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
