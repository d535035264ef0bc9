/*
 * Checks that an already inflated view tree holds every view of a general list row, from an end
 * button and end icons through title and summary texts to a guideline, then wraps its root. Only
 * bind is offered, so the caller inflates the tree and passes its root in. Ids are checked in a
 * fixed order, and the first missing one is reported.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end_button;
      ZallezoButton endButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      // The end icons are checked in the order 1, 2, 3, so the lowest-numbered missing icon is
      // named.
      id = R.id.end_icon1;
      ImageView endIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon1 == null) {
        break missingId;
      }

      id = R.id.end_icon2;
      ImageView endIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon2 == null) {
        break missingId;
      }

      id = R.id.end_icon3;
      ImageView endIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon3 == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.guide;
      // A ConstraintLayout Guideline must carry this id as well; it counts as a required view like
      // the others.
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // titleEndIcon is camel case in its id, unlike the snake-case ids above, and must match the
      // layout's spelling exactly.
      id = R.id.titleEndIcon;
      ImageView titleEndIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleEndIcon == null) {
        break missingId;
      }

      // All nine lookups succeeded; the views are discarded and only the root is held.
      return new ZallezoListItemBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
