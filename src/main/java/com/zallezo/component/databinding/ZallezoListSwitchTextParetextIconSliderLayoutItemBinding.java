/*
 * Checks that a list item layout contains a card, a para text, a main text, a slider and a switch,
 * in that order, and returns a binding over just the root view. inflate adds the layout to a
 * parent and then binds that parent, so the parent is what getRoot returns. No icon ID is looked
 * up here; only these five views must be present.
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
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.slider.ZallezoHorizontalSlider;

/**
 * ZallezoListSwitchTextParetextIconSliderLayoutItemBinding
 **/
public final class ZallezoListSwitchTextParetextIconSliderLayoutItemBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    public ZallezoListSwitchTextParetextIconSliderLayoutItemBinding(@NonNull View rootView) {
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
     * @return ZallezoListSwitchTextParetextIconSliderLayoutItemBinding
     */
    @NonNull
    public static ZallezoListSwitchTextParetextIconSliderLayoutItemBinding bind(
            @NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        // Each check sets id first, so a break carries the failing ID to the message built after
        // the block.
        missingId:
        {
            id = R.id.zallezo_list_card_view;
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView == null) {
                break missingId;
            }

            // With the card present but the para text absent, the error names
            // zallezo_list_item_paraText even if the main text is also gone.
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

            // With the slider and the switch both absent, zallezo_list_slider is reported, because
            // it is checked first.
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

            // The five found views are discarded; callers must look them up again through getRoot.
            return new ZallezoListSwitchTextParetextIconSliderLayoutItemBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextParetextIconSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Stops a null parent at run time, which the @NonNull annotation alone does not do.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated views to parent, so bind(parent) searches them.
        inflater.inflate(R.layout.zallezo_list_switch_text_paretext_icon_slider_layout_item, parent);
        return bind(parent);
    }
}
