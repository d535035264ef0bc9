/*
 * Checks that a list item holds a ZallezoButton, a card and a text view, and wraps the root in a
 * ViewBinding that keeps only that root. inflate adds the layout to a parent and passes the parent
 * to bind. bind throws a NullPointerException naming the first missing id.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListTextbuttonLayoutItemBinding implements ViewBinding {
    /**
     * The view bind was given; after inflate it is the caller's parent.
     */
    @NonNull
    public final View rootView;

    public ZallezoListTextbuttonLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextbuttonLayoutItemBinding bind(@NonNull View view) {
        // The order is button, card, text. If the ZallezoButton under zallezo_list_button is
        // missing, the card and text are never looked up.
        if (((ZallezoButton) ViewBindings.findChildViewById(view, R.id.zallezo_list_button)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_button)));
        } else if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextbuttonLayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListTextbuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent means bind receives parent, which becomes the binding's root.
        inflater.inflate(R.layout.zallezo_list_textbutton_layout_item, parent);
        return bind(parent);
    }
}
