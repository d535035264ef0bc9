/*
 * Binds the console_toast_layout layout, whose root is a FrameLayout holding a LinearLayout and a
 * message TextView. The inflate overloads create the view detached, add it to the parent on
 * request and pass it to bind. bind checks that both children exist before it builds the binding.
 * The same FrameLayout fills both rootView and layoutAlias.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

public final class ConsoleToastLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout layoutAlias;

  public ConsoleToastLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAlias) {
    this.rootView = rootView;
    this.layoutAlias = layoutAlias;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsoleToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsoleToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, not the parent.
    View root = inflater.inflate(R.layout.console_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsoleToastLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    FrameLayout layoutAlias = (FrameLayout) rootView;

    // The cast above runs before any child check, so a root that is not a FrameLayout fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.zallezo_toast_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.zallezo_toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      return new ConsoleToastLayoutBinding(layoutAlias, layoutAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
