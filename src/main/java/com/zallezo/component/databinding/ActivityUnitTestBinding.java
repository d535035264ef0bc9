/*
 * Binds the activity_unit_test layout to a typed object that holds only its LinearLayout root.
 * Both inflate overloads lead into bind. The one-argument form inflates without a parent. The
 * three-argument form inflates detached and then adds the view to the parent when asked. bind
 * checks that six custom button and card children exist by ID before it wraps the root; it finds
 * the children but does not store them, so callers reach them through getRoot.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.button.ZallezoToggleEffectButton;
import com.zallezo.component.card.ZallezoCardView;
import com.zallezo.component.card.ZallezoFrameCard;
import com.zallezo.component.card.ZallezoPoiCardView;

public final class ActivityUnitTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityUnitTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; attaching by hand below keeps that root as the binding's view in both cases.
    View root = inflater.inflate(R.layout.activity_unit_test, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitTestBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not found
    // and control jumps past the block to the error path; only reaching the return means every
    // child was found.
    missingId: {
      id = R.id.unit_test_button;
      ZallezoButton unitTestButton = ViewBindings.findChildViewById(rootView, id);
      if (unitTestButton == null) {
        break missingId;
      }

      id = R.id.unit_test_card_view;
      ZallezoCardView unitTestCardView = ViewBindings.findChildViewById(rootView, id);
      if (unitTestCardView == null) {
        break missingId;
      }

      id = R.id.unit_test_effect_button;
      ZallezoToggleEffectButton unitTestEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (unitTestEffectButton == null) {
        break missingId;
      }

      id = R.id.unit_test_frame_card;
      ZallezoFrameCard unitTestFrameCard = ViewBindings.findChildViewById(rootView, id);
      if (unitTestFrameCard == null) {
        break missingId;
      }

      id = R.id.unit_test_poi_card_view;
      ZallezoPoiCardView unitTestPoiCardView = ViewBindings.findChildViewById(rootView, id);
      if (unitTestPoiCardView == null) {
        break missingId;
      }

      id = R.id.unit_test_toggle_button;
      ZallezoToggleButton unitTestToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (unitTestToggleButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type raises ClassCastException here.
      return new ActivityUnitTestBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
