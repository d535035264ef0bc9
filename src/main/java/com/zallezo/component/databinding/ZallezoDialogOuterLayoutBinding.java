/*
 * Wraps a layout whose root view is itself a ZallezoDialogOuterLayout, with no child views to
 * find. inflate attaches the root by hand when asked and passes it to bind, which checks that it
 * is non-null and casts it. getRoot returns the root with its specific type.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;
import com.zallezo.component.dialog.common.ZallezoDialogOuterLayout;

/** View Binding for the ZallezoDialog (common) template. */
public final class ZallezoDialogOuterLayoutBinding implements ViewBinding {
  @NonNull public final ZallezoDialogOuterLayout rootView;

  public ZallezoDialogOuterLayoutBinding(@NonNull ZallezoDialogOuterLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZallezoDialogOuterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root, then adds it to parent only when
   * attachToParent is true. parent must be non-null in that case, and it also supplies the root's
   * layout params when given.
   */
  @NonNull
  public static ZallezoDialogOuterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_dialog_outer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogOuterLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up. The cast throws ClassCastException unless the root is a
    // ZallezoDialogOuterLayout.
    return new ZallezoDialogOuterLayoutBinding((ZallezoDialogOuterLayout) rootView);
  }

  @NonNull
  @Override
  public ZallezoDialogOuterLayout getRoot() {
    return rootView;
  }
}
