/*
 * View binding for the item_energy_card layout: inflate builds the view tree, and bind finds the
 * CardEnergyView and the included title by id, wrapping the title in its own
 * LayoutCardTitleBinding. The ConstraintLayout root fills both rootView and rootItemEnergyCard.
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
import com.jallatec.mycar.card.view.CardEnergyView;

public final class ItemEnergyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardEnergyView cardEnergyView;

  @NonNull
  public final LayoutCardTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout rootItemEnergyCard;

  private ItemEnergyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardEnergyView cardEnergyView, @NonNull LayoutCardTitleBinding layoutTitle,
      @NonNull ConstraintLayout rootItemEnergyCard) {
    this.rootView = rootView;
    this.cardEnergyView = cardEnergyView;
    this.layoutTitle = layoutTitle;
    this.rootItemEnergyCard = rootItemEnergyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnergyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_energy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnergyCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view; if
    // card_energy_view is found but layout_title is not, id holds R.id.layout_title.
    missingId: {
      id = R.id.card_energy_view;
      CardEnergyView cardEnergyView = (CardEnergyView) ViewBindings.findChildViewById(rootView, id);
      if (cardEnergyView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCardTitleBinding binding_layoutTitle = LayoutCardTitleBinding.bind(layoutTitle);

      // The root view is reused as rootItemEnergyCard; the cast fails if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout rootItemEnergyCard = (ConstraintLayout) rootView;

      return new ItemEnergyCardBinding((ConstraintLayout) rootView, cardEnergyView,
          binding_layoutTitle, rootItemEnergyCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming its resource, never as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
