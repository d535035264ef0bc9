/*
 * Validates that an inflated playback control layout holds five views, checked in this order:
 * exo_duration, exo_play_pause, exo_position, exo_progress and exo_separator, each of the type
 * given by its cast. None of them is stored, and the binding exposes only the root.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.slider.ZallezoProgressBar;

public final class ZallezoPlayGroupLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoPlayGroupLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoPlayGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first absent view, so with exo_position and exo_separator both
    // missing, only exo_position is reported.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The progress view must be a ZallezoProgressBar, not just any View with that ID; another
      // type throws ClassCastException.
      ZallezoProgressBar exoProgress = (ZallezoProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_separator;
      TextView exoSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoSeparator == null) {
        break missingId;
      }

      return new ZallezoPlayGroupLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
