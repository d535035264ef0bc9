/*
 * Declares the typed view fields of the layout_card_energy data-binding layout, one public final
 * reference per view with an id, filled in by a subclass constructor. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind, so the data-binding mapper picks the concrete class that maps the views.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.jallatec.mycar.card.view.ChartView;
import com.zallezo.component.segement.ZallezoCardSegment;

public abstract class LayoutCardEnergyBinding extends ViewDataBinding {
  @NonNull
  public final View bgChartView;

  @NonNull
  public final ConstraintLayout cardEnergyRoot;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final ZallezoCardSegment toggleEnergyMode;

  @NonNull
  public final TextView tvChartDesc;

  @NonNull
  public final View viewClickArea;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * arrive in field-name order and are stored unchanged.
   */
  public LayoutCardEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgChartView, ConstraintLayout cardEnergyRoot, ChartView chartView,
      ZallezoCardSegment toggleEnergyMode, TextView tvChartDesc, View viewClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgChartView = bgChartView;
    this.cardEnergyRoot = cardEnergyRoot;
    this.chartView = chartView;
    this.toggleEnergyMode = toggleEnergyMode;
    this.tvChartDesc = tvChartDesc;
    this.viewClickArea = viewClickArea;
  }

  @NonNull
  public static LayoutCardEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a generic ViewDataBinding, so the cast holds only while the mapper
    // maps this layout id to a subclass of this type.
    return (LayoutCardEnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_energy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCardEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree with no parent layout params.
    return (LayoutCardEnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_energy, null, false, component);
  }

  public static LayoutCardEnergyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardEnergyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_card_energy tree, since the mapper chooses the binding
    // class by the layout id passed here.
    return (LayoutCardEnergyBinding)bind(component, view, R.layout.layout_card_energy);
  }
}
