/*
 * Checks that a list-item view tree holds a card, two guidelines, a left icon and three text
 * views, and wraps the tree's root in a binding when all of them are present. Only the root is
 * kept. The children are looked up only to prove they exist, so callers reach them through
 * getRoot() themselves. There is no inflate method, so the view tree must be built elsewhere and
 * passed to bind.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.tv.R;

public final class ZallezoTvListItemContainerLayoutBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public static ZallezoTvListItemContainerLayoutBinding bind(@NonNull View view) {
        // i always holds the ID being checked, so a failed lookup makes the exception below name
        // exactly that child. For example, if the card and both guidelines are found but the left
        // icon is not, the message reports zallezo_list_item_left_icon.
        int i = R.id.zallezo_list_card_view;
        if (((MaterialCardView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.zallezo_list_item_bottom_guide_line;
            if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.zallezo_list_item_end_guide_line;
                if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.zallezo_list_item_left_icon;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.zallezo_list_item_text_subtitle;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.zallezo_list_item_text_tips;
                            if (((MaterialTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.zallezo_list_item_text_title;
                                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                    return new ZallezoTvListItemContainerLayoutBinding(view);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvListItemContainerLayoutBinding(@NonNull View view) {
        this.rootView = view;
    }
}
