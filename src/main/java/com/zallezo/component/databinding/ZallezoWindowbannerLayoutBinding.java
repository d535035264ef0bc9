/*
 * Inflates or wraps the window-banner layout and checks, in a fixed order, that six child views
 * exist: btn_ok, content, linearLayout_button, noti_containt, title and tv_right_btn. Both inflate
 * overloads end in bind. bind throws on the first missing child; otherwise it returns a binding
 * whose two fields both refer to the root, cast to FrameLayout.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Binding for zallezo_windowbanner_layout. Both fields hold the same view, the inflated root
 * FrameLayout.
 */
public final class ZallezoWindowbannerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public static ZallezoWindowbannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoWindowbannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, but the root's layout params are still built from parent
        // when one is given, and attaching is done by hand below. When attachToParent is true,
        // parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.zallezo_windowbanner_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Stores the views exactly as given; nothing is looked up or checked here, so callers that
     * skip bind get no presence validation.
     */
    public ZallezoWindowbannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZallezoWindowbannerLayoutBinding bind(@NonNull View rootView) {

        FrameLayout containerLayout;
        // Each lookup only tests presence and keeps nothing it finds. The first missing ID raises
        // NullPointerException carrying that resource's name, and later checks are not reached.
        if (((TextView)ViewBindings.findChildViewById(rootView, R.id.btn_ok)) == null) {
            int id = R.id.btn_ok;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        else if (((TextView)ViewBindings.findChildViewById(rootView, R.id.content)) == null) {
            int id = R.id.content;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        else if (((LinearLayout)ViewBindings.findChildViewById(rootView, R.id.linearLayout_button)) == null) {
            int id = R.id.linearLayout_button;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        else if (((LinearLayout)ViewBindings.findChildViewById(rootView, R.id.noti_containt)) == null) {
            int id = R.id.noti_containt;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        else {
            // The root itself must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            containerLayout = (FrameLayout) rootView;
            if (((TextView)ViewBindings.findChildViewById(rootView, R.id.title)) == null) {
                int id = R.id.title;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            else if (((TextView)ViewBindings.findChildViewById(rootView, R.id.tv_right_btn)) == null) {
                int id = R.id.tv_right_btn;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            else {
                return new ZallezoWindowbannerLayoutBinding(containerLayout,containerLayout);
            }
        }
    }
}
