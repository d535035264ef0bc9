/*
 * View binding for the main dialog layout: inflate builds the layout and passes its root to bind,
 * which looks up nine child views by id in a fixed order and stops at the first one missing. When
 * all are found, the root is cast to ConstraintLayout and stored with the guidelines, custom
 * layout, positive button and title text as final fields. A missing child ends in a
 * NullPointerException naming that child's resource.
 */
package com.zallezo.component.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.tv.R;
import com.zallezo.component.tv.button.ZallezoTVButton;
import com.zallezo.component.tv.layout.ZallezoTVConstraintLayout;
import com.zallezo.component.tv.layout.ZallezoTVFrameLayout;

public final class ZallezoTvDialogLayoutMergeBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to ConstraintLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline buttonGuidelineBottom;

    /**
     * Container found under the dialog custom layout id, typed as ZallezoTVConstraintLayout.
     */
    @NonNull
    public final ZallezoTVConstraintLayout customLayout;

    @NonNull
    public final ZallezoTVButton positiveButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Guideline titleGuidelineTop;

    /**
     * Called by bind with views it has already confirmed are non-null, so the fields stay non-null
     * as annotated.
     */
    public ZallezoTvDialogLayoutMergeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline buttonGuidelineBottom, @NonNull ZallezoTVConstraintLayout customLayout,
            @NonNull ZallezoTVButton negativeButton, @NonNull ZallezoTVButton neutralButton,
            @NonNull ZallezoTVButton positiveButton, @NonNull TextView titleText,
            @NonNull Guideline titleGuidelineTop) {
        this.rootView = rootView;
        this.buttonGuidelineBottom = buttonGuidelineBottom;
        this.customLayout = customLayout;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.titleGuidelineTop = titleGuidelineTop;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoTvDialogLayoutMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoTvDialogLayoutMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, inflate returns the layout root rather than parent, and bind
        // must receive that root. Parent still supplies layout params, and the attach happens by
        // hand below.
        View root = inflater.inflate(R.layout.zallezo_tv_dialog_layout_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoTvDialogLayoutMergeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any break below skips the return and lands on the error path, with id holding the lookup
        // that failed.
        missingId: {
            id = R.id.zallezo_dialog_button_guideline_bottom;
            Guideline buttonGuidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (buttonGuidelineBottom == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_center_layout;
            // Each lookup is cast to its expected type, so a view with the right id but a
            // different class throws ClassCastException instead of the missing-view error.
            ZallezoTVFrameLayout centerLayout = (ZallezoTVFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_custom_layout;
            ZallezoTVConstraintLayout customLayout = (ZallezoTVConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            // Order matters for the message. If both the edit close icon and the title are
            // missing, this fourth lookup fails first, so the error names the edit close id rather
            // than the title id.
            id = R.id.zallezo_dialog_edit_close;
            ImageView editClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editClose == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_negative_button;
            ZallezoTVButton negativeButton = (ZallezoTVButton) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_neutral_button;
            ZallezoTVButton neutralButton = (ZallezoTVButton) ViewBindings.findChildViewById(rootView, id);
            if (neutralButton == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_positive_button;
            ZallezoTVButton positiveButton = (ZallezoTVButton) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.zallezo_dialog_title_guideline_top;
            Guideline titleGuidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (titleGuidelineTop == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout is only detected
            // once all nine children exist.
            return new ZallezoTvDialogLayoutMergeBinding((ConstraintLayout) rootView, buttonGuidelineBottom, customLayout,
                    negativeButton, neutralButton, positiveButton, titleText, titleGuidelineTop);
        }
        // getResourceName converts the failed id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
