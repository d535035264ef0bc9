/*
 * View binding for item_new_tire_card: bind resolves the NewCardTireView with id card_tyre_view
 * and the title include, wrapping the title in a LayoutNewCardTitleBinding. inflate creates the
 * views before calling bind. The ConstraintLayout root doubles as rootItemTyreCard.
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
import com.jallatec.mycar.card.view.NewCardTireView;

public final class ItemNewTireCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewCardTireView cardTyreView;

  @NonNull
  public final LayoutNewCardTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout rootItemTyreCard;

  private ItemNewTireCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCardTireView cardTyreView, @NonNull LayoutNewCardTitleBinding layoutTitle,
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
  public static ItemNewTireCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTireCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by adding the root afterwards, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_new_tire_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTireCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, each recording its id first, so the thrown message names the
    // first absent view; with both missing it reports card_tyre_view.
    missingId: {
      id = R.id.card_tyre_view;
      NewCardTireView cardTyreView = (NewCardTireView) ViewBindings.findChildViewById(rootView, id);
      if (cardTyreView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title view is handed to its own binding class, exposed as layoutTitle.
      LayoutNewCardTitleBinding binding_layoutTitle = LayoutNewCardTitleBinding.bind(layoutTitle);

      // The root cast fails with ClassCastException if item_new_tire_card's root is not a
      // ConstraintLayout.
      ConstraintLayout rootItemTyreCard = (ConstraintLayout) rootView;

      return new ItemNewTireCardBinding((ConstraintLayout) rootView, cardTyreView,
          binding_layoutTitle, rootItemTyreCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the error carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
