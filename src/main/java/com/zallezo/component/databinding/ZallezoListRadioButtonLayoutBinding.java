/*
 * Binds the views of the radio-button list item layout. inflate adds that layout to a parent, and
 * bind checks that eight required child IDs are present before building an object that exposes the
 * root and six of those views. The barrier and the space must exist for bind to succeed, but no
 * field keeps them. Every check runs before the constructor, so a built binding never holds a null
 * view; a missing view instead ends bind with a NullPointerException naming the first absent ID.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.selection.ZallezoRadioButton;

/**
 * ZallezoListRadioButtonLayoutBinding
 **/
public final class ZallezoListRadioButtonLayoutBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ZallezoButton zallezoListDialogItemGhostButton;

    @NonNull
    public final ZallezoButton zallezoListDialogItemRealButton;

    @NonNull
    public final ZallezoButton zallezoListDialogItemTag;

    @NonNull
    public final MaterialCardView zallezoListItemCard;

    @NonNull
    public final ZallezoRadioButton zallezoListItemRadio;

    @NonNull
    public final TextView zallezoListItemText;

    /**
     * bind calls this only after every required child has returned non-null, so each argument is
     * non-null on that path.
     */
    public ZallezoListRadioButtonLayoutBinding(@NonNull View rootView,
            @NonNull ZallezoButton zallezoListDialogItemGhostButton,
            @NonNull ZallezoButton zallezoListDialogItemRealButton,
            @NonNull ZallezoButton zallezoListDialogItemTag, @NonNull MaterialCardView zallezoListItemCard,
            @NonNull ZallezoRadioButton zallezoListItemRadio, @NonNull TextView zallezoListItemText) {
        this.rootView = rootView;
        this.zallezoListDialogItemGhostButton = zallezoListDialogItemGhostButton;
        this.zallezoListDialogItemRealButton = zallezoListDialogItemRealButton;
        this.zallezoListDialogItemTag = zallezoListDialogItemTag;
        this.zallezoListItemCard = zallezoListItemCard;
        this.zallezoListItemRadio = zallezoListItemRadio;
        this.zallezoListItemText = zallezoListItemText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view passed to bind, which after inflate is the caller's parent rather than
        // a view created by the layout.
        return rootView;
    }

    @NonNull
    public static ZallezoListRadioButtonLayoutBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        // Checks run in this order, and the error names the first ID that fails. With both the
        // card and the text absent, the message names zallezo_list_item_card.
        missingId:
        {
            // id is set before each lookup so that, when a break leaves the block, it still names
            // the view that was not found; keep this order if a check is added.
            id = R.id.zallezo_list_dialog_item_ghost_button;
            // findChildViewById searches beneath rootView's direct children, not rootView itself,
            // and returns null when rootView is not a ViewGroup, so then the ghost button is the
            // one reported.
            ZallezoButton zallezoListDialogItemGhostButton = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListDialogItemGhostButton == null) {
                break missingId;
            }

            id = R.id.zallezo_list_dialog_item_real_button;
            ZallezoButton zallezoListDialogItemRealButton = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListDialogItemRealButton == null) {
                break missingId;
            }

            id = R.id.zallezo_list_dialog_item_tag;
            ZallezoButton zallezoListDialogItemTag = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListDialogItemTag == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_barrier;
            // The barrier is looked up only to prove it exists; its value is dropped once the
            // check passes.
            Barrier zallezoListItemBarrier = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemBarrier == null) {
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

            id = R.id.zallezo_list_item_space;
            // Like the barrier, the space must be present for bind to succeed but is not passed to
            // the constructor.
            Space zallezoListItemSpace = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemSpace == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_text;
            TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemText == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the constructor gets the root
            // and six views, in the order its parameters declare.
            return new ZallezoListRadioButtonLayoutBinding(rootView, zallezoListDialogItemGhostButton,
                    zallezoListDialogItemRealButton, zallezoListDialogItemTag, zallezoListItemCard,
                    zallezoListItemRadio, zallezoListItemText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout mismatch surfaces as a NullPointerException with a message such as "Missing
        // required view with ID: <package>:id/zallezo_list_item_radio".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so this explicit check fails with the message
        // "parent" before inflate is reached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the inflated views to parent, so the children bind looks for live
        // under parent.
        inflater.inflate(R.layout.zallezo_list_radio_button_layout, parent);
        // If parent already held views with these IDs, the lookups return the first match in child
        // order, which may be an earlier copy instead of the views just added.
        return bind(parent);
    }
}
