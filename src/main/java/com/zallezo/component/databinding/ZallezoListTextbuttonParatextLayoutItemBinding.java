/*
 * Confirms that a list item holds a ZallezoButton, a card and two text views, and wraps the root
 * in a ViewBinding. inflate adds the layout's views to a parent. bind then checks that parent in a
 * fixed order and throws for the first id it cannot find. A view of the wrong class under any id
 * throws ClassCastException from its cast.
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

/**
 * Like the plain text-button item, but it also requires a secondary text,
 * zallezo_list_item_paraText. Only the root is stored.
 */
public final class ZallezoListTextbuttonParatextLayoutItemBinding implements ViewBinding {
    /**
     * Root received by bind; after inflate it is the parent the views were added to.
     */
    @NonNull
    public final View rootView;

    /**
     * Does no checking; only bind verifies the children before it calls this.
     */
    public ZallezoListTextbuttonParatextLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextbuttonParatextLayoutItemBinding bind(@NonNull View view) {
        // The order is button, card, paraText, text. When both texts are missing, the message
        // names paraText because it is tested first.
        if (((ZallezoButton) ViewBindings.findChildViewById(view, R.id.zallezo_list_button)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_button)));
        } else if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_paraText)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_paraText)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextbuttonParatextLayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListTextbuttonParatextLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Gives a null parent the message parent before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are attached into parent, so bind checks parent and the binding's root is that
        // parent.
        inflater.inflate(R.layout.zallezo_list_textbutton_paratext_layout_item, parent);
        return bind(parent);
    }
}
