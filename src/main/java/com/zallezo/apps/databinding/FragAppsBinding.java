/*
 * Binds the apps fragment layout to typed fields. inflate expands frag_apps and passes the root to
 * bind, which requires the RecyclerView app_list and then the carousel page_indicator_view, and
 * throws on the first one that is missing. The root is cast to RelativeLayout and returned by
 * getRoot.
 */
package com.zallezo.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.apps.R;
import com.zallezo.component.carousel.ZallezoCarousel;

public final class FragAppsBinding implements ViewBinding {

    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final ZallezoCarousel pageIndicatorView;

    @NonNull
    public final RelativeLayout rootView;

    public FragAppsBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull ZallezoCarousel zallezoCarousel) {
        this.rootView = relativeLayout;
        this.appList = recyclerView;
        this.pageIndicatorView = zallezoCarousel;
    }

    @NonNull
    public static FragAppsBinding bind(@NonNull View view) {
        // i tracks the id being looked up. If app_list is missing, the exception names app_list;
        // if only the carousel is missing, it names page_indicator_view.
        int i = R.id.app_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.page_indicator_view;
            ZallezoCarousel zallezoCarousel = (ZallezoCarousel) ViewBindings.findChildViewById(view, i);
            if (zallezoCarousel != null) {
                return new FragAppsBinding((RelativeLayout) view, recyclerView, zallezoCarousel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragAppsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragAppsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false. Attaching happens afterwards through addView only when
        // z is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.frag_apps, viewGroup, false);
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
