/*
 * View binding for item_new_trip_card, pairing a NewCardTripView with the new title include.
 * inflate builds the views and calls bind, which finds both by id and binds the title through
 * LayoutNewCardTitleBinding. bind also stores the ConstraintLayout root as both rootView and
 * rootItemTripCard.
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
import com.jallatec.mycar.card.view.NewCardTripView;

public final class ItemNewTripCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewCardTripView cardTripView;

  @NonNull
  public final LayoutNewCardTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout rootItemTripCard;

  private ItemNewTripCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCardTripView cardTripView, @NonNull LayoutNewCardTitleBinding layoutTitle,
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
  public static ItemNewTripCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewTripCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.item_new_trip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewTripCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and keeps id on the view that was not found; if
    // card_trip_view is missing, the layout_title check is never reached.
    missingId: {
      id = R.id.card_trip_view;
      NewCardTripView cardTripView = (NewCardTripView) ViewBindings.findChildViewById(rootView, id);
      if (cardTripView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutNewCardTitleBinding binding_layoutTitle = LayoutNewCardTitleBinding.bind(layoutTitle);

      // rootItemTripCard and rootView are the same object.
      ConstraintLayout rootItemTripCard = (ConstraintLayout) rootView;

      return new ItemNewTripCardBinding((ConstraintLayout) rootView, cardTripView,
          binding_layoutTitle, rootItemTripCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, naming the missing view by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
