package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.webview.ZallezoWebView;

/** View Binding for the ZallezoDialog (webview) template. */
public final class ZallezoDialogCustomWebviewLayoutBinding implements ViewBinding {
  @NonNull public final View rootView;

  public ZallezoDialogCustomWebviewLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  /**
   * Fails with a NullPointerException naming the resource when the lookup for
   * zallezo_dialog_web_view returns null. Only the root view is kept in the binding.
   */
  @NonNull
  public static ZallezoDialogCustomWebviewLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.zallezo_dialog_web_view;
    ZallezoWebView webView = (ZallezoWebView) ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // getResourceName turns the int id into its readable package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ZallezoDialogCustomWebviewLayoutBinding(rootView);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
