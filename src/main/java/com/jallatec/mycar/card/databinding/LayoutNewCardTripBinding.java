/*
 * Gives typed access to the views of the trip card layout: the root, the icon and name, and
 * description, value and unit texts for mileage, average energy and duration. The static bind and
 * inflate overloads all reach the ViewDataBinding helpers with R.layout.layout_new_card_trip and
 * cast the result to this type. The overloads without a component supply DataBindingUtil's default
 * component, and the deprecated ones take an explicit one. A subclass fills every field once
 * through the constructor, and the fields never change afterwards.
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

public abstract class LayoutNewCardTripBinding extends ViewDataBinding {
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
  public final ConstraintLayout cardTripRoot;

  @NonNull
  public final TextView cardTripTotalMileage;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardName;

  /**
   * Parameters are in alphabetical field order, and the subclass passes its array slots in that
   * same order. For example, cardTripAvgEnergyDesc comes first although it sits in slot 6.
   */
  public LayoutNewCardTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardTripAvgEnergyDesc, TextView cardTripAvgEnergyUnit,
      TextView cardTripAvgEnergyValue, TextView cardTripDisDesc, TextView cardTripDisUnit,
      TextView cardTripDurationDesc, TextView cardTripDurationHour, TextView cardTripDurationHourUnit,
      ConstraintLayout cardTripRoot, TextView cardTripTotalMileage, ImageView ivCardIcon,
      TextView tvCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTripAvgEnergyDesc = cardTripAvgEnergyDesc;
    this.cardTripAvgEnergyUnit = cardTripAvgEnergyUnit;
    this.cardTripAvgEnergyValue = cardTripAvgEnergyValue;
    this.cardTripDisDesc = cardTripDisDesc;
    this.cardTripDisUnit = cardTripDisUnit;
    this.cardTripDurationDesc = cardTripDurationDesc;
    this.cardTripDurationHour = cardTripDurationHour;
    this.cardTripDurationHourUnit = cardTripDurationHourUnit;
    this.cardTripRoot = cardTripRoot;
    this.cardTripTotalMileage = cardTripTotalMileage;
    this.ivCardIcon = ivCardIcon;
    this.tvCardName = tvCardName;
  }

  public static LayoutNewCardTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewCardTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewCardTripBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the ViewDataBinding helper choose the concrete trip binding, and the cast
    // assumes that class extends this one.
    return (LayoutNewCardTripBinding)bind(bindingComponent, view, R.layout.layout_new_card_trip);
  }

  @Deprecated
  @NonNull
  public static LayoutNewCardTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view.
    return (LayoutNewCardTripBinding)inflateInternal(inflater, R.layout.layout_new_card_trip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutNewCardTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCardTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, leaving the placement of getRoot() to the caller.
    return (LayoutNewCardTripBinding)inflateInternal(inflater, R.layout.layout_new_card_trip, null, false, bindingComponent);
  }
}
