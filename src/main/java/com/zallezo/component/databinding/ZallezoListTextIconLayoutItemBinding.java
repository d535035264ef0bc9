/*
 * Confirms that a list item has a card, an image view and a text view under fixed ids, and wraps
 * the root in a ViewBinding that keeps only that root. inflate places the layout's views inside a
 * parent and then binds the parent. bind throws a NullPointerException that names the first id it
 * fails to find.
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

public final class ZallezoListTextIconLayoutItemBinding implements ViewBinding {
    /**
     * The root handed to bind; after inflate it is the caller's parent.
     */
    @NonNull
    public final View rootView;

    public ZallezoListTextIconLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextIconLayoutItemBinding bind(@NonNull View view) {
        // Checks the card, then the icon, then the text. A view of the wrong class under any of
        // these ids throws ClassCastException from its cast rather than the missing-view error.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_icon)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_icon)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextIconLayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListTextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // An explicit check gives a null parent the message parent before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflated views become children of parent. If parent already holds views with these
        // ids, bind accepts the first matches it finds.
        inflater.inflate(R.layout.zallezo_list_text_icon_layout_item, parent);
        return bind(parent);
    }
}
