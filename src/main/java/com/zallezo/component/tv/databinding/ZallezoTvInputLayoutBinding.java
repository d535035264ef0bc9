/*
 * Binds an already inflated input field layout. bind looks up the edit text, error tip, input
 * container, three edit icons and the containers of icons two and three, one id at a time, and
 * stops at the first id with no view. When all eight are present, it builds a binding that exposes
 * the root through getRoot. Otherwise it throws a NullPointerException carrying the missing view's
 * resource name. No inflate method is defined, so callers inflate the layout themselves.
 */
package com.zallezo.component.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.zallezo.component.tv.R;
import com.zallezo.component.tv.layout.ZallezoTVLinearLayout;

public final class ZallezoTvInputLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ZallezoTvInputLayoutBinding(@NonNull View rootView,
            @NonNull TextInputEditText zallezoInputEdit, @NonNull TextView zallezoInputErrorTip,
            @NonNull ZallezoTVLinearLayout zallezoTvInputContainer,
            @NonNull ShapeableImageView zallezoTvInputEditIcon1,
            @NonNull ShapeableImageView zallezoTvInputEditIcon2,
            @NonNull ZallezoTVLinearLayout zallezoTvInputEditIcon2Container,
            @NonNull ShapeableImageView zallezoTvInputEditIcon3,
            @NonNull ZallezoTVLinearLayout zallezoTvInputEditIcon3Container) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvInputLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any break exits this labeled block with id set to the lookup that failed, skipping the
        // return and reaching the exception below.
        missingId: {
            id = R.id.zallezo_input_edit;
            // Each result is cast to the expected widget type, so a view found under the right id
            // but of another class throws ClassCastException rather than the missing-view error.
            TextInputEditText zallezoInputEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (zallezoInputEdit == null) {
                break missingId;
            }

            id = R.id.zallezo_input_error_tip;
            TextView zallezoInputErrorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoInputErrorTip == null) {
                break missingId;
            }

            id = R.id.zallezo_tv_input_container;
            ZallezoTVLinearLayout zallezoTvInputContainer = (ZallezoTVLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (zallezoTvInputContainer == null) {
                break missingId;
            }

            id = R.id.zallezo_tv_input_edit_icon1;
            ShapeableImageView zallezoTvInputEditIcon1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoTvInputEditIcon1 == null) {
                break missingId;
            }

            // Icons and their containers are checked in the order icon2, container2, icon3,
            // container3. If only container2 and icon3 are missing, the message names the icon2
            // container id because it comes first.
            id = R.id.zallezo_tv_input_edit_icon2;
            ShapeableImageView zallezoTvInputEditIcon2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoTvInputEditIcon2 == null) {
                break missingId;
            }

            id = R.id.zallezo_tv_input_edit_icon2_container;
            ZallezoTVLinearLayout zallezoTvInputEditIcon2Container = (ZallezoTVLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (zallezoTvInputEditIcon2Container == null) {
                break missingId;
            }

            id = R.id.zallezo_tv_input_edit_icon3;
            ShapeableImageView zallezoTvInputEditIcon3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (zallezoTvInputEditIcon3 == null) {
                break missingId;
            }

            // The last check guards the icon3 container; once it passes, all eight views exist and
            // the binding can be built.
            id = R.id.zallezo_tv_input_edit_icon3_container;
            ZallezoTVLinearLayout zallezoTvInputEditIcon3Container = (ZallezoTVLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (zallezoTvInputEditIcon3Container == null) {
                break missingId;
            }

            return new ZallezoTvInputLayoutBinding(rootView, zallezoInputEdit, zallezoInputErrorTip, zallezoTvInputContainer,
                    zallezoTvInputEditIcon1, zallezoTvInputEditIcon2, zallezoTvInputEditIcon2Container, zallezoTvInputEditIcon3,
                    zallezoTvInputEditIcon3Container);
        }
        // getResourceName turns the failed numeric id into its package:type/entry name, which
        // concat appends to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
