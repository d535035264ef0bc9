/*
 * Binds the drift_condition_item layout, a FrameLayout root containing a TextView with id
 * tv_condition. Both inflate overloads build the layout and pass its root to bind. bind returns
 * only once that TextView is found, and throws naming tv_condition otherwise.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class DriftConditionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCondition;

  public DriftConditionItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriftConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriftConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attaching manually gives the root parent-derived LayoutParams and
    // keeps bind working on the layout root itself.
    View root = inflater.inflate(R.layout.drift_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriftConditionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_condition;
      // Throws ClassCastException if the view under tv_condition is not a TextView or a subclass
      // of it.
      TextView tvCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; binding any other root class throws
      // ClassCastException.
      return new DriftConditionItemBinding((FrameLayout) rootView, tvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
