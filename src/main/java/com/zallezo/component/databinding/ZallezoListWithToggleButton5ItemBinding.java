/*
 * Binds an already inflated view that must hold five ZallezoToggleButton children with IDs button1
 * through button5. bind checks each ID in order inside the missingId block and returns a binding
 * that exposes only the root. The first absent ID ends the block and is turned into a
 * NullPointerException that names its resource.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;

public final class ZallezoListWithToggleButton5ItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListWithToggleButton5ItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListWithToggleButton5ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding exactly the
    // missing view. For example, with button1 and button2 present and button3 absent, the message
    // names button3, and button4 and button5 are never looked up.
    missingId: {
      id = R.id.button1;
      ZallezoToggleButton button1 = (ZallezoToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ZallezoToggleButton button2 = (ZallezoToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      ZallezoToggleButton button3 = (ZallezoToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      ZallezoToggleButton button4 = (ZallezoToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      ZallezoToggleButton button5 = (ZallezoToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      return new ZallezoListWithToggleButton5ItemBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
