/*
 * Validates that an inflated item view holds a ZallezoButton with ID button1 and wraps the root in
 * a binding; no other child is checked or kept.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListWithToggleButtonItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListWithToggleButtonItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires button1 to be present as a ZallezoButton; a view of another type makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static ZallezoListWithToggleButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button1;
      ZallezoButton button1 = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      return new ZallezoListWithToggleButtonItemBinding(rootView);
    }
    // Reached only through break, so id is still button1 here, and its full resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
