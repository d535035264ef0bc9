/*
 * Checks that a view holds a card, a ZallezoSegementHorizontal and a text view under fixed ids,
 * and wraps that view in a ViewBinding that keeps only the view itself. A binding is made through
 * bind or the public constructor, and nothing in the class inflates a layout.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.segement.ZallezoSegementHorizontal;

public final class ZallezoListTextSegementLayoutItemBinding implements ViewBinding {
    /**
     * The view given to bind, stored as it is.
     */
    @NonNull
    public final View rootView;

    public ZallezoListTextSegementLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextSegementLayoutItemBinding bind(@NonNull View view) {
        // Checks the card, then zallezo_list_item_icon, then the text, and throws for the first
        // one that is absent.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((ZallezoSegementHorizontal) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_icon)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_icon)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextSegementLayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }
}
