/*
 * Checks that a list item holds three toggle buttons, a card, a text view and a switch under fixed
 * ids, and wraps the checked root in a ViewBinding. inflate adds the layout's views to a caller's
 * parent and then hands that parent to bind. bind runs every check in a fixed order before it
 * builds the binding. The binding keeps only the root view and no reference to the children it
 * checked.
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
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextToggleButtonLayoutItemBinding implements ViewBinding {
    /**
     * Holds the view bind was given; after inflate this is the caller's parent, not a view created
     * by that call.
     */
    @NonNull
    public final View rootView;

    /**
     * Does no checking of its own; bind is the path that verifies the children before it calls
     * this.
     */
    public ZallezoListSwitchTextToggleButtonLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListSwitchTextToggleButtonLayoutItemBinding bind(@NonNull View view) {
        // Checks run in a fixed order, button1 first and the switch last. The first missing id
        // ends the method, so the message names only that id even when several are absent. A view
        // found under an id but of another class fails the cast with ClassCastException instead.
        if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button1)) == null) {
            // The message ends with the id's full resource name from getResourceName, in
            // package:type/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button1)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button2)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button2)));
        } else if (((ZallezoToggleButton) ViewBindings.findChildViewById(view, R.id.button3)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button3)));
        } else if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        } else if (((SwitchButton) ViewBindings.findChildViewById(view, R.id.zallezo_list_switch)) != null) {
            return new ZallezoListSwitchTextToggleButtonLayoutItemBinding(view);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_switch)));
        }
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextToggleButtonLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with the message parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind below searches
        // parent and the binding's root becomes parent.
        inflater.inflate(R.layout.zallezo_list_switch_text_toggle_button_layout_item, parent);
        return bind(parent);
    }
}
