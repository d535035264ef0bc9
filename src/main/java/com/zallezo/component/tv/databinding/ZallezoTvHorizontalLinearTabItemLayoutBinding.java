/*
 * View binding for a horizontal tab item laid out as a LinearLayout. inflate builds the item and
 * passes its root to bind, which requires an indicator view and a title text view beneath it and
 * keeps the root and indicator as fields.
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

import com.zallezo.component.tv.R;

public final class ZallezoTvHorizontalLinearTabItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Indicator child, held as a plain View because bind looks it up without a cast, so any view
     * class with that id is accepted.
     */
    @NonNull
    public final View indicator;

    public ZallezoTvHorizontalLinearTabItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull View indicator) {
        this.rootView = rootView;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvHorizontalLinearTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvHorizontalLinearTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the item root for bind. Parent still gives
        // layout params, and the optional attach follows by hand.
        View root = inflater.inflate(R.layout.zallezo_tv_horizontal_linear_tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoTvHorizontalLinearTabItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.zallezo_tablayout_tv_item_indication;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.zallezo_tablayout_tv_item_text;
            // The title must be a TextView, or the cast throws ClassCastException before the null
            // check runs.
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found.
            return new ZallezoTvHorizontalLinearTabItemLayoutBinding((LinearLayout) rootView, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
