/*
 * Binds the launcher card fragment layout, whose root is a LauncherWidgetContainer, to typed
 * fields. Both inflate overloads pass the new view tree to bind. bind checks that the animated
 * image, background, icon and title views exist below the root, then wraps the root. If any of
 * them is absent, bind throws and names that view's id.
 */
package com.zallezo.scenarioengine.service.launcher_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenarioengine.service.launcher_card.LauncherWidgetContainer;
import com.zallezo.scenarioengine.service.launcher_card.R;
import com.zallezo.scenarioengine.service.launcher_card.view.FrameAnimateImageView;

public final class FragmentScenarioLauncherCardBinding implements ViewBinding {
  @NonNull
  public final LauncherWidgetContainer rootView;

  /**
   * This is the same object as rootView, because bind casts the root and passes it as both
   * constructor arguments.
   */
  @NonNull
  public final LauncherWidgetContainer container;

  public FragmentScenarioLauncherCardBinding(@NonNull LauncherWidgetContainer rootView,
      @NonNull LauncherWidgetContainer container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenarioLauncherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioLauncherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the view from parent's layout params
    // without adding it. Adding happens below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_scenario_launcher_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenarioLauncherCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id naming
    // the first absent view in this fixed order.
    missingId: {
      id = R.id.iv_animate_launcher_card;
      FrameAnimateImageView ivAnimateLauncherCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimateLauncherCard == null) {
        break missingId;
      }

      id = R.id.iv_card_background;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      // The root itself must be a LauncherWidgetContainer, or this cast throws ClassCastException.
      LauncherWidgetContainer container = (LauncherWidgetContainer) rootView;

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new FragmentScenarioLauncherCardBinding((LauncherWidgetContainer) rootView, container
      );
    }
    // getResourceName returns the package:id/name form. For example, an absent title yields a
    // message ending in id/tv_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
