package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;

/**
 * 开关带文字和图标的布局实现类
 */
public final class ZallezoListSwitchTextIconLayoutItemBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    /**
     * Holds only the root; the card, icon, text and switch are checked by bind but not kept as
     * fields.
     */
    public ZallezoListSwitchTextIconLayoutItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * 获取 rootView 方法
     *
     * @return rootView
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind 方法
     *
     * @param rootView 根布局
     * @return bind
     */
    @NonNull
    public static ZallezoListSwitchTextIconLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            // The card, icon, text and switch are checked in that order, and the first missing one
            // is reported. The icon must be a ShapeableImageView under zallezo_list_item_icon.
            id = R.id.zallezo_list_card_view;
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_icon;
            ShapeableImageView zallezoListItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemIcon == null) {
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

            return new ZallezoListSwitchTextIconLayoutItemBinding(rootView);
        }
        // Reached only by a break, so id names the view that returned null. An ID unknown to the
        // resources makes getResourceName throw before the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_switch_text_icon_layout_item, parent);
        return bind(parent);
    }
}
