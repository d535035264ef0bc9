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
import com.zallezo.component.selection.SwitchButton;

/**
 * ZallezoListSwitchTextParatextLayoutItemBinding
 **/
public final class ZallezoListSwitchTextParatextLayoutItemBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    /**
     * bind passes the para text view here; only rootView is stored.
     */
    public ZallezoListSwitchTextParatextLayoutItemBinding(@NonNull View rootView,
            @NonNull TextView zallezoListItemParaText) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind ZallezoListSwitchTextParatextLayoutItemBinding
     *
     * @param rootView rootView
     * @return ZallezoListSwitchTextParatextLayoutItemBinding
     */
    @NonNull
    public static ZallezoListSwitchTextParatextLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            // The card, para text, text and switch are all required. With both texts missing, the
            // earlier zallezo_list_item_paraText is the one reported.
            id = R.id.zallezo_list_card_view;
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView == null) {
                break missingId;
            }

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

            return new ZallezoListSwitchTextParatextLayoutItemBinding(rootView, zallezoListItemParaText);
        }
        // Only a break leads here, so id names the view that returned null. A layout mismatch
        // surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextParatextLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_switch_text_paratext_layout_item, parent);
        return bind(parent);
    }
}
