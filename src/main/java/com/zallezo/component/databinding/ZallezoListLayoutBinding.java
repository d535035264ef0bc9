/*
 * Wraps an already inflated list container after checking that its ConstraintLayout Flow helper is
 * present; with no inflate method, the caller supplies the root.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Only the root is stored. The layout needs a ConstraintLayout Flow helper with id
 * zallezo_list_flow.
 */
public final class ZallezoListLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Without this Flow, bind throws NullPointerException naming zallezo_list_flow.
      id = R.id.zallezo_list_flow;
      // A view with that id but of another type fails the cast with ClassCastException rather than
      // the missing-id error.
      Flow zallezoListFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListFlow == null) {
        break missingId;
      }

      return new ZallezoListLayoutBinding(rootView);
    }
    // getResourceName maps the id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
