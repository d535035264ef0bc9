/*
 * Binds the webview dialog template. inflate produces the layout root, and bind requires nine
 * children beneath it, including the three buttons, the title, two guidelines and the web view.
 * Only the root, cast to ConstraintLayout, and the center frame are kept, so callers reach the
 * other children through those views. The first missing id, in lookup order, ends binding with a
 * NullPointerException naming it.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.webview.ZallezoWebView;

/** View Binding for the ZallezoDialog (webview) template. */
public final class ZallezoDialogWebviewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout centerLayout;

  public ZallezoDialogWebviewBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout centerLayout) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
  }

  @NonNull
  public static ZallezoDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, so parent
   * must be non-null in that case. A non-null parent still supplies layout params for the root.
   */
  @NonNull
  public static ZallezoDialogWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from the bottom button guideline through to the web view. Each sets id before
   * searching, so a break leaves the failing id for the message. If only the web view is absent,
   * all eight earlier checks pass and the error names zallezo_dialog_webview.
   */
  @NonNull
  public static ZallezoDialogWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.zallezo_dialog_button_guideline_bottom;
      Guideline buttonGuidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_center_layout;
      FrameLayout centerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_edit_close;
      ImageView editClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_negative_button;
      ZallezoButton negativeButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_neutral_button;
      ZallezoButton neutralButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_positive_button;
      ZallezoButton positiveButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_title_guideline_top;
      Guideline titleGuidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (titleGuidelineTop == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_webview;
      ZallezoWebView webview = (ZallezoWebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast happens after all nine lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only at this point.
      return new ZallezoDialogWebviewBinding((ConstraintLayout) rootView, centerLayout);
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
