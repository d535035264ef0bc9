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
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.slider.ZallezoHorizontalSlider;

/**
 * ZallezoListSwitchTextIconSliderLayoutItemBinding
 **/
public final class ZallezoListSwitchTextIconSliderLayoutItemBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    /**
     * Holds only the root; the card, right icon, text, slider and switch are checked by bind but
     * not kept.
     */
    public ZallezoListSwitchTextIconSliderLayoutItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind ZallezoListSwitchTextIconSliderLayoutItemBinding
     *
     * @param rootView rootView
     * @return ZallezoListSwitchTextIconSliderLayoutItemBinding
     */
    @NonNull
    public static ZallezoListSwitchTextIconSliderLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        missingId:
        {
            // Five views are required, and the first missing one in this order is reported. With
            // the slider and the switch both absent, zallezo_list_slider is named.
            id = R.id.zallezo_list_card_view;
            // zallezoList holds the view found under zallezo_list_card_view.
            MaterialCardView zallezoList = ViewBindings.findChildViewById(rootView, id);
            if (zallezoList == null) {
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

            id = R.id.zallezo_list_slider;
            ZallezoHorizontalSlider zallezoListSlider = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListSlider == null) {
                break missingId;
            }

            id = R.id.zallezo_list_switch;
            SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListSwitch == null) {
                break missingId;
            }

            return new ZallezoListSwitchTextIconSliderLayoutItemBinding(rootView);
        }
        // Every path here comes from a break, so id names the view that returned null. A layout
        // mismatch surfaces as a NullPointerException naming that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextIconSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_switch_text_icon_slider_layout_item, parent);
        return bind(parent);
    }
}
