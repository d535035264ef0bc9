/*
 * Abstract data binding for the fragment_card layout, exposing its CardHomeView and its CardView
 * root. The short inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those build the concrete binding through ViewDataBinding with
 * R.layout.fragment_card.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.CardHomeView;

public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final CardHomeView cardHomeView;

  @NonNull
  public final CardView cardRoot;

  /**
   * Receives the views already resolved by the generated subclass; the first three arguments go
   * straight to ViewDataBinding.
   */
  public FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardHomeView cardHomeView, CardView cardRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHomeView = cardHomeView;
    this.cardRoot = cardRoot;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result is the same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component, matching the inflate overloads.
   */
  public static FragmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, null, false, component);
  }

  @Deprecated
  public static FragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_card, the layout id handed to
    // bind.
    return (FragmentCardBinding)bind(component, view, R.layout.fragment_card);
  }
}
