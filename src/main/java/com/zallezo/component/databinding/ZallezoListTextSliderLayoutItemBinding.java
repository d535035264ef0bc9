/*
 * Checks that a view holds a card and a text view under fixed ids, and wraps the view in a
 * ViewBinding whose root is that view. bind is the entry point and passes the card it found to the
 * constructor along with the root.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextSliderLayoutItemBinding implements ViewBinding {
    /**
     * The view given to bind, returned unchanged by getRoot.
     */
    @NonNull
    public final View rootView;

    public ZallezoListTextSliderLayoutItemBinding(@NonNull View view, @NonNull MaterialCardView materialCardView) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoListTextSliderLayoutItemBinding bind(@NonNull View view) {
        // The card is kept in a local so it can be passed to the constructor below. A missing card
        // throws before the text is looked up.
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.zallezo_list_card_view);
        if (materialCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_card_view)));
        } else if (((TextView) ViewBindings.findChildViewById(view, R.id.zallezo_list_item_text)) != null) {
            return new ZallezoListTextSliderLayoutItemBinding(view, materialCardView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.zallezo_list_item_text)));
        }
    }
}
