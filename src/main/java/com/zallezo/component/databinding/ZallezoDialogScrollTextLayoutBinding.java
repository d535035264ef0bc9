/*
 * Binds an already-inflated scroll text layout. bind requires the content text, the nested scroll
 * view and the scroll bar beneath the given root, and keeps all three together with the root. With
 * no inflate here, the caller inflates the layout and hands its root to bind. Any missing child
 * stops binding with a NullPointerException that names its id.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;
import com.zallezo.component.scroll.ZallezoScrollBar;

/** View Binding for the ZallezoDialog (Scroll Text) template. */
public final class ZallezoDialogScrollTextLayoutBinding implements ViewBinding {
  @NonNull public final View rootView;

  @NonNull public final MaterialTextView confirmContentText;

  @NonNull public final NestedScrollView confirmScroll;

  @NonNull public final ZallezoScrollBar scrollBar;

  public ZallezoDialogScrollTextLayoutBinding(
      @NonNull View rootView,
      @NonNull MaterialTextView confirmContentText,
      @NonNull NestedScrollView confirmScroll,
      @NonNull ZallezoScrollBar scrollBar) {
    this.rootView = rootView;
    this.confirmContentText = confirmContentText;
    this.confirmScroll = confirmScroll;
    this.scrollBar = scrollBar;
  }

  /**
   * id tracks the lookup in progress. A break exits the labeled block with that id still set, and
   * the throw below turns it into a resource name. With only the scroll bar absent, the first two
   * lookups pass and the message names zallezo_dialog_scroll_bar.
   */
  @NonNull
  public static ZallezoDialogScrollTextLayoutBinding bind(@NonNull View rootView) {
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

      return new ZallezoDialogScrollTextLayoutBinding(
          rootView, confirmContentText, confirmScroll, scrollBar);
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
