/*
 * Binds one item of the recent-task list. inflate builds recent_task_layout_item, and bind finds
 * the app icon, the name text and the task snapshot image, then wraps them together with the root.
 * The root ConstraintLayout is used for both rootView and contentLayout. If any child is missing,
 * a NullPointerException names the id that was not found.
 */
package com.zallezo.recent_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.common.widgets.AppIconView;
import com.zallezo.recent_task.R;
import com.zallezo.recent_task.RoundCornerImageView;

public final class RecentTaskLayoutItemBinding implements ViewBinding {

    @NonNull
    public final AppIconView appIcon;

    @NonNull
    public final AppCompatTextView appNameText;

    @NonNull
    public final RoundCornerImageView appTaskImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied.
     */
    @NonNull
    public static RecentTaskLayoutItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecentTaskLayoutItemBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here, and the view is added by hand afterwards. attachToParent
        // true with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.recent_task_layout_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RecentTaskLayoutItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppIconView appIconView,
                                       @NonNull AppCompatTextView appNameTextView,
                                       @NonNull RoundCornerImageView appTaskImageView,
                                       @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.appIcon = appIconView;
        this.appNameText = appNameTextView;
        this.appTaskImage = appTaskImageView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecentTaskLayoutItemBinding bind(@NonNull View rootView) {
        // id is moved forward before each lookup in the order app_icon, app_name, app_task_img, so
        // the error below names the first child that is absent.
        int id = R.id.app_icon;
        AppIconView appIconView = (AppIconView) ViewBindings.findChildViewById(rootView, id);
        if (appIconView != null) {
            id = R.id.app_name;
            AppCompatTextView appNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appNameTextView != null) {
                id = R.id.app_task_img;
                // The cast requires the layout to declare this id as a RoundCornerImageView. Any
                // other type throws ClassCastException instead of the missing-view error.
                RoundCornerImageView appTaskImageView = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
                if (appTaskImageView != null) {
                    ConstraintLayout constraintLayoutRootView ;
                    // The root must be a ConstraintLayout, and it is passed twice: as rootView and
                    // as contentLayout.
                    constraintLayoutRootView = (ConstraintLayout) rootView;
                    return new RecentTaskLayoutItemBinding(constraintLayoutRootView, appIconView,
                            appNameTextView, appTaskImageView, constraintLayoutRootView);
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns id into its
        // package:id/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
