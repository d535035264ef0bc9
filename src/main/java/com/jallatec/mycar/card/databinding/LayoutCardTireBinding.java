/*
 * Declares the typed view fields of the layout_card_tire data-binding layout, filled in by a
 * subclass constructor. For each wheel position (front left, front right, rear left, rear right)
 * it holds a LinearLayout, an ImageView, and separate TextViews for pressure, pressure unit,
 * temperature and temperature unit. The inflate overloads reach ViewDataBinding.inflateInternal
 * with the layout id, and the bind overloads reach ViewDataBinding.bind, so the data-binding
 * mapper picks the concrete class. Overloads with no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;

public abstract class LayoutCardTireBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appwidgetText;

  @NonNull
  public final RelativeLayout cardCarBody;

  @NonNull
  public final RelativeLayout cardTireRoot;

  /**
   * One container per wheel position; the four ll fields follow the same front/rear, left/right
   * naming as the text and image fields below.
   */
  @NonNull
  public final LinearLayout llFrontLeft;

  @NonNull
  public final LinearLayout llFrontRight;

  @NonNull
  public final LinearLayout llRearLeft;

  @NonNull
  public final LinearLayout llRearRight;

  /**
   * Each value TextView has a separate unit TextView, so a value and its unit are set and styled
   * independently.
   */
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

  /**
   * Temperature views follow the same value-plus-unit pairing as pressure, with four pairs in all.
   */
  @NonNull
  public final TextView temperatureFrontLeft;

  @NonNull
  public final TextView temperatureFrontLeftUnit;

  @NonNull
  public final TextView temperatureFrontRight;

  @NonNull
  public final TextView temperatureFrontRightUnit;

  @NonNull
  public final TextView temperatureRearLeft;

  @NonNull
  public final TextView temperatureRearLeftUnit;

  @NonNull
  public final TextView temperatureRearRight;

  @NonNull
  public final TextView temperatureRearRightUnit;

  /**
   * One ImageView per wheel position, alongside its container and text fields above.
   */
  @NonNull
  public final ImageView tyreFrontLeft;

  @NonNull
  public final ImageView tyreFrontRight;

  @NonNull
  public final ImageView tyreRearLeft;

  @NonNull
  public final ImageView tyreRearRight;

  /**
   * Twenty-seven views arrive in field-name order and each is stored unchanged. _localFieldCount
   * goes to the base class as the count of observable fields it tracks.
   */
  public LayoutCardTireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appwidgetText, RelativeLayout cardCarBody, RelativeLayout cardTireRoot,
      LinearLayout llFrontLeft, LinearLayout llFrontRight, LinearLayout llRearLeft,
      LinearLayout llRearRight, TextView pressureFrontLeft, TextView pressureFrontLeftUnit,
      TextView pressureFrontRight, TextView pressureFrontRightUnit, TextView pressureRearLeft,
      TextView pressureRearLeftUnit, TextView pressureRearRight, TextView pressureRearRightUnit,
      TextView temperatureFrontLeft, TextView temperatureFrontLeftUnit,
      TextView temperatureFrontRight, TextView temperatureFrontRightUnit,
      TextView temperatureRearLeft, TextView temperatureRearLeftUnit, TextView temperatureRearRight,
      TextView temperatureRearRightUnit, ImageView tyreFrontLeft, ImageView tyreFrontRight,
      ImageView tyreRearLeft, ImageView tyreRearRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appwidgetText = appwidgetText;
    this.cardCarBody = cardCarBody;
    this.cardTireRoot = cardTireRoot;
    this.llFrontLeft = llFrontLeft;
    this.llFrontRight = llFrontRight;
    this.llRearLeft = llRearLeft;
    this.llRearRight = llRearRight;
    this.pressureFrontLeft = pressureFrontLeft;
    this.pressureFrontLeftUnit = pressureFrontLeftUnit;
    this.pressureFrontRight = pressureFrontRight;
    this.pressureFrontRightUnit = pressureFrontRightUnit;
    this.pressureRearLeft = pressureRearLeft;
    this.pressureRearLeftUnit = pressureRearLeftUnit;
    this.pressureRearRight = pressureRearRight;
    this.pressureRearRightUnit = pressureRearRightUnit;
    this.temperatureFrontLeft = temperatureFrontLeft;
    this.temperatureFrontLeftUnit = temperatureFrontLeftUnit;
    this.temperatureFrontRight = temperatureFrontRight;
    this.temperatureFrontRightUnit = temperatureFrontRightUnit;
    this.temperatureRearLeft = temperatureRearLeft;
    this.temperatureRearLeftUnit = temperatureRearLeftUnit;
    this.temperatureRearRight = temperatureRearRight;
    this.temperatureRearRightUnit = temperatureRearRightUnit;
    this.tyreFrontLeft = tyreFrontLeft;
    this.tyreFrontRight = tyreFrontRight;
    this.tyreRearLeft = tyreRearLeft;
    this.tyreRearRight = tyreRearRight;
  }

  @NonNull
  public static LayoutCardTireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the mapper maps layout_card_tire to a subclass of this type.
    return (LayoutCardTireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_tire, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCardTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree.
    return (LayoutCardTireBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_tire, null, false, component);
  }

  public static LayoutCardTireBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardTireBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_card_tire tree, as the binding class is chosen by this
    // layout id.
    return (LayoutCardTireBinding)bind(component, view, R.layout.layout_card_tire);
  }
}
