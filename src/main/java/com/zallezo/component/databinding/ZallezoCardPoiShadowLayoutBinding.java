/*
 * Wraps the zallezo_card_poi_shadow_layout layout, whose root is a single ImageView with no
 * children to look up. inflate creates the view detached, adds it to the parent on request and
 * hands it to bind, which null-checks and casts the root.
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

public final class ZallezoCardPoiShadowLayoutBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ZallezoCardPoiShadowLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoCardPoiShadowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoCardPoiShadowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_card_poi_shadow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoCardPoiShadowLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check bind could return a binding around a
    // null root; the check makes it fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an ImageView raises ClassCastException.
    ImageView rootImage = (ImageView) rootView;

    return new ZallezoCardPoiShadowLayoutBinding(rootImage);
  }
}
