/*
 * Exposes the views of the card home layout as typed final fields and offers static entry points
 * that either inflate that layout or bind an existing view tree to it. Every bind and inflate
 * overload ends in a ViewDataBinding helper called with R.layout.layout_new_card_home_view, and
 * the result is cast to this type, so a concrete subclass must exist for that layout. The
 * overloads without a component pass DataBindingUtil's default component, while the deprecated
 * ones let the caller supply one. A subclass sets the fields once through the constructor, and
 * they never change afterwards.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.CardViewSwitcher;
import com.jallatec.mycar.card.view.LoopPager;

public abstract class LayoutNewCardHomeViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSimpleCardContainer;

  @NonNull
  public final ImageView ivPointOne;

  @NonNull
  public final ImageView ivPointThree;

  @NonNull
  public final ImageView ivPointTwo;

  /**
   * Nested binding for the included title section, so callers reach its icon and name views
   * through typed fields rather than a plain View.
   */
  @NonNull
  public final LayoutCardTitleBinding layoutFullCardTitle;

  @NonNull
  public final LinearLayout llFullCardContainer;

  @NonNull
  public final LoopPager loopPager;

  @NonNull
  public final CardViewSwitcher viewSwitcher;

  /**
   * The first three arguments go straight to ViewDataBinding; subclasses in this package pass 0
   * for _localFieldCount because the layout observes no fields.
   */
  public LayoutNewCardHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSimpleCardContainer, ImageView ivPointOne, ImageView ivPointThree,
      ImageView ivPointTwo, LayoutCardTitleBinding layoutFullCardTitle,
      LinearLayout llFullCardContainer, LoopPager loopPager, CardViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSimpleCardContainer = clSimpleCardContainer;
    this.ivPointOne = ivPointOne;
    this.ivPointThree = ivPointThree;
    this.ivPointTwo = ivPointTwo;
    this.layoutFullCardTitle = layoutFullCardTitle;
    this.llFullCardContainer = llFullCardContainer;
    this.loopPager = loopPager;
    this.viewSwitcher = viewSwitcher;
  }

  public static LayoutNewCardHomeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewCardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewCardHomeViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets the data binding helper choose the concrete class for this
    // layout, which the cast then assumes.
    return (LayoutNewCardHomeViewBinding)bind(bindingComponent, view, R.layout.layout_new_card_home_view);
  }

  @Deprecated
  @NonNull
  public static LayoutNewCardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutNewCardHomeViewBinding)inflateInternal(inflater, R.layout.layout_new_card_home_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutNewCardHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCardHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return (LayoutNewCardHomeViewBinding)inflateInternal(inflater, R.layout.layout_new_card_home_view, null, false, bindingComponent);
  }
}
