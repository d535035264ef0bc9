/*
 * Binds a timer dialog view that the caller supplies. bind requires a ZallezoNumberPicker and its
 * tip TextView to be present by ID, then returns a binding that stores only the root.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.timer.ZallezoNumberPicker;

public final class ZallezoDialogCustomTimerLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoDialogCustomTimerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomTimerLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.zallezo_number_picker;
      // The lookup result is cast to ZallezoNumberPicker on assignment, so a different view type
      // under this ID throws ClassCastException.
      ZallezoNumberPicker zallezoNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPicker == null) {
        break missingId;
      }

      id = R.id.zallezo_number_picker_tip;
      TextView zallezoNumberPickerTip = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPickerTip == null) {
        break missingId;
      }

      return new ZallezoDialogCustomTimerLayoutBinding(rootView);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
