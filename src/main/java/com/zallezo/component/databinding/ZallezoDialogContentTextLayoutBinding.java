/*
 * Wraps the zallezo_dialog_content_text_layout layout, whose whole content is one MaterialTextView
 * root. inflate builds it detached, attaches it to the parent on request and forwards it to bind,
 * which null-checks and casts the root; no child lookups happen.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;

public final class ZallezoDialogContentTextLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  public ZallezoDialogContentTextLayoutBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the text view itself, never the
    // parent.
    View root = inflater.inflate(R.layout.zallezo_dialog_content_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogContentTextLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is any other view type.
    MaterialTextView rootText = (MaterialTextView) rootView;

    return new ZallezoDialogContentTextLayoutBinding(rootText);
  }
}
