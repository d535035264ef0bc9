/*
 * Binds the home base card layout without data binding. inflate creates the views, and bind finds
 * three indicator images and a ViewPager under the root, keeping them as fields along with the
 * root. If any of the four is absent, bind throws instead of returning a partial binding.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jallatec.mycar.card.R;

public final class LayoutNewCardHomeBaseViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivPointOne;
    @NonNull
    public final ImageView ivPointThree;
    @NonNull
    public final ImageView ivPointTwo;
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static LayoutNewCardHomeBaseViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutNewCardHomeBaseViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is false here, so inflation only borrows the parent's layout parameters.
        // The view is added below when requested, which requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.layout_new_card_home_base_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewCardHomeBaseViewBinding bind(@NonNull View view) {
        // Lookup runs in the order one, three, two, then viewPager, and id holds the id being
        // checked, so the thrown message names the first one missing. With iv_point_two absent,
        // the message names R.id.iv_point_two.
        int id = R.id.iv_point_one;
        ImageView pointOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (pointOne != null) {
            id = R.id.iv_point_three;
            ImageView pointThree = (ImageView) ViewBindings.findChildViewById(view, id);
            if (pointThree != null) {
                id = R.id.iv_point_two;
                ImageView pointTwo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (pointTwo != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // The root must be a ConstraintLayout. The arguments follow the
                        // constructor's order, with three before two.
                        return new LayoutNewCardHomeBaseViewBinding((ConstraintLayout) view, pointOne, pointThree, pointTwo, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LayoutNewCardHomeBaseViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPointOne, @NonNull ImageView ivPointThree, @NonNull ImageView ivPointTwo, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivPointOne = ivPointOne;
        this.ivPointThree = ivPointThree;
        this.ivPointTwo = ivPointTwo;
        this.viewPager = viewPager;
    }
}
