/*
 * Binds a dialog view, supplied by the caller, that holds two controls. bind requires a
 * SwitchButton under zallezo_hor_slider1 and a ZallezoHorizontalSlider under zallezo_hor_slider2,
 * then wraps only the root.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.slider.ZallezoHorizontalSlider;

public final class ZallezoDialogCustomSilderLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoDialogCustomSilderLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomSilderLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Both slider IDs must exist; if both are missing, zallezo_hor_slider1 is the one reported.
    missingId: {
      id = R.id.zallezo_hor_slider1;
      // The generic lookup is cast to SwitchButton at this assignment, so a view of another type
      // under this ID raises ClassCastException before the null check is reached.
      SwitchButton zallezoHorSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (zallezoHorSlider1 == null) {
        break missingId;
      }

      id = R.id.zallezo_hor_slider2;
      ZallezoHorizontalSlider zallezoHorSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (zallezoHorSlider2 == null) {
        break missingId;
      }

      // Neither control is stored; the binding holds only rootView, which is never cast.
      return new ZallezoDialogCustomSilderLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
