/*
 * Produces a handle for the toggle spinner layout. inflate builds the view hierarchy detached,
 * attaches it to the parent only when asked, and then runs bind. bind checks that the expand
 * button and the toggle button both exist before it casts the root and keeps it. A missing child
 * yields NullPointerException naming the first absent id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.button.ZallezoToggleButton;

/**
 * Binding for R.layout.zallezo_toggle_spinner_layout. It requires an expand ZallezoButton and a
 * ZallezoToggleButton under a LinearLayout root.
 */
public final class ZallezoToggleSpinnerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ZallezoToggleSpinnerLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZallezoToggleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoToggleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false, so the inflater never attaches the view; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.zallezo_toggle_spinner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation follows attachment, so a failing bind leaves the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ZallezoToggleSpinnerLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // The expand button is checked first, so a layout missing both buttons reports
        // zallezo_spinner_layout_button_expand.
        missingId: {
            id = R.id.zallezo_spinner_layout_button_expand;
            ZallezoButton zallezoSpinnerLayoutButtonExpand = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerLayoutButtonExpand == null) {
                break missingId;
            }

            id = R.id.zallezo_spinner_layout_toggle_button;
            ZallezoToggleButton zallezoSpinnerLayoutToggleButton = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSpinnerLayoutToggleButton == null) {
                break missingId;
            }

            // A root other than a LinearLayout throws ClassCastException, but only once both
            // children have been found.
            return new ZallezoToggleSpinnerLayoutBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
