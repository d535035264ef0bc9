/*
 * View binding for one card item: inflate turns the card item layout into a view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up five required children by id and
 * keeps them, with the root, in final fields. The lookups run in a fixed order and stop at the
 * first miss, which is reported as a NullPointerException naming that id. The root must be an
 * AnimLinearLayout, since bind casts it to that type.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;
import com.zallezo.scenario.customization.carditem.view.AnimLinearLayout;
import com.zallezo.scenario.customization.carditem.view.DragImageView;
import com.zallezo.scenario.customization.carditem.view.PlaceView;

public final class EditCustomizeScenariocardItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton btnEdit;
    @NonNull
    public final DragImageView ivIcon;
    @NonNull
    public final ImageView ivVoiceIcon;
    @NonNull
    public final PlaceView place;
    @NonNull
    public final AnimLinearLayout rootView;
    @NonNull
    public final TextView tvName;

    @NonNull
    public static EditCustomizeScenariocardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no parent-derived layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditCustomizeScenariocardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so root is the inflated
        // view itself rather than the parent. Passing attachToParent as true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.edit_customize_scenariocard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditCustomizeScenariocardItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it still holds the first missing id. For
        // example, if ivIcon is absent, the chain stops there and id is R.id.ivIcon.
        int id = R.id.btnEdit;
        AppCompatImageButton btnEdit = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnEdit != null) {
            id = R.id.ivIcon;
            DragImageView ivIcon = (DragImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.ivVoiceIcon;
                ImageView ivVoiceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivVoiceIcon != null) {
                    id = R.id.place;
                    PlaceView place = (PlaceView) ViewBindings.findChildViewById(rootView, id);
                    if (place != null) {
                        id = R.id.tvName;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            return new EditCustomizeScenariocardItemBinding((AnimLinearLayout) rootView, btnEdit, ivIcon, ivVoiceIcon, place, tvName);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public EditCustomizeScenariocardItemBinding(@NonNull AnimLinearLayout rootView, @NonNull AppCompatImageButton btnEdit, @NonNull DragImageView ivIcon, @NonNull ImageView ivVoiceIcon, @NonNull PlaceView place, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.ivIcon = ivIcon;
        this.ivVoiceIcon = ivVoiceIcon;
        this.place = place;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
