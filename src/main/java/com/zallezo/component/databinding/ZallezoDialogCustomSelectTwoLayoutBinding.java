/*
 * Binds a selection dialog view, supplied by the caller, using the same four IDs as the
 * single-select binding: scroll bar, option group, scroll container and subtitle. bind fails on
 * the first ID it cannot find. Otherwise it passes the root and all four views to the constructor,
 * which keeps only the root, so callers reach the children through getRoot.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.scroll.ZallezoScrollBar;

public final class ZallezoDialogCustomSelectTwoLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoDialogCustomSelectTwoLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoScrollBar selectScrollBar, @NonNull LinearLayout selectGroup,
      @NonNull NestedScrollView selectScroll, @NonNull TextView selectSubtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomSelectTwoLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // The order of the checks decides which ID is reported: if both the group and the subtitle are
    // absent, zallezo_dialog_select_group is named because it is looked up first.
    missingId: {
      id = R.id.zallezo_dialog_scroll_bar;
      ZallezoScrollBar selectScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (selectScrollBar == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_select_group;
      LinearLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_select_scroll;
      NestedScrollView selectScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectScroll == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_select_subtitle;
      TextView selectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSubtitle == null) {
        break missingId;
      }

      return new ZallezoDialogCustomSelectTwoLayoutBinding(rootView, selectScrollBar, selectGroup,
          selectScroll, selectSubtitle);
    }
    // The exception carries the resource name rather than the raw int, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
