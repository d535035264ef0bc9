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
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.selection.ZallezoRadioButton;

/**
 * ZallezoListRadioLayoutItemBinding
 **/
public final class ZallezoListRadioLayoutItemBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    /**
     * button
     */
    @NonNull
    public final ZallezoButton tagButton;

    /**
     * cardView
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * radioButton
     */
    @NonNull
    public final ZallezoRadioButton radioButton;

    /**
     * textView
     */
    @NonNull
    public final TextView textView;

    /**
     * Field names differ from the layout IDs: tagButton is zallezo_list_dialog_item_tag, cardView is
     * zallezo_list_item_card, radioButton is zallezo_list_item_radio and textView is
     * zallezo_list_item_text.
     */
    public ZallezoListRadioLayoutItemBinding(@NonNull View rootView,
                                            @NonNull ZallezoButton zallezoListDialogItemTag, @NonNull MaterialCardView zallezoListItemCard,
                                            @NonNull ZallezoRadioButton zallezoListItemRadio, @NonNull TextView zallezoListItemText) {
        this.rootView = rootView;
        this.tagButton = zallezoListDialogItemTag;
        this.cardView = zallezoListItemCard;
        this.radioButton = zallezoListItemRadio;
        this.textView = zallezoListItemText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind 方法
     */
    @NonNull
    public static ZallezoListRadioLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        // The tag is checked first, then the card, the radio and the text. If both the radio and
        // the text are missing, only zallezo_list_item_radio is reported.
        missingId:
        {
            id = R.id.zallezo_list_dialog_item_tag;
            ZallezoButton zallezoListDialogItemTag = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListDialogItemTag == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_card;
            MaterialCardView zallezoListItemCard = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemCard == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_radio;
            ZallezoRadioButton zallezoListItemRadio = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemRadio == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_text;
            TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemText == null) {
                break missingId;
            }

            return new ZallezoListRadioLayoutItemBinding(rootView, zallezoListDialogItemTag,
                    zallezoListItemCard, zallezoListItemRadio, zallezoListItemText);
        }
        // Only a break leads here, so id names the view that returned null. getResourceName throws
        // Resources.NotFoundException if the ID itself is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a layout mismatch as a NullPointerException rather than a dedicated
        // exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListRadioLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_radio_layout_item, parent);
        return bind(parent);
    }
}
