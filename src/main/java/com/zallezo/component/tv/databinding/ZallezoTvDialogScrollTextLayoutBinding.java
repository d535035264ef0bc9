/*
 * Binds an already inflated scrolling text dialog layout. bind confirms that the content text,
 * nested scroll view and scroll bar are all present under the root, then wraps the root in a
 * binding that exposes it through getRoot. No inflate method is defined here, so callers inflate
 * the layout themselves.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.scroll.ZallezoTVScrollBar;
import com.zallezo.component.tv.textview.ZallezoTVTextView;

public final class ZallezoTvDialogScrollTextLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ZallezoTvDialogScrollTextLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvDialogScrollTextLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break leaves this block with id set to the failed lookup, skipping the return and
        // reaching the error path.
        missingId: {
            id = R.id.zallezo_dialog_confirm_content_text;
            ZallezoTVTextView zallezoDialogConfirmContentText = (ZallezoTVTextView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoDialogConfirmContentText == null) {
                break missingId;
            }

            // Lookups run in the order content text, scroll view, scroll bar. If the scroll view
            // and scroll bar are both absent, the message names the confirm scroll id.
            id = R.id.zallezo_dialog_confirm_scroll;
            NestedScrollView zallezoDialogConfirmScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoDialogConfirmScroll == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_scroll_bar;
            ZallezoTVScrollBar zallezoDialogScrollBar = (ZallezoTVScrollBar) ViewBindings.findChildViewById(rootView, id);
            if (zallezoDialogScrollBar == null) {
                break missingId;
            }

            return new ZallezoTvDialogScrollTextLayoutBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
