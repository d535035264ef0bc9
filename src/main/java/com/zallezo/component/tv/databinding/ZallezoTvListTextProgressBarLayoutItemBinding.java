/*
 * Verifies that a progress-bar list item contains a card, a left icon, and percent, subtitle and
 * title text views, then wraps the root view. Only the root is stored. With no inflate method, the
 * caller supplies a view that is already built.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.tv.R;

public final class ZallezoTvListTextProgressBarLayoutItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public static ZallezoTvListTextProgressBarLayoutItemBinding bind(@NonNull View view) {
        // Lookups run in the order card, icon, percent, subtitle, title, and stop at the first
        // miss. i then holds that miss, so a tree lacking only the subtitle reports
        // zallezo_list_item_text_subtitle.
        int i = R.id.zallezo_list_card_view;
        if (((MaterialCardView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.zallezo_list_item_left_icon;
            if (((ShapeableImageView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.zallezo_list_item_text_percent;
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = R.id.zallezo_list_item_text_subtitle;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.zallezo_list_item_text_title;
                        if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                            return new ZallezoTvListTextProgressBarLayoutItemBinding(view);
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

    /**
     * The root is kept as a plain View, so bind requires no particular root type.
     */
    public ZallezoTvListTextProgressBarLayoutItemBinding(@NonNull View view) {
        this.rootView = view;
    }
}
