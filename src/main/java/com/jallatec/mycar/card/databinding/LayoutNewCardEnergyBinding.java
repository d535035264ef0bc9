/*
 * Declares the energy card binding that callers use. The inflate and bind overloads pass the
 * energy layout id to the data binding library, which creates a concrete subclass and returns it
 * cast to this type. The subclass fills the five final view fields through the constructor.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public abstract class LayoutNewCardEnergyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardEnergyRoot;
    @NonNull
    public final ImageView ivCardIcon;
    @NonNull
    public final TextView tvCardName;
    @NonNull
    public final TextView tvEnergyUnit;
    @NonNull
    public final TextView tvEnergyValue;

    @NonNull
    public static LayoutNewCardEnergyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The short forms fall back to the default component held by DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNewCardEnergyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNewCardEnergyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent and no attach, the root gets no layout parameters from a container.
        return (LayoutNewCardEnergyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_new_card_energy, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNewCardEnergyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With a parent, the root takes layout parameters from it, and attachToParent decides
        // whether the root is also added.
        return (LayoutNewCardEnergyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_new_card_energy, viewGroup, attachToParent, component);
    }

    public static LayoutNewCardEnergyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewCardEnergyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from the energy layout, since the layout id passed here
        // selects the binding class.
        return (LayoutNewCardEnergyBinding) ViewDataBinding.bind(component, view, R.layout.layout_new_card_energy);
    }

    /**
     * Called by the concrete subclass with the views it mapped. localFieldCount is the number of
     * observable fields the base class tracks.
     */
    public LayoutNewCardEnergyBinding(Object component, View view, int localFieldCount, ConstraintLayout cardEnergyRoot, ImageView ivCardIcon, TextView tvCardName, TextView tvEnergyUnit, TextView tvEnergyValue) {
        super(component, view, localFieldCount);
        this.cardEnergyRoot = cardEnergyRoot;
        this.ivCardIcon = ivCardIcon;
        this.tvCardName = tvCardName;
        this.tvEnergyUnit = tvEnergyUnit;
        this.tvEnergyValue = tvEnergyValue;
    }
}
