/*
 * Verifies that a list item contains two toggle buttons, a card and a text view, and wraps the
 * root view in a ViewBinding. inflate attaches the layout's views to a given parent and passes
 * that parent to bind. bind checks the ids in order and throws on the first one it cannot find.
 * The binding keeps only the root.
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
import com.zallezo.component.button.ZallezoToggleButton;

public final class ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding implements ViewBinding {
    /**
     * Set to whatever bind received; after inflate it is the parent that was passed in.
     */
    @NonNull
    public final View rootView;

    public ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding bind(@NonNull View view) {
        // The order is button1, button2, card, text, and only the first absent id is reported. A
        // found view of the wrong class throws ClassCastException from the cast.
        if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button1)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button1)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button2)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button2)));
        } else if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly, so a null parent yields an exception with the message parent before
        // any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the views are attached to parent, bind receives parent itself, and getRoot later
        // returns that parent.
        inflater.inflate(R.layout.zallezo_list_switch_text_toggle_button_two_layout_item, parent);
        return bind(parent);
    }
}
