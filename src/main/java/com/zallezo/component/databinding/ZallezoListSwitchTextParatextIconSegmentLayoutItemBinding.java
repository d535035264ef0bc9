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
import com.zallezo.component.segement.ZallezoSegementHorizontal;
import com.zallezo.component.selection.SwitchButton;

/**
 * ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding
 **/
public final class ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    /**
     * Holds only the root; all six views are checked by bind but not kept as fields.
     */
    public ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind 方法
     *
     * @param rootView rootView
     * @return bind 实例
     */
    @NonNull
    public static ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            // Six views are required, and the first missing one in this order is reported. With
            // the para text and the segment both absent, zallezo_list_item_paraText is named.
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

            id = R.id.zallezo_list_item_right_icon;
            ImageView zallezoListItemRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemRightIcon == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_text;
            TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemText == null) {
                break missingId;
            }

            id = R.id.zallezo_list_segment;
            ZallezoSegementHorizontal zallezoListSegment = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListSegment == null) {
                break missingId;
            }

            id = R.id.zallezo_list_switch;
            SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListSwitch == null) {
                break missingId;
            }

            return new ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding(rootView);
        }
        // id holds the ID whose call returned null. The message gives its full name, for example
        // "<package>:id/zallezo_list_switch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_switch_text_paratext_icon_segment_layout_item, parent);
        return bind(parent);
    }
}
