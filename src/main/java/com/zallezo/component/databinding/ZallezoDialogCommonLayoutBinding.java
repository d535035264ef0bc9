/*
 * Produces a binding for the zallezo_dialog_common_layout layout. inflate creates the view without
 * attaching it, adds it to the parent only when attachToParent is true, and passes it to bind.
 * getRoot is narrowed to return ZallezoDialogLayout, so callers get the typed root without a cast.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;
import com.zallezo.component.dialog.ZallezoDialogLayout;

/**
 * Binding for a layout whose root must be a ZallezoDialogLayout; no children are looked up.
 */
public final class ZallezoDialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final ZallezoDialogLayout rootView;

  public ZallezoDialogCommonLayoutBinding(@NonNull ZallezoDialogLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ZallezoDialogLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_dialog_common_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogCommonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The null check above matters because this cast would let null through; a non-null root of
    // another type throws ClassCastException.
    return new ZallezoDialogCommonLayoutBinding((ZallezoDialogLayout) rootView);
  }
}
