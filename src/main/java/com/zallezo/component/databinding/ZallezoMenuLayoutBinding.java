/*
 * Checks that an inflated menu layout contains a ConstraintLayout Flow helper with ID
 * zallezo_menu_group_flow and wraps the root in a binding. On failure the ID is turned into its
 * resource name for a NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

public final class ZallezoMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoMenuLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a Flow with ID zallezo_menu_group_flow; the Flow is not stored, only the root.
   */
  @NonNull
  public static ZallezoMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_menu_group_flow;
      // A view with this ID that is not a Flow makes the cast throw ClassCastException rather than
      // the missing-view error.
      Flow zallezoMenuGroupFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (zallezoMenuGroupFlow == null) {
        break missingId;
      }

      return new ZallezoMenuLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
