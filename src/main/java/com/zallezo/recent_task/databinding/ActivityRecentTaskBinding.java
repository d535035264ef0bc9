/*
 * Binds the recent-task screen. inflate builds the view tree from activity_recent_task, and bind
 * looks up each required child by id and passes the views to the constructor, which keeps them as
 * final fields. The root view is cast to RelativeLayout and used for both rootView and
 * contentLayout, so those two fields point to the same object. If any child is missing, binding
 * stops with a NullPointerException that names the first id that was not found.
 */
package com.zallezo.recent_task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.button.ZallezoButton;
import com.zallezo.recent_task.R;

public final class ActivityRecentTaskBinding implements ViewBinding {

    @NonNull
    public final View backView;

    /**
     * Bound from close_all. If that id is some other view type, the cast in bind throws
     * ClassCastException instead.
     */
    @NonNull
    public final ZallezoButton closeAllButton;

    /**
     * Same instance as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final TextView memoryText;

    @NonNull
    public final View viewHome;

    @NonNull
    public final View viewLeft;

    @NonNull
    public final View viewRight;

    /**
     * Inflates with no parent, so no parent layout params are applied and the view is not
     * attached.
     */
    @NonNull
    public static ActivityRecentTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRecentTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards, so the
        // parent still shapes the layout params. Passing attachToParent true with a null viewGroup
        // throws at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_recent_task, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only stores the references. bind is the usual way in, and it passes the same RelativeLayout
     * as both rootView and contentLayout.
     */
    public ActivityRecentTaskBinding(@NonNull RelativeLayout rootView, @NonNull View backView, @NonNull ZallezoButton closeAllButton, @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout, @NonNull RecyclerView taskList, @NonNull TextView memoryText, @NonNull View viewHome, @NonNull View viewLeft, @NonNull View viewRight) {
        this.rootView = rootView;
        this.backView = backView;
        this.closeAllButton = closeAllButton;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.taskList = taskList;
        this.memoryText = memoryText;
        this.viewHome = viewHome;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRecentTaskBinding bind(@NonNull View view) {
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception names exactly that id. The order is back_view, close_all, progress, task_rv,
        // tv_memory, view_home, view_left, view_right.
        int missingId = R.id.back_view;
        View backView = ViewBindings.findChildViewById(view, R.id.back_view);
        if (backView != null) {
            missingId = R.id.close_all;
            ZallezoButton closeAll = (ZallezoButton) ViewBindings.findChildViewById(view, R.id.close_all);
            if (closeAll != null) {
                missingId = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                if (progress != null) {
                    // The root itself must be a RelativeLayout, otherwise this cast throws
                    // ClassCastException rather than the missing-view error.
                    RelativeLayout rl = (RelativeLayout) view;
                    missingId = R.id.task_rv;
                    RecyclerView taskRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.task_rv);
                    if (taskRv != null) {
                        missingId = R.id.tv_memory;
                        TextView tv_memory = (TextView) ViewBindings.findChildViewById(view, R.id.tv_memory);
                        if (tv_memory != null) {
                            missingId = R.id.view_home;
                            View viewHome = ViewBindings.findChildViewById(view, R.id.view_home);
                            if (viewHome != null) {
                                missingId = R.id.view_left;
                                View viewLeft = ViewBindings.findChildViewById(view, R.id.view_left);
                                if (viewLeft != null) {
                                    missingId = R.id.view_right;
                                    View viewRight = ViewBindings.findChildViewById(view, R.id.view_right);
                                    if (viewRight != null) {
                                        return new ActivityRecentTaskBinding(rl, backView, closeAll, progress, rl, taskRv, tv_memory, viewHome, viewLeft, viewRight);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName gives the full name of
        // missingId in the form package:id/entry, for example ending in id/task_rv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
