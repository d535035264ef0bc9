/*
 * View binding for item_new_energy_card, the layout built on NewCardEnergyView and the new title
 * include. bind locates both children by id and wraps the title in a LayoutNewCardTitleBinding.
 * The ConstraintLayout root is held twice, as rootView and as rootItemEnergyCard.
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
import com.jallatec.mycar.card.view.NewCardEnergyView;

public final class ItemNewEnergyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewCardEnergyView cardEnergyView;

  @NonNull
  public final LayoutNewCardTitleBinding layoutTitle;

  @NonNull
  public final ConstraintLayout rootItemEnergyCard;

  private ItemNewEnergyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCardEnergyView cardEnergyView, @NonNull LayoutNewCardTitleBinding layoutTitle,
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
  public static ItemNewEnergyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEnergyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachment happens on the
    // next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.item_new_energy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEnergyCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on break it names the child that was absent; a layout
    // missing card_energy_view stops at the first check with id equal to R.id.card_energy_view.
    missingId: {
      id = R.id.card_energy_view;
      NewCardEnergyView cardEnergyView = (NewCardEnergyView) ViewBindings.findChildViewById(rootView, id);
      if (cardEnergyView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutNewCardTitleBinding binding_layoutTitle = LayoutNewCardTitleBinding.bind(layoutTitle);

      ConstraintLayout rootItemEnergyCard = (ConstraintLayout) rootView;

      return new ItemNewEnergyCardBinding((ConstraintLayout) rootView, cardEnergyView,
          binding_layoutTitle, rootItemEnergyCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with the resource name of the missing view rather than returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
