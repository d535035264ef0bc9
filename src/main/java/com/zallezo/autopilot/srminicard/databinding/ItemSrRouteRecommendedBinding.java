/*
 * Wraps the inflated item_sr_route_recommended layout: inflate creates the view tree and passes it
 * to bind, which looks up the two required TextViews by id and builds the binding, whose root is
 * the ConstraintLayout. A missing child aborts with an exception naming its resource.
 */
package com.zallezo.autopilot.srminicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.autopilot.srminicard.R;

public final class ItemSrRouteRecommendedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final TextView routeRecommendedNum;

  public ItemSrRouteRecommendedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView routeName, @NonNull TextView routeRecommendedNum) {
    this.rootLayout = rootLayout;
    this.routeName = routeName;
    this.routeRecommendedNum = routeRecommendedNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSrRouteRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrRouteRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; attaching happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sr_route_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrRouteRecommendedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so breaking out of this labeled block leaves id
    // naming the first missing view for the message.
    missingId: {
      id = R.id.route_name;
      TextView routeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.route_recommended_num;
      TextView routeRecommendedNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routeRecommendedNum == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemSrRouteRecommendedBinding((ConstraintLayout) rootView, routeName,
          routeRecommendedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
