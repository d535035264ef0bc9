/*
 * Checks that a zallezo_window_banner_item view contains a card, a cancel image, a content text,
 * an image and a title before wrapping its ConstraintLayout root. Every inflate path ends in bind,
 * so the five checks run for every binding. The search stops at the first missing child, and the
 * error names it.
 */
package com.zallezo.dialog.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.dialog.R;

/**
 * Binding for zallezo_window_banner_item. Five child views are checked in the order card, cancel,
 * content, image, title, and none of them is kept as a field.
 */
public final class ZallezoWindowBannerItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ZallezoWindowBannerItemBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoWindowBannerItemBinding bind(@NonNull View view) {
        // id moves through the five IDs in check order. For example, with the card, cancel and
        // content present but the image missing, the loop of nested ifs exits with id set to
        // zallezo_window_banner_image. The title is then never looked up, and the exception names
        // the image.
        int id = R.id.zallezo_toast_window_banner_card_view;
        // The card is looked up under zallezo_toast_window_banner_card_view; the other four use
        // window_banner IDs.
        if (((MaterialCardView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.zallezo_window_banner_cancel;
            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.zallezo_window_banner_content;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.zallezo_window_banner_image;
                    if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.zallezo_window_banner_title;
                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                            // The root is cast only after all five children are found, so a wrong
                            // root type shows up as ClassCastException, not as a missing-view
                            // error.
                            return new ZallezoWindowBannerItemBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZallezoWindowBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoWindowBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params. Passing attachToRoot false keeps the returned
        // view the item root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.zallezo_window_banner_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
