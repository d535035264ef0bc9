/*
 * Declares the typed view fields of the layout_card_home_view data-binding layout, filled in by a
 * subclass constructor from the views mapped for that layout. Most fields are plain views, but
 * layoutFullCardTitle is itself a LayoutCardTitleBinding for an included layout, so its children
 * are reached through it. The inflate overloads all reach ViewDataBinding.inflateInternal with the
 * layout id, the bind overloads reach ViewDataBinding.bind, and the mapper picks the concrete
 * class. The overloads with no component pass DataBindingUtil.getDefaultComponent().
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.CardViewSwitcher;
import com.jallatec.mycar.card.view.LoopPager;

public abstract class LayoutCardHomeViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardTirePressureSuggestion;

  @NonNull
  public final ConstraintLayout clMaskLayout;

  @NonNull
  public final ConstraintLayout clSimpleCardContainer;

  @NonNull
  public final ImageView ivMaskArrow;

  @NonNull
  public final ImageView ivMaskHint;

  @NonNull
  public final ImageView ivPointOne;

  @NonNull
  public final ImageView ivPointThree;

  @NonNull
  public final ImageView ivPointTwo;

  /**
   * Holds a nested binding object rather than a View; the included title's views are reached
   * through it.
   */
  @NonNull
  public final LayoutCardTitleBinding layoutFullCardTitle;

  @NonNull
  public final LinearLayout llFullCardContainer;

  @NonNull
  public final LoopPager loopPager;

  @NonNull
  public final TextView tvMaskFullCardTitle;

  @NonNull
  public final TextView tvMaskSimpleCardTitle;

  @NonNull
  public final TextView tvSuggestionTitle;

  @NonNull
  public final TextView tvSuggestionValue;

  @NonNull
  public final View viewMaskHintClickArea;

  @NonNull
  public final CardViewSwitcher viewSwitcher;

  /**
   * Seventeen references arrive in field-name order, not layout order, and each is stored
   * unchanged. _localFieldCount goes to the base class as the count of observable fields it
   * tracks.
   */
  public LayoutCardHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTirePressureSuggestion, ConstraintLayout clMaskLayout,
      ConstraintLayout clSimpleCardContainer, ImageView ivMaskArrow, ImageView ivMaskHint,
      ImageView ivPointOne, ImageView ivPointThree, ImageView ivPointTwo,
      LayoutCardTitleBinding layoutFullCardTitle, LinearLayout llFullCardContainer,
      LoopPager loopPager, TextView tvMaskFullCardTitle, TextView tvMaskSimpleCardTitle,
      TextView tvSuggestionTitle, TextView tvSuggestionValue, View viewMaskHintClickArea,
      CardViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTirePressureSuggestion = cardTirePressureSuggestion;
    this.clMaskLayout = clMaskLayout;
    this.clSimpleCardContainer = clSimpleCardContainer;
    this.ivMaskArrow = ivMaskArrow;
    this.ivMaskHint = ivMaskHint;
    this.ivPointOne = ivPointOne;
    this.ivPointThree = ivPointThree;
    this.ivPointTwo = ivPointTwo;
    this.layoutFullCardTitle = layoutFullCardTitle;
    this.llFullCardContainer = llFullCardContainer;
    this.loopPager = loopPager;
    this.tvMaskFullCardTitle = tvMaskFullCardTitle;
    this.tvMaskSimpleCardTitle = tvMaskSimpleCardTitle;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.tvSuggestionValue = tvSuggestionValue;
    this.viewMaskHintClickArea = viewMaskHintClickArea;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static LayoutCardHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree, and attachToRoot decides whether the tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while the mapper maps this layout id to a subclass of this type.
    return (LayoutCardHomeViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_home_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree.
    return (LayoutCardHomeViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_home_view, null, false, component);
  }

  public static LayoutCardHomeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardHomeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_card_home_view tree, since the mapper chooses the
    // binding class by this layout id.
    return (LayoutCardHomeViewBinding)bind(component, view, R.layout.layout_card_home_view);
  }
}
