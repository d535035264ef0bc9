/*
 * Inflates or binds the scenario card item layout and exposes its icon, voice icon and name views
 * under a LinearLayout root. inflate hands the new tree to bind, which looks up all three children
 * in a fixed order and passes them, with the cast root, to the constructor. The first absent child
 * stops binding with a NullPointerException.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;

public final class CustomizeScenarioCardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final TextView tvName;

  public CustomizeScenarioCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivVoiceIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivVoiceIcon = ivVoiceIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeScenarioCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeScenarioCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root, which is what bind
    // expects. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.customize_scenario_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeScenarioCardItemBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomizeScenarioCardItemBinding((LinearLayout) rootView, ivIcon, ivVoiceIcon,
          tvName);
    }
    // Example: if ivVoiceIcon and tvName are both absent, id still holds ivVoiceIcon's value. Only
    // that resource name, in package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
