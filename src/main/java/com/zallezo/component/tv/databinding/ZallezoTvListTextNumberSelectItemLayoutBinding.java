/*
 * Inflates or binds a number-select list item: a ConstraintLayout root with left and right arrow
 * icons and a percent text view. bind looks up the three children in that order, casts the root,
 * and passes the root and the children to the constructor. The inflate overloads feed a freshly
 * inflated view into bind.
 */
package com.zallezo.component.tv.databinding;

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

import com.zallezo.component.tv.R;

public final class ZallezoTvListTextNumberSelectItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ZallezoTvListTextNumberSelectItemLayoutBinding bind(@NonNull View view) {
        // Each step stores the next ID in i before its lookup, so on failure the message names the
        // first missing child. For example, it names the right arrow when only the left one is
        // found.
        int i = R.id.zallezo_list_item_arrow_icon_left;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.zallezo_list_item_arrow_icon_right;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.zallezo_list_item_text_percent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new ZallezoTvListTextNumberSelectItemLayoutBinding(constraintLayout, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvListTextNumberSelectItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the item gets no parent-derived layout params and is returned
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvListTextNumberSelectItemLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ZallezoTvListTextNumberSelectItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false and then adding the view by hand means bind runs on
        // the inflated item itself. With attachToRoot true, inflate would return the parent
        // instead.
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_list_text_number_select_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
