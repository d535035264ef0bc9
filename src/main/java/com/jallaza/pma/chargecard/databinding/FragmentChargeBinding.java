/*
 * Declares the charge card's binding: the views of fragment_charge as final fields, plus static
 * inflate and bind methods for a new or an existing view. The fields are only stored here;
 * FragmentChargeBindingImpl finds the views and passes them to the constructor in a fixed order.
 * Each overload without a component passes the default component to the one that takes it.
 */
package com.jallaza.pma.chargecard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jallaza.pma.chargecard.ChargeProgress;
import com.jallaza.pma.chargecard.R;

/**
 * Binding for fragment_charge, the charge card. Each field is a view of the layout, named after
 * the part of the card it shows.
 */
public abstract class FragmentChargeBinding extends ViewDataBinding {
  /**
   * Field names do not follow the view ids; FragmentChargeBindingImpl links each field to an id,
   * for example chargeBook to tv_charge_button and chargePowerSupplyCapacity to
   * tv_discharge_energy.
   */
  @NonNull
  public final MaterialButton chargeBook;

  /**
   * The layout's root view, which FragmentChargeBindingImpl takes from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout chargeCard;

  @NonNull
  public final MaterialButton chargeDis;

  @NonNull
  public final TextView chargeEstimated;

  @NonNull
  public final TextView chargePowerSupplyCapacity;

  @NonNull
  public final ChargeProgress chargeProgressView;

  @NonNull
  public final TextView chargeStatus;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView nextDay;

  @NonNull
  public final TextView preTimeChargeNo;

  @NonNull
  public final TextView preTimeChargeNoTips;

  /**
   * Mapped from the view with id group_pre_time, the only LinearLayout besides the root.
   */
  @NonNull
  public final LinearLayout preTimeChargeTips;

  @NonNull
  public final TextView preTimeChargeTips1;

  @NonNull
  public final TextView preTimeChargeTips2;

  @NonNull
  public final TextView preTimeChargeTips3;

  @NonNull
  public final TextView startTime;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The views must come in the order of the fields above; most of them are TextViews, so
   * swapped arguments would still compile.
   */
  protected FragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton chargeBook,
      LinearLayout chargeCard,
      MaterialButton chargeDis,
      TextView chargeEstimated,
      TextView chargePowerSupplyCapacity,
      ChargeProgress chargeProgressView,
      TextView chargeStatus,
      TextView endTime,
      TextView nextDay,
      TextView preTimeChargeNo,
      TextView preTimeChargeNoTips,
      LinearLayout preTimeChargeTips,
      TextView preTimeChargeTips1,
      TextView preTimeChargeTips2,
      TextView preTimeChargeTips3,
      TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeBook = chargeBook;
    this.chargeCard = chargeCard;
    this.chargeDis = chargeDis;
    this.chargeEstimated = chargeEstimated;
    this.chargePowerSupplyCapacity = chargePowerSupplyCapacity;
    this.chargeProgressView = chargeProgressView;
    this.chargeStatus = chargeStatus;
    this.endTime = endTime;
    this.nextDay = nextDay;
    this.preTimeChargeNo = preTimeChargeNo;
    this.preTimeChargeNoTips = preTimeChargeNoTips;
    this.preTimeChargeTips = preTimeChargeTips;
    this.preTimeChargeTips1 = preTimeChargeTips1;
    this.preTimeChargeTips2 = preTimeChargeTips2;
    this.preTimeChargeTips3 = preTimeChargeTips3;
    this.startTime = startTime;
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_charge and binds it; with attachToRoot true the
    // view is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentChargeBinding>inflateInternal(inflater, R.layout.fragment_charge, root, attachToRoot, component);
  }

  public static FragmentChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_charge; the binding for that layout id is looked
    // up and cast.
    return (FragmentChargeBinding)bind(component, view, R.layout.fragment_charge);
  }
}
