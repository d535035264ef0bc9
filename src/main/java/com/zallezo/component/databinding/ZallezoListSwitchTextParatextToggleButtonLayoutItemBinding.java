/*
 * Validates the layout for a list item with two toggle buttons, a card, a main text, a para text
 * and a switch, then returns a binding that keeps only the root view. inflate attaches the layout
 * to the caller's parent and binds that parent, so the parent becomes the root. Each required view
 * is found in a fixed order, and the first absent one ends bind with a NullPointerException naming
 * its resource.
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

/**
 * ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
 **/
public final class ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding implements ViewBinding{
    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    public ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
     *
     * @param rootView rootView
     * @return ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding
     */
    @NonNull
    public static ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        // Six checks run here; the toggle buttons come first, so a layout lacking both button2 and
        // the switch reports button2.
        missingId:
        {
            id = R.id.button1;
            ZallezoToggleButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            ZallezoToggleButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            // The card is checked only after both toggle buttons have been found.
            id = R.id.zallezo_list_card_view;
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView == null) {
                break missingId;
            }

            // The ID is spelled zallezo_list_item_paraText, with a capital T; it must match the
            // layout exactly.
            id = R.id.zallezo_list_item_paraText;
            TextView zallezoListItemParaText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemParaText == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_text;
            TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemText == null) {
                break missingId;
            }

            id = R.id.zallezo_list_switch;
            SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListSwitch == null) {
                break missingId;
            }

            // None of the six views found above are stored; the binding holds only the root.
            return new ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding(rootView);
        }
        // id still holds the ID of the failed lookup, since every break happens right after the
        // assignment that set it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit null check, because @NonNull is not enforced when the method runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views to parent; bind then finds them below parent's children.
        inflater.inflate(R.layout.zallezo_list_switch_text_paratext_toggle_button_layout_item, parent);
        return bind(parent);
    }
}
