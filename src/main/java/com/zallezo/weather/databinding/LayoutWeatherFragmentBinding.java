package com.zallezo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.weather.R;
import com.zallezo.weather.WeatherView;
import com.zallezo.weather.widgets.LoadingView;
import com.zallezo.weather.widgets.RecyclerView;

/**
 * The type Layout weather fragment binding.
 */
public final class LayoutWeatherFragmentBinding implements ViewBinding {
  /**
   * The Card txt.
   */
  @NonNull
  public final TextView cardTxt;

  /**
   * The Expand img.
   */
  @NonNull
  public final ImageView expandImg;

  /**
   * The Loading.
   */
  @NonNull
  public final LoadingView loading;

  /**
   * The Recycler view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  /**
   * The Weather view.
   */
  @NonNull
  public final WeatherView weatherView;

  public LayoutWeatherFragmentBinding(@NonNull RelativeLayout root, @NonNull TextView cardTxt,
      @NonNull ImageView expandImg, @NonNull LoadingView loading,
      @NonNull RecyclerView recyclerView, @NonNull WeatherView weatherView) {
    this.root = root;
    this.cardTxt = cardTxt;
    this.expandImg = expandImg;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.weatherView = weatherView;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }

  /**
   * Inflate layout weather fragment binding.
   *
   * @param inflater the inflater
   * @return the layout weather fragment binding
   */
  @NonNull
  public static LayoutWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout weather fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout weather fragment binding
   */
  @NonNull
  public static LayoutWeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_weather_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout weather fragment binding.
   *
   * @param rootView the root view
   * @return the layout weather fragment binding
   */
  @NonNull
  public static LayoutWeatherFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the view just looked up, so the exception below names the first
    // absent view; reordering these lookups changes which ID is reported when several are missing.
    missingId: {
      id = R.id.card_txt;
      TextView cardTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTxt == null) {
        break missingId;
      }

      id = R.id.expand_img;
      ImageView expandImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = (WeatherView) ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // All five views must be present before anything is built; no partial binding is ever
      // returned. The root must be a RelativeLayout or the cast throws.
      return new LayoutWeatherFragmentBinding((RelativeLayout) rootView, cardTxt, expandImg,
          loading, recyclerView, weatherView);
    }
    // getResourceName yields the full "package:type/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
