/*
 * Validates a list item made of a card, three image views, a secondary text and a main text, and
 * returns a ViewBinding that keeps only the root view. inflate attaches the layout to a parent and
 * binds that parent, so the parent becomes the root. bind stops at the first missing id in its
 * fixed order and throws a NullPointerException naming that id.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextParatextIconlistlayoutItemBinding implements ViewBinding {
    /**
     * The view bind was called with; after inflate it is the parent the views were added to.
     */
    @NonNull
    public final View rootView;

    public ZallezoListTextParatextIconlistlayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextParatextIconlistlayoutItemBinding bind(@NonNull View view) {
        // The order is card, icon_one, icon_three, icon_two, paraText, text. Because the icons are
        // checked as one, three, two, an item missing both icon_two and icon_three gets an error
        // naming icon_three.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_list_icon_one)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_list_icon_one)));
        } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_list_icon_three)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_list_icon_three)));
        } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_list_icon_two)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_list_icon_two)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_paraText)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_paraText)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextParatextIconlistlayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListTextParatextIconlistlayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with the message parent before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent, so bind checks parent and the binding's root is that
        // parent.
        inflater.inflate(R.layout.zallezo_list_text_paratext_iconlistlayout_item, parent);
        return bind(parent);
    }
}
