/*
 * Binds a picker dialog view that the caller supplies. bind requires three TextViews (start, end,
 * next day) and two ZallezoTimerGroup children to be present, then wraps only the root. The found
 * children are not kept, so code using the binding looks them up through getRoot.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.timer.ZallezoTimerGroup;

public final class ZallezoDialogCustomPickerLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoDialogCustomPickerLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomPickerLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // The checks run in this order, so a layout missing both timer groups reports ztg_end_time,
    // the earlier lookup.
    missingId: {
      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_next_day;
      TextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.ztg_end_time;
      ZallezoTimerGroup ztgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ztgEndTime == null) {
        break missingId;
      }

      id = R.id.ztg_start_time;
      ZallezoTimerGroup ztgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ztgStartTime == null) {
        break missingId;
      }

      // rootView is not cast, so any view type is accepted as long as all five IDs resolve.
      return new ZallezoDialogCustomPickerLayoutBinding(rootView);
    }
    // getResourceName turns the failing int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
