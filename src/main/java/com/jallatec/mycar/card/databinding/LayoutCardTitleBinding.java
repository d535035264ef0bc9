/*
 * Binds the card title layout without data binding. inflate turns the layout into views, and bind
 * looks up the action icon, the hint icon and the name text inside the root and keeps them as
 * fields. If any child is missing, bind throws instead of returning a partial binding.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallatec.mycar.card.R;

public final class LayoutCardTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCardAction;
    @NonNull
    public final ImageView ivCardHint;
    @NonNull
    public final TextView tvCardName;

    @NonNull
    public static LayoutCardTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutCardTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters. The
        // view is added by hand below, which needs viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.layout_card_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardTitleBinding bind(@NonNull View view) {
        // The ids are checked in a fixed order, and id always holds the one being tried, so the
        // exception names the first missing view. If iv_card_hint is absent, id is
        // R.id.iv_card_hint when the throw runs.
        int id = R.id.iv_card_action;
        ImageView cardAction = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cardAction != null) {
            id = R.id.iv_card_hint;
            ImageView cardHint = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cardHint != null) {
                id = R.id.tv_card_name;
                TextView cardName = (TextView) ViewBindings.findChildViewById(view, id);
                if (cardName != null) {
                    // The root itself must be a ConstraintLayout for this cast to pass.
                    return new LayoutCardTitleBinding((ConstraintLayout) view, cardAction, cardHint, cardName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LayoutCardTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardAction, @NonNull ImageView ivCardHint, @NonNull TextView tvCardName) {
        this.rootView = rootView;
        this.ivCardAction = ivCardAction;
        this.ivCardHint = ivCardHint;
        this.tvCardName = tvCardName;
    }
}
