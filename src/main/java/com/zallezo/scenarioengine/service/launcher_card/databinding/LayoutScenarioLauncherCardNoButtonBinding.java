/*
 * Binds the no-button launcher card layout, whose root is a LauncherCardNoButtonContainer. bind
 * requires a guideline, the card text, a subtext and a click layer beneath the root, checked in
 * that order. It keeps the root and the click layer, and throws on the first view it cannot find.
 */
package com.zallezo.scenarioengine.service.launcher_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenarioengine.service.launcher_card.R;
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardNoButtonContainer;

public final class LayoutScenarioLauncherCardNoButtonBinding implements ViewBinding {
  @NonNull
  public final LauncherCardNoButtonContainer rootView;

  /**
   * This is the view found under view_click_layer. It is typed as plain View, so any widget with
   * that id qualifies.
   */
  @NonNull
  public final View viewClickLayer;

  public LayoutScenarioLauncherCardNoButtonBinding(
      @NonNull LauncherCardNoButtonContainer rootView, @NonNull View viewClickLayer) {
    this.rootView = rootView;
    this.viewClickLayer = viewClickLayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioLauncherCardNoButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioLauncherCardNoButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_scenario_launcher_card_no_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioLauncherCardNoButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break, id names the first absent view.
    missingId: {
      id = R.id.line_text_end;
      Guideline lineTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineTextEnd == null) {
        break missingId;
      }

      id = R.id.tv_card_subtext;
      TextView tvCardSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubtext == null) {
        break missingId;
      }

      id = R.id.tv_card_text;
      TextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.view_click_layer;
      View viewClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewClickLayer == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LauncherCardNoButtonContainer.
      return new LayoutScenarioLauncherCardNoButtonBinding((LauncherCardNoButtonContainer) rootView,
          viewClickLayer);
    }
    // getResourceName yields package:id/name. For example, an absent click layer gives a message
    // ending in id/view_click_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
