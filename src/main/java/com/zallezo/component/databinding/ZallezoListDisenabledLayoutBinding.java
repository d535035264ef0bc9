/*
 * Wraps a layout whose whole tree is a single ImageView. There are no child ids to check, so bind
 * only rejects null and casts.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;

/**
 * A view binding class for the layout defined in `res/layout/zallezo_list_disenabled_layout.xml`.
 */
public final class ZallezoListDisenabledLayoutBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ZallezoListDisenabledLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListDisenabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoListDisenabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the ImageView itself is returned rather than
    // parent.
    View root = inflater.inflate(R.layout.zallezo_list_disenabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoListDisenabledLayoutBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ZallezoListDisenabledLayoutBinding((ImageView) rootView);
  }
}
