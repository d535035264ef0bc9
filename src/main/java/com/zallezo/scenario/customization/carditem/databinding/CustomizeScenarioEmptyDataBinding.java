/*
 * Inflates or binds the card's empty data layout, a FrameLayout root with twelve required
 * children. bind walks those children in a fixed order and stops at the first one that is absent.
 * When all twelve are present, only the root is wrapped, so any child must be reached through
 * getRoot.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;

public final class CustomizeScenarioEmptyDataBinding implements ViewBinding {
  /**
   * This is the only field; getRoot returns it, and every child lookup after binding must start
   * from it.
   */
  @NonNull
  public final FrameLayout rootView;

  public CustomizeScenarioEmptyDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeScenarioEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeScenarioEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only, and inflate still returns the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.customize_scenario_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeScenarioEmptyDataBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which name the error
      // reports when several children are missing.
      id = R.id.ivToAddEmptyIcon;
      ImageView ivToAddEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToAddEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ivToCreateEmptyIcon;
      ImageView ivToCreateEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToCreateEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ivVisitorModelIcon;
      ImageView ivVisitorModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorModelIcon == null) {
        break missingId;
      }

      id = R.id.layoutToAdd;
      LinearLayout layoutToAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAdd == null) {
        break missingId;
      }

      id = R.id.layoutToCreate;
      LinearLayout layoutToCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCreate == null) {
        break missingId;
      }

      id = R.id.layoutVisitorModel;
      LinearLayout layoutVisitorModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitorModel == null) {
        break missingId;
      }

      id = R.id.tvToAdd;
      TextView tvToAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdd == null) {
        break missingId;
      }

      id = R.id.tvToAddTips;
      TextView tvToAddTips = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddTips == null) {
        break missingId;
      }

      id = R.id.tvToCreate;
      TextView tvToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreate == null) {
        break missingId;
      }

      id = R.id.tvToCreateTips;
      TextView tvToCreateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreateTips == null) {
        break missingId;
      }

      // Example: if tvToLogin and tvVisitorModelTips are both absent, binding stops here and
      // reports tvToLogin; the final check is never reached.
      id = R.id.tvToLogin;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      id = R.id.tvVisitorModelTips;
      TextView tvVisitorModelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorModelTips == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups return non-null. A root that is not a
      // FrameLayout fails the cast with ClassCastException.
      return new CustomizeScenarioEmptyDataBinding((FrameLayout) rootView);
    }
    // getResourceName gives the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
