/*
 * Validates a list item made of a card, an image view and two text views, and wraps the root in a
 * ViewBinding. bind looks up each child into a local and tests it before the next lookup, then
 * passes all four to the constructor. inflate attaches the layout to a parent and binds that
 * parent, so the parent becomes the root.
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

public final class ZallezoListTextTiptextIconLayoutItemBinding implements ViewBinding {
    /**
     * The view bind received; after inflate it is the parent that the views were added to.
     */
    @NonNull
    public final View rootView;

    public ZallezoListTextTiptextIconLayoutItemBinding(@NonNull View view, @NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextTiptextIconLayoutItemBinding bind(@NonNull View view) {
        // Each view is found and checked in turn: card, right icon, text, tip text. The first null
        // throws, so the later lookups never run.
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view);
        if (materialCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        }
        // The image view sits under zallezo_list_item_right_icon; a view of another class there
        // throws ClassCastException.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_right_icon);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_right_icon)));
        }
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
        // Only the tip text's check is inverted, so success returns inside the if and the throw
        // after it covers the null case.
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_tip_text);
        if (textView2 != null) {
            return new ZallezoListTextTiptextIconLayoutItemBinding(view, materialCardView, imageView, textView, textView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_tip_text)));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListTextTiptextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message parent before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent, so bind checks parent and getRoot returns it.
        inflater.inflate(R.layout.zallezo_list_text_tiptext_icon_layout_item, parent);
        return bind(parent);
    }
}
