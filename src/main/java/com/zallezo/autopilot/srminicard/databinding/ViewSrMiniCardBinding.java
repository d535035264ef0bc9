/*
 * Binds the view_sr_mini_card layout and exposes its children as final fields: a container with a
 * Lottie animation icon, a group holding a ViewPager2 pager, an arrow image and a point-indicator
 * row, and several text rows. inflate creates the tree and passes it to bind, which looks up
 * thirteen children by id, one after another, and stops at the first one missing. cardLayout and
 * rootLayout are both the root FrameLayout. The binding keeps no other state; getRoot returns the
 * root so callers can add it to a hierarchy.
 */
package com.zallezo.autopilot.srminicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zallezo.autopilot.srminicard.R;

public final class ViewSrMiniCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout cardMessageContainer;

  @NonNull
  public final LottieAnimationView cardMessageIcon;

  @NonNull
  public final FrameLayout cardMessageIconFl;

  @NonNull
  public final LinearLayout pointIndication;

  @NonNull
  public final ImageView routeRecommendedArrow;

  @NonNull
  public final ConstraintLayout routeRecommendedGroup;

  /**
   * A ViewPager2, so its pages come from an adapter set by the caller, not from this binding.
   */
  @NonNull
  public final ViewPager2 routeRecommendedRv;

  /**
   * Same object as rootLayout; bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1NaviRoute;

  @NonNull
  public final TextView text2NaviRoute;

  @NonNull
  public final TextView textFoundRoute;

  @NonNull
  public final LinearLayout textLl;

  @NonNull
  public final LinearLayout textLlNaviRoute;

  public ViewSrMiniCardBinding(@NonNull FrameLayout rootLayout,
      @NonNull ConstraintLayout cardMessageContainer, @NonNull LottieAnimationView cardMessageIcon,
      @NonNull FrameLayout cardMessageIconFl, @NonNull LinearLayout pointIndication,
      @NonNull ImageView routeRecommendedArrow, @NonNull ConstraintLayout routeRecommendedGroup,
      @NonNull ViewPager2 routeRecommendedRv, @NonNull FrameLayout cardLayout,
      @NonNull TextView text1, @NonNull TextView text1NaviRoute, @NonNull TextView text2NaviRoute,
      @NonNull TextView textFoundRoute, @NonNull LinearLayout textLl,
      @NonNull LinearLayout textLlNaviRoute) {
    this.rootLayout = rootLayout;
    this.cardMessageContainer = cardMessageContainer;
    this.cardMessageIcon = cardMessageIcon;
    this.cardMessageIconFl = cardMessageIconFl;
    this.pointIndication = pointIndication;
    this.routeRecommendedArrow = routeRecommendedArrow;
    this.routeRecommendedGroup = routeRecommendedGroup;
    this.routeRecommendedRv = routeRecommendedRv;
    this.cardLayout = cardLayout;
    this.text1 = text1;
    this.text1NaviRoute = text1NaviRoute;
    this.text2NaviRoute = text2NaviRoute;
    this.textFoundRoute = textFoundRoute;
    this.textLl = textLl;
    this.textLlNaviRoute = textLlNaviRoute;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSrMiniCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSrMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sr_mini_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSrMiniCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks out with id still set to
    // that child's id, and the code after the block reports it.
    missingId: {
      id = R.id.card_message_container;
      // findChildViewById searches the root's descendants for the id, returning null when none
      // matches; the cast then fails only if a match has another type.
      ConstraintLayout cardMessageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMessageContainer == null) {
        break missingId;
      }

      id = R.id.card_message_icon;
      LottieAnimationView cardMessageIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (cardMessageIcon == null) {
        break missingId;
      }

      id = R.id.card_message_icon_fl;
      FrameLayout cardMessageIconFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMessageIconFl == null) {
        break missingId;
      }

      id = R.id.point_indication;
      LinearLayout pointIndication = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pointIndication == null) {
        break missingId;
      }

      id = R.id.route_recommended_arrow;
      ImageView routeRecommendedArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (routeRecommendedArrow == null) {
        break missingId;
      }

      id = R.id.route_recommended_group;
      ConstraintLayout routeRecommendedGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (routeRecommendedGroup == null) {
        break missingId;
      }

      id = R.id.route_recommended_rv;
      ViewPager2 routeRecommendedRv = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (routeRecommendedRv == null) {
        break missingId;
      }

      // The root itself serves as cardLayout, so it needs no lookup and cannot be missing.
      FrameLayout cardLayout = (FrameLayout) rootView;

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1_navi_route;
      TextView text1NaviRoute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1NaviRoute == null) {
        break missingId;
      }

      id = R.id.text2_navi_route;
      TextView text2NaviRoute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2NaviRoute == null) {
        break missingId;
      }

      id = R.id.text_found_route;
      TextView textFoundRoute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFoundRoute == null) {
        break missingId;
      }

      id = R.id.text_ll;
      LinearLayout textLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLl == null) {
        break missingId;
      }

      id = R.id.text_ll_navi_route;
      LinearLayout textLlNaviRoute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLlNaviRoute == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because several neighbouring
      // parameters share a type and a swap would still compile.
      return new ViewSrMiniCardBinding((FrameLayout) rootView, cardMessageContainer, cardMessageIcon,
          cardMessageIconFl, pointIndication, routeRecommendedArrow, routeRecommendedGroup,
          routeRecommendedRv, cardLayout, text1, text1NaviRoute, text2NaviRoute, textFoundRoute,
          textLl, textLlNaviRoute);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout
    // child is missing, the first absent one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
