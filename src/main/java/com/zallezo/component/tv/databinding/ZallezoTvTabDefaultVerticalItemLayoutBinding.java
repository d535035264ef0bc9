/*
 * Inflates or binds the vertical variant of the default tab item: a LinearLayout root with an icon
 * and a text view, all three exposed as fields. It uses the same platform IDs as the horizontal
 * tab binding, android.R.id.icon and android.R.id.text1, and differs from it only in the layout it
 * inflates.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.tv.R;

public final class ZallezoTvTabDefaultVerticalItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public static ZallezoTvTabDefaultVerticalItemLayoutBinding bind(@NonNull View view) {
        // The icon is checked first. If it is missing, text1 is never looked up and the error
        // names the icon ID.
        int i = android.R.id.icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = android.R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The LinearLayout cast comes last. A wrong root type therefore surfaces as
                // ClassCastException only when both children exist.
                return new ZallezoTvTabDefaultVerticalItemLayoutBinding((LinearLayout) view, shapeableImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvTabDefaultVerticalItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so layout params declared on the root in XML are not applied, and
        // the view is left detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvTabDefaultVerticalItemLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.icon = shapeableImageView;
        this.text = textView;
    }

    @NonNull
    public static ZallezoTvTabDefaultVerticalItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_tab_default_vertical_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
