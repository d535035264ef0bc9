/*
 * Declares the trip card binding that callers use. Every inflate and bind overload passes the trip
 * layout id to the data binding library, which creates a concrete subclass and returns it cast to
 * this type. The subclass's constructor fills the final view fields, so a caller reaches each
 * named view of the layout without looking it up.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.zallezo.component.segement.ZallezoCardSegment;

public abstract class LayoutCardTripBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardTripAvgEnergyDesc;
    @NonNull
    public final TextView cardTripAvgEnergyUnit;
    @NonNull
    public final TextView cardTripAvgEnergyValue;
    @NonNull
    public final TextView cardTripDisDesc;
    @NonNull
    public final TextView cardTripDisUnit;
    @NonNull
    public final TextView cardTripDurationDesc;
    @NonNull
    public final TextView cardTripDurationHour;
    @NonNull
    public final TextView cardTripDurationHourUnit;
    @NonNull
    public final TextView cardTripDurationMin;
    @NonNull
    public final TextView cardTripDurationMinUnit;
    @NonNull
    public final ConstraintLayout cardTripRoot;
    @NonNull
    public final TextView cardTripTotalMileage;
    @NonNull
    public final ZallezoCardSegment toggleTripSwitch;
    @NonNull
    public final View viewClickArea;

    @NonNull
    public static LayoutCardTripBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Both short forms use the app-wide default component held by DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCardTripBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCardTripBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and without attaching. The library maps the layout id to the
        // concrete binding class, and the result is cast to this type.
        return (LayoutCardTripBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_card_trip, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutCardTripBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Works like the two-argument form, except that a parent lets the root take layout
        // parameters from it, and attachToParent decides whether the root is also added.
        return (LayoutCardTripBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_card_trip, viewGroup, attachToParent, component);
    }

    public static LayoutCardTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCardTripBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The view must come from the trip layout, because
        // the layout id passed here selects the binding class.
        return (LayoutCardTripBinding) ViewDataBinding.bind(component, view, R.layout.layout_card_trip);
    }

    /**
     * Public so that the concrete binding can call it. localFieldCount tells the base class how
     * many observable fields to watch, and each view argument is stored in the final field of the
     * same name.
     */
    public LayoutCardTripBinding(Object component, View view, int localFieldCount, TextView cardTripAvgEnergyDesc, TextView cardTripAvgEnergyUnit, TextView cardTripAvgEnergyValue, TextView cardTripDisDesc, TextView cardTripDisUnit, TextView cardTripDurationDesc, TextView cardTripDurationHour, TextView cardTripDurationHourUnit, TextView cardTripDurationMin, TextView cardTripDurationMinUnit, ConstraintLayout cardTripRoot, TextView cardTripTotalMileage, ZallezoCardSegment toggleTripSwitch, View viewClickArea) {
        super(component, view, localFieldCount);
        this.cardTripAvgEnergyDesc = cardTripAvgEnergyDesc;
        this.cardTripAvgEnergyUnit = cardTripAvgEnergyUnit;
        this.cardTripAvgEnergyValue = cardTripAvgEnergyValue;
        this.cardTripDisDesc = cardTripDisDesc;
        this.cardTripDisUnit = cardTripDisUnit;
        this.cardTripDurationDesc = cardTripDurationDesc;
        this.cardTripDurationHour = cardTripDurationHour;
        this.cardTripDurationHourUnit = cardTripDurationHourUnit;
        this.cardTripDurationMin = cardTripDurationMin;
        this.cardTripDurationMinUnit = cardTripDurationMinUnit;
        this.cardTripRoot = cardTripRoot;
        this.cardTripTotalMileage = cardTripTotalMileage;
        this.toggleTripSwitch = toggleTripSwitch;
        this.viewClickArea = viewClickArea;
    }
}
