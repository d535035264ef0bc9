/*
 * Gives typed access to a horizontal and a vertical segment control in an existing view. bind
 * looks each one up by id, horizontal first, and passes both with the root, uncast, to the
 * constructor, which stores them in final fields. If either is absent, bind throws
 * NullPointerException with that id's resource name.
 */
package com.zallezo.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.segement.ZallezoSegementHorizontal;
import com.zallezo.component.segement.ZallezoSegementVertical;

/**
 * Wraps an existing view holding a ZallezoSegementHorizontal and a ZallezoSegementVertical. There are
 * no inflate methods.
 */
public final class ZallezoToggleLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Assigned only in the constructor; non-null when the binding comes from bind.
     */
    @NonNull
    public final ZallezoSegementHorizontal zallezoSegementHorizontal;

    @NonNull
    public final ZallezoSegementVertical zallezoSegementVertical;

    public ZallezoToggleLayoutBinding(@NonNull View rootView, @NonNull ZallezoSegementHorizontal zallezoSegementHorizontal,
            @NonNull ZallezoSegementVertical zallezoSegementVertical) {
        this.rootView = rootView;
        this.zallezoSegementHorizontal = zallezoSegementHorizontal;
        this.zallezoSegementVertical = zallezoSegementVertical;
    }

    @NonNull
    public static ZallezoToggleLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // If the horizontal control is missing, the vertical one is never searched and the message
        // names zallezo_segement_horizontal.
        missingId: {
            id = R.id.zallezo_segement_horizontal;
            ZallezoSegementHorizontal zallezoSegementHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSegementHorizontal == null) {
                break missingId;
            }

            id = R.id.zallezo_segement_vertical;
            ZallezoSegementVertical zallezoSegementVertical = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSegementVertical == null) {
                break missingId;
            }

            // No cast is applied, so the root may be any View that contains both controls below
            // it.
            return new ZallezoToggleLayoutBinding(rootView, zallezoSegementHorizontal, zallezoSegementVertical);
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
