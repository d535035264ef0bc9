/*
 * Binds the recommendation card layout, whose root is a LauncherCardLbsRecommendContainer. inflate
 * turns layout_scenario_launcher_card_recommend into a view tree and passes it to bind. bind
 * checks for eleven views beneath the root, then wraps only the root. They are three numbered
 * category icons with three matching labels, a location icon and label, a logo, a distance label
 * and a guideline. If any is absent, bind throws and names the first one it could not find.
 */
package com.zallezo.scenarioengine.service.launcher_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenarioengine.service.launcher_card.R;
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardLbsRecommendContainer;

public final class LayoutScenarioLauncherCardRecommendBinding implements ViewBinding {
  @NonNull
  public final LauncherCardLbsRecommendContainer rootView;

  public LayoutScenarioLauncherCardRecommendBinding(
      @NonNull LauncherCardLbsRecommendContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioLauncherCardRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioLauncherCardRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching. When attachToParent is true, the explicit
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scenario_launcher_card_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioLauncherCardRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each search, so a break leaves it naming the first view not found.
    missingId: {
      // All three category icons are checked before any category label. For example, if only
      // iv_recommend_category_2 is absent, the error names that id even when later views are also
      // absent.
      id = R.id.iv_recommend_category_1;
      ImageView ivRecommendCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCategory1 == null) {
        break missingId;
      }

      id = R.id.iv_recommend_category_2;
      ImageView ivRecommendCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCategory2 == null) {
        break missingId;
      }

      id = R.id.iv_recommend_category_3;
      ImageView ivRecommendCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCategory3 == null) {
        break missingId;
      }

      id = R.id.iv_recommend_location;
      ImageView ivRecommendLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLocation == null) {
        break missingId;
      }

      id = R.id.iv_recommend_logo;
      ImageView ivRecommendLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLogo == null) {
        break missingId;
      }

      // The guideline is part of the inflated tree, so it must be present like the images and
      // labels.
      id = R.id.line_recommend_location_end;
      Guideline lineRecommendLocationEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineRecommendLocationEnd == null) {
        break missingId;
      }

      id = R.id.tv_recommend_category_1;
      TextView tvRecommendCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCategory1 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_category_2;
      TextView tvRecommendCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCategory2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_category_3;
      TextView tvRecommendCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCategory3 == null) {
        break missingId;
      }

      // The distance label is checked before the location label, following the order of these
      // lookups.
      id = R.id.tv_recommend_distance;
      TextView tvRecommendDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDistance == null) {
        break missingId;
      }

      id = R.id.tv_recommend_location;
      TextView tvRecommendLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LauncherCardLbsRecommendContainer.
      return new LayoutScenarioLauncherCardRecommendBinding((LauncherCardLbsRecommendContainer) rootView
      );
    }
    // getResourceName gives package:id/name, for example a message ending in
    // id/tv_recommend_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
