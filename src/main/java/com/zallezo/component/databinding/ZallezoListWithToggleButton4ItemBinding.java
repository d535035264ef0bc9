/*
 * Checks that a view holds four ZallezoToggleButton children, button1 through button4, and wraps
 * the view in a ViewBinding that keeps only that view. bind tests the ids in numeric order and
 * stops at the first one missing. A binding is built only after all four are found, or through the
 * public constructor, which checks nothing.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;

public final class ZallezoListWithToggleButton4ItemBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot.
     */
    @NonNull
    public final View rootView;

    public ZallezoListWithToggleButton4ItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListWithToggleButton4ItemBinding bind(@NonNull View view) {
        // The checks run button1, button2, button3, button4. For example, an item that has only
        // button1 and button2 fails at button3, and the message names button3 even though button4
        // is also absent.
        if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button1)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button1)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button2)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button2)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button3)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button3)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button4)) != null) {
            return new ZallezoListWithToggleButton4ItemBinding(view);
        } else {
            // The message appends the full resource name of button4 from getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button4)));
        }
    }
}
