/*
 * Checks a scroll wait layout for the same three children as the scroll text layout: the content
 * text, the nested scroll view and the scroll bar. It stores only the root view. inflate passes
 * attachToParent through to the inflater and binds whichever view is then the root, so the lookups
 * search either the layout's subtree or the parent's.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;
import com.zallezo.component.scroll.ZallezoScrollBar;

/** View Binding for the ZallezoDialog (Scroll Wait) template. */
public final class ZallezoDialogScrollWaitLayoutBinding implements ViewBinding {
  @NonNull public final View rootView;

  public ZallezoDialogScrollWaitLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * With attachToParent true, the inflater adds the layout to parent and bind receives parent
   * itself. getRoot then returns the parent, and the three ids are searched among the parent's
   * descendants. With false, the freshly inflated layout root is bound.
   */
  @NonNull
  public static ZallezoDialogScrollWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_dialog_scroll_wait_layout, parent, attachToParent);
    return bind(attachToParent ? parent : root);
  }

  @NonNull
  public static ZallezoDialogScrollWaitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.zallezo_dialog_confirm_content_text;
      MaterialTextView confirmContentText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmContentText == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_confirm_scroll;
      NestedScrollView confirmScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (confirmScroll == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_scroll_bar;
      ZallezoScrollBar scrollBar = (ZallezoScrollBar) ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      return new ZallezoDialogScrollWaitLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
