/*
 * Binds an already-inflated left menu layout; there is no inflate method. bind requires five
 * children under the root: a Flow, two guidelines, the divider view and a card indicator. The
 * binding exposes only the root and the divider.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/** View Binding for the Left Menu First template. */
public final class ZallezoLeftMenuFirstBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final View viewDivider;

  public ZallezoLeftMenuFirstBinding(
      @NonNull View rootView,
      @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  /**
   * Lookups run in a fixed order starting with the group Flow, and id is set before each one so a
   * break leaves the failing id for the message. The divider is taken as a plain View with no
   * cast, while the others are cast to their widget types. With the indicator card absent, the
   * first four lookups pass and the error names zallezo_left_menu_view_indicator.
   */
  @NonNull
  public static ZallezoLeftMenuFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.zallezo_left_menu_group_flow;
      Flow groupFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (groupFlow == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_view_indicator;
      MaterialCardView viewIndicator = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ZallezoLeftMenuFirstBinding(rootView, guidelineBottom, guidelineTop, viewDivider);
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
