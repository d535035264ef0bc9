/*
 * Binds the default launcher card layout, whose root is a LauncherCardDefaultContainer. inflate
 * builds the tree from layout_scenario_launcher_card_default and hands it to bind. bind requires
 * thirteen views below the root and throws on the first one it cannot find. They are a positive
 * button, a button guideline, the card text, a compass view, an angle label, and a compass group
 * with its background, needle, reference needle and four direction labels. Only the root and the
 * three compass views declared as plain View are kept as fields.
 */
package com.zallezo.scenarioengine.service.launcher_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.button.ZallezoButton;
import com.zallezo.scenarioengine.service.launcher_card.R;
import com.zallezo.scenarioengine.service.launcher_card.view.BoldTextView;
import com.zallezo.scenarioengine.service.launcher_card.view.CompassView;
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardDefaultContainer;

public final class LayoutScenarioLauncherCardDefaultBinding implements ViewBinding {
  @NonNull
  public final LauncherCardDefaultContainer rootView;

  /**
   * Typed as plain View, so any widget carrying the view_card_compass_bg id satisfies bind.
   */
  @NonNull
  public final View viewCardCompassBg;

  @NonNull
  public final View viewCardCompassNeedle;

  @NonNull
  public final View viewCardCompassReferenceNeedle;

  /**
   * bind guarantees that every argument here is non-null, because it returns only after all
   * thirteen lookups succeed.
   */
  public LayoutScenarioLauncherCardDefaultBinding(@NonNull LauncherCardDefaultContainer rootView,
      @NonNull View viewCardCompassBg, @NonNull View viewCardCompassNeedle,
      @NonNull View viewCardCompassReferenceNeedle) {
    this.rootView = rootView;
    this.viewCardCompassBg = viewCardCompassBg;
    this.viewCardCompassNeedle = viewCardCompassNeedle;
    this.viewCardCompassReferenceNeedle = viewCardCompassReferenceNeedle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioLauncherCardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioLauncherCardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. When attachToParent is true, the view
    // is added explicitly next, and a null parent would then throw.
    View root = inflater.inflate(R.layout.layout_scenario_launcher_card_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioLauncherCardDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the id of the first view not
    // found. The order of checks decides which name the error reports when several are absent.
    missingId: {
      id = R.id.btn_card_positive;
      ZallezoButton btnCardPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPositive == null) {
        break missingId;
      }

      id = R.id.line_card_button_center;
      // A Guideline is a real view in the tree, so it is looked up and must be present like any
      // other child.
      Guideline lineCardButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCardButtonCenter == null) {
        break missingId;
      }

      id = R.id.tv_card_text;
      TextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.view_card_compass;
      CompassView viewCardCompass = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompass == null) {
        break missingId;
      }

      id = R.id.view_card_compass_angle;
      BoldTextView viewCardCompassAngle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassAngle == null) {
        break missingId;
      }

      id = R.id.view_card_compass_bg;
      View viewCardCompassBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassBg == null) {
        break missingId;
      }

      // The direction labels and needles checked after this group are searched from rootView, so
      // they only need to lie somewhere beneath the root.
      id = R.id.view_card_compass_group;
      ConstraintLayout viewCardCompassGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassGroup == null) {
        break missingId;
      }

      id = R.id.view_card_compass_needle;
      View viewCardCompassNeedle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassNeedle == null) {
        break missingId;
      }

      id = R.id.view_card_compass_reference_needle;
      View viewCardCompassReferenceNeedle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassReferenceNeedle == null) {
        break missingId;
      }

      id = R.id.view_card_compass_txt_east;
      TextView viewCardCompassTxtEast = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassTxtEast == null) {
        break missingId;
      }

      id = R.id.view_card_compass_txt_north;
      TextView viewCardCompassTxtNorth = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassTxtNorth == null) {
        break missingId;
      }

      id = R.id.view_card_compass_txt_south;
      TextView viewCardCompassTxtSouth = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassTxtSouth == null) {
        break missingId;
      }

      id = R.id.view_card_compass_txt_west;
      TextView viewCardCompassTxtWest = ViewBindings.findChildViewById(rootView, id);
      if (viewCardCompassTxtWest == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LauncherCardDefaultContainer. The three
      // compass views are passed in field order: background, needle, reference needle.
      return new LayoutScenarioLauncherCardDefaultBinding((LauncherCardDefaultContainer) rootView,
          viewCardCompassBg, viewCardCompassNeedle, viewCardCompassReferenceNeedle);
    }
    // The message carries the full resource name, for example one ending in
    // id/view_card_compass_txt_west when that label is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
