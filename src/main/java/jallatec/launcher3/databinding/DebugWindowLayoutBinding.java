/*
 * Binds debug_window_layout and exposes only its ConstraintLayout root, while still requiring
 * three child views to exist. inflate builds the tree and passes the root to bind. bind looks up
 * btn_close, tv_info and tv_time in that order and throws a NullPointerException naming the first
 * one missing. Callers that need those children must find them themselves from getRoot().
 */
package jallatec.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jallatec.launcher3.R;

public final class DebugWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DebugWindowLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.debug_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugWindowLayoutBinding bind(@NonNull View rootView) {
    // Required child views are checked but not kept.
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's id; a
    // missing tv_info, for example, leaves id = R.id.tv_info. Each cast also demands the right
    // class: a tv_time that is not a TextClock throws ClassCastException.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = (TextClock) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root class is reported last.
      return new DebugWindowLayoutBinding((ConstraintLayout) rootView);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
