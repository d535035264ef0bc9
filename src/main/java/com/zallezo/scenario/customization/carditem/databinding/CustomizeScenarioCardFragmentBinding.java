/*
 * Inflates or binds the card fragment layout and wraps its FrameLayout root. Both inflate
 * overloads end in bind, which confirms the card child view exists before it builds the binding,
 * so bind only returns a binding for a tree that contains that child.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;
import com.zallezo.scenario.customization.carditem.view.CustomizeScenarioCardView;

public final class CustomizeScenarioCardFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CustomizeScenarioCardFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeScenarioCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeScenarioCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done by hand below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.customize_scenario_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeScenarioCardFragmentBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.customize_scenariosCard;
      CustomizeScenarioCardView customizeScenariosCard = ViewBindings.findChildViewById(rootView, id);
      if (customizeScenariosCard == null) {
        break missingId;
      }

      // The card view is looked up only to require it, since the binding keeps just the root. This
      // cast throws ClassCastException if the root is not a FrameLayout.
      return new CustomizeScenarioCardFragmentBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
