/*
 * Inflates or binds a horizontal tab item whose LinearLayout root holds an icon and a text view,
 * and exposes all three through fields. It looks its children up by the platform IDs
 * android.R.id.icon and android.R.id.text1 rather than by library IDs, so the layout must declare
 * those IDs.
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

public final class ZallezoTvTabDefaultItemLayoutBinding implements ViewBinding {

    /**
     * Found under android.R.id.icon. The cast requires a ShapeableImageView, not just any
     * ImageView.
     */
    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The text view found under android.R.id.text1.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public static ZallezoTvTabDefaultItemLayoutBinding bind(@NonNull View view) {
        int i = android.R.id.icon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = android.R.id.text1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ZallezoTvTabDefaultItemLayoutBinding((LinearLayout) view, shapeableImageView, textView);
            }
        }
        // Because i holds a platform ID, getResourceName returns a name in the android package
        // rather than in this library's package.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ZallezoTvTabDefaultItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ZallezoTvTabDefaultItemLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.icon = shapeableImageView;
        this.text = textView;
    }

    @NonNull
    public static ZallezoTvTabDefaultItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaching by hand after inflating with attachToRoot false lets bind receive the tab item
        // itself. Passing z as true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.zallezo_tv_tab_default_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
