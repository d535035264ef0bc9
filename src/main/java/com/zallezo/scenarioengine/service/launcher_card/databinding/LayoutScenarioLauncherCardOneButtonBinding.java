/*
 * Binds the one-button launcher card layout, whose root is a LauncherCardOneButtonContainer.
 * inflate hands the new tree to bind. bind confirms that a positive button, a button guideline, a
 * subtext and the card text all exist below the root, then wraps the root alone. If any of these
 * views is absent, it throws and names the first one it could not find.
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

import com.zallezo.component.button.ZallezoButton;
import com.zallezo.scenarioengine.service.launcher_card.R;
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardOneButtonContainer;

public final class LayoutScenarioLauncherCardOneButtonBinding implements ViewBinding {
  @NonNull
  public final LauncherCardOneButtonContainer rootView;

  public LayoutScenarioLauncherCardOneButtonBinding(
      @NonNull LauncherCardOneButtonContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenarioLauncherCardOneButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenarioLauncherCardOneButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params. A true attachToParent adds the view
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_scenario_launcher_card_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenarioLauncherCardOneButtonBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves id on the first view that was not
    // found. The button is reported before the texts.
    missingId: {
      id = R.id.btn_card_positive;
      ZallezoButton btnCardPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPositive == null) {
        break missingId;
      }

      id = R.id.line_card_button_center;
      Guideline lineCardButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCardButtonCenter == null) {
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

      // The root must be a LauncherCardOneButtonContainer, or this cast throws.
      return new LayoutScenarioLauncherCardOneButtonBinding((LauncherCardOneButtonContainer) rootView
      );
    }
    // The error message uses the full package:id/name resource name of the view that stopped the
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
