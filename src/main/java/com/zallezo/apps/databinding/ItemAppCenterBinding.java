/*
 * Binds one app center grid item. inflate expands item_app_center and hands its root to bind,
 * which checks eight children in order (badge, earphone, hot_area, icon, icon_area, loading_view,
 * place_view, title) and throws naming the first one that is missing. Only hotArea and placeView
 * are kept as fields; the others are checked for presence and then dropped.
 */
package com.zallezo.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.apps.R;
import com.zallezo.common.widgets.AppLoadingView;

public final class ItemAppCenterBinding implements ViewBinding {

    @NonNull
    public final View hotArea;

    @NonNull
    public final View placeView;

    @NonNull
    public final RelativeLayout rootView;

    public ItemAppCenterBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull View view2) {
        this.rootView = relativeLayout;
        this.hotArea = view;
        this.placeView = view2;
    }

    @NonNull
    public static ItemAppCenterBinding bind(@NonNull View view) {
        // These presence checks matter even though their results are discarded: removing any of
        // these views from the layout makes bind throw instead of returning a binding.
        int i = R.id.badge;
        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.earphone;
            if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.hot_area;
                // hot_area and place_view are fetched as plain View, so any view type in the
                // layout satisfies them. The dropped views are cast to their expected types, and a
                // view of a different type fails that cast.
                View hotArea = ViewBindings.findChildViewById(view, i);
                if (hotArea != null) {
                    i = R.id.icon;
                    if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.icon_area;
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.loading_view;
                            if (((AppLoadingView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.place_view;
                                View placeView = ViewBindings.findChildViewById(view, i);
                                if (placeView != null) {
                                    i = R.id.title;
                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                        return new ItemAppCenterBinding((RelativeLayout) view, hotArea, placeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the failed lookup. For example, if loading_view is absent, every
        // earlier check passed and the message names loading_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAppCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAppCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached and added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_app_center, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
