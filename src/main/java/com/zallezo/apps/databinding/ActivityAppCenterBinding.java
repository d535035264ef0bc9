/*
 * Binds the app center activity layout's views to typed fields. inflate expands the layout and
 * hands the root to bind, which looks up each required child by id in a fixed order. bind builds
 * the binding only when every child is present. The root view itself must be a RelativeLayout,
 * since bind casts it and getRoot returns it. Two containers, frag_container and frag_recent, are
 * checked for presence but not kept as fields.
 */
package com.zallezo.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zallezo.apps.R;
import com.zallezo.apps.widgets.SmartDragLayout;
import com.zallezo.apps.widgets.UninstallPopView;

public final class ActivityAppCenterBinding implements ViewBinding {
    @NonNull
    public final TabLayout appTabLayout;

    @NonNull
    public final ImageView dragBar;

    @NonNull
    public final RelativeLayout dragContent;

    @NonNull
    public final SmartDragLayout dragLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final UninstallPopView uninstallPop;

    public ActivityAppCenterBinding(@NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull SmartDragLayout smartDragLayout, @NonNull UninstallPopView uninstallPopView) {
        this.rootView = relativeLayout;
        this.appTabLayout = tabLayout;
        this.dragBar = imageView;
        this.dragContent = relativeLayout2;
        this.dragLayout = smartDragLayout;
        this.uninstallPop = uninstallPopView;
    }

    @NonNull
    public static ActivityAppCenterBinding bind(@NonNull View view) {
        // Each lookup overwrites i before searching, so when a check fails i still holds the id
        // that was not found; the nested ifs stop at the first missing view.
        int i = R.id.app_tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.drag_bar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.drag_content;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (relativeLayout != null) {
                    i = R.id.drag_layout;
                    SmartDragLayout smartDragLayout = (SmartDragLayout) ViewBindings.findChildViewById(view, i);
                    if (smartDragLayout != null) {
                        i = R.id.frag_container;
                        // Only presence is checked here; the found views are discarded, so no
                        // field of this binding exposes these two containers.
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.frag_recent;
                            if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.uninstall_pop;
                                UninstallPopView uninstallPopView = (UninstallPopView) ViewBindings.findChildViewById(view, i);
                                if (uninstallPopView != null) {
                                    return new ActivityAppCenterBinding((RelativeLayout) view, tabLayout, imageView, relativeLayout, smartDragLayout, uninstallPopView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the failing id into
        // its resource name for the message, so a missing drag_bar, for example, reports that id's
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAppCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAppCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is always inflated unattached so that bind receives the layout's own root.
        // When z is true it is then added to viewGroup, which must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_app_center, viewGroup, false);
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
