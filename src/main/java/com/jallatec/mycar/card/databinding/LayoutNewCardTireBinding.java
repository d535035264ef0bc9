/*
 * Gives typed access to the views of the tire card layout: the root, the car body container, two
 * image views, the card name and a value and unit text for each of the four wheels. The static
 * bind and inflate overloads all reach the ViewDataBinding helpers with
 * R.layout.layout_new_card_tire and cast the result to this type. The overloads without a
 * component use DataBindingUtil's default component, and the deprecated ones accept an explicit
 * one. A subclass passes the found views to the constructor once, and the fields stay fixed from
 * then on.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public abstract class LayoutNewCardTireBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appwidgetText;

  @NonNull
  public final RelativeLayout cardCarBody;

  @NonNull
  public final RelativeLayout cardTireRoot;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView pressureFrontLeft;

  @NonNull
  public final TextView pressureFrontLeftUnit;

  @NonNull
  public final TextView pressureFrontRight;

  @NonNull
  public final TextView pressureFrontRightUnit;

  @NonNull
  public final TextView pressureRearLeft;

  @NonNull
  public final TextView pressureRearLeftUnit;

  @NonNull
  public final TextView pressureRearRight;

  @NonNull
  public final TextView pressureRearRightUnit;

  @NonNull
  public final TextView tvCardName;

  /**
   * Arguments follow the field names in alphabetical order, not their position in the layout, and
   * the subclass passes its slots in exactly this order. Inserting a parameter shifts every later
   * view.
   */
  public LayoutNewCardTireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appwidgetText, RelativeLayout cardCarBody, RelativeLayout cardTireRoot,
      ImageView ivCardIcon, TextView pressureFrontLeft, TextView pressureFrontLeftUnit,
      TextView pressureFrontRight, TextView pressureFrontRightUnit, TextView pressureRearLeft,
      TextView pressureRearLeftUnit, TextView pressureRearRight, TextView pressureRearRightUnit,
      TextView tvCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appwidgetText = appwidgetText;
    this.cardCarBody = cardCarBody;
    this.cardTireRoot = cardTireRoot;
    this.ivCardIcon = ivCardIcon;
    this.pressureFrontLeft = pressureFrontLeft;
    this.pressureFrontLeftUnit = pressureFrontLeftUnit;
    this.pressureFrontRight = pressureFrontRight;
    this.pressureFrontRightUnit = pressureFrontRightUnit;
    this.pressureRearLeft = pressureRearLeft;
    this.pressureRearLeftUnit = pressureRearLeftUnit;
    this.pressureRearRight = pressureRearRight;
    this.pressureRearRightUnit = pressureRearRightUnit;
    this.tvCardName = tvCardName;
  }

  public static LayoutNewCardTireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewCardTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned root is not yet added to root, so the caller must add
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewCardTireBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Hands the layout id to the ViewDataBinding helper, which picks the concrete class for the
    // tire layout; the cast relies on that class extending this one.
    return (LayoutNewCardTireBinding)bind(bindingComponent, view, R.layout.layout_new_card_tire);
  }

  @Deprecated
  @NonNull
  public static LayoutNewCardTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutNewCardTireBinding)inflateInternal(inflater, R.layout.layout_new_card_tire, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutNewCardTireBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCardTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutNewCardTireBinding)inflateInternal(inflater, R.layout.layout_new_card_tire, null, false, bindingComponent);
  }
}
