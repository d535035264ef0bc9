/*
 * Binds a selection dialog view that the caller supplies. bind requires a ZallezoScrollBar, a
 * LinearLayout group, a NestedScrollView and a subtitle TextView to be present by ID, then wraps
 * only the root. There is no inflate method here and the found children are not stored, so callers
 * reach them through getRoot.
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

public final class ZallezoDialogCustomSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoDialogCustomSelectLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomSelectLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was not found; for
    // example, it names zallezo_dialog_scroll_bar if the scroll bar is absent.
    missingId: {
      id = R.id.zallezo_dialog_scroll_bar;
      ZallezoScrollBar scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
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

      // The root is kept uncast, so any view type passes once all four IDs resolve.
      return new ZallezoDialogCustomSelectLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
