/*
 * Binds an inflated rail layout that must contain a Flow with ID zallezo_rail_group_flow, a
 * divider view and a MaterialCardView indicator, checked in that order. bind passes all three to
 * the constructor, but the public fields expose only the divider. The divider is looked up as a
 * plain View, so any view type with that ID passes.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoRailViewLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  /**
   * Set from zallezo_rail_view_divider; bind creates the binding only after finding it, so it is
   * non-null.
   */
  @NonNull
  public final View zallezoRailViewDivider;

  public ZallezoRailViewLayoutBinding(@NonNull View rootView, @NonNull Flow zallezoRailGroupFlow,
      @NonNull View zallezoRailViewDivider, @NonNull MaterialCardView zallezoRailViewIndicator) {
    this.rootView = rootView;
    this.zallezoRailViewDivider = zallezoRailViewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRailViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_rail_group_flow;
      Flow zallezoRailGroupFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailGroupFlow == null) {
        break missingId;
      }

      id = R.id.zallezo_rail_view_divider;
      // There is no cast here, so unlike the flow and indicator, this lookup cannot throw
      // ClassCastException.
      View zallezoRailViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailViewDivider == null) {
        break missingId;
      }

      id = R.id.zallezo_rail_view_indicator;
      MaterialCardView zallezoRailViewIndicator = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailViewIndicator == null) {
        break missingId;
      }

      return new ZallezoRailViewLayoutBinding(rootView, zallezoRailGroupFlow, zallezoRailViewDivider,
          zallezoRailViewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
