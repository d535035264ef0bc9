/*
 * Binds an already inflated dialog web view layout, checking that the scroll bar and web view
 * children exist before it wraps the root. No inflate method is defined here, so callers inflate
 * the layout themselves.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.scroll.ZallezoTVScrollBar;
import com.zallezo.component.tv.webview.ZallezoTVWebView;

public final class ZallezoTvDialogCustomWebviewLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ZallezoTvDialogCustomWebviewLayoutBinding(@NonNull View rootView,
            @NonNull ZallezoTVScrollBar zallezoDialogScrollBar,
            @NonNull ZallezoTVWebView zallezoDialogWebView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvDialogCustomWebviewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break out of this labeled block skips the return and falls through to the error path,
        // with id still holding the lookup that failed.
        missingId: {
            id = R.id.zallezo_dialog_scroll_bar;
            // The scroll bar is looked up before the web view, so if both are missing the error
            // names the scroll bar id.
            ZallezoTVScrollBar zallezoDialogScrollBar = (ZallezoTVScrollBar) ViewBindings.findChildViewById(rootView, id);
            if (zallezoDialogScrollBar == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_web_view;
            ZallezoTVWebView zallezoDialogWebView = (ZallezoTVWebView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoDialogWebView == null) {
                break missingId;
            }

            return new ZallezoTvDialogCustomWebviewLayoutBinding(rootView, zallezoDialogScrollBar, zallezoDialogWebView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
