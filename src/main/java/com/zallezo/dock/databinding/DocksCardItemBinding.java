/*
 * Binds the docks_card_item layout, a LinearLayout root with an icon FrameLayout, an ImageView and
 * a name TextView. inflate builds the layout and hands its root to bind. bind looks up flAppIcon,
 * ivIcon and tvName in that order. It returns a binding with all three set, or throws naming the
 * first one missing.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class DocksCardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAppIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public DocksCardItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAppIcon,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAppIcon = flAppIcon;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocksCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocksCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent, while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.docks_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocksCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camelCase in the layout, unlike the snake_case ids in the dock bar layouts,
      // so the names in error messages match the field names exactly.
      id = R.id.flAppIcon;
      FrameLayout flAppIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAppIcon == null) {
        break missingId;
      }

      // A missing ivIcon is reported only once flAppIcon has been found, because each lookup runs
      // only after the previous one succeeds.
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout; the three children were
      // already checked for null and type above.
      return new DocksCardItemBinding((LinearLayout) rootView, flAppIcon, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
