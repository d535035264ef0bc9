package com.zallezo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.weather.R;

/**
 * The type Layout weather view binding.
 */
public final class LayoutWeatherViewBinding implements ViewBinding {
  /**
   * The Altitude txt.
   */
  @NonNull
  public final TextView altitudeTxt;

  /**
   * The Aqs txt.
   */
  @NonNull
  public final TextView aqsTxt;

  /**
   * The Centigrade txt.
   */
  @NonNull
  public final TextView centigradeTxt;

  /**
   * The City txt.
   */
  @NonNull
  public final TextView cityTxt;

  @NonNull
  public final RelativeLayout root;

  /**
   * The Tmp range txt.
   */
  @NonNull
  public final TextView tmpRangeTxt;

  /**
   * The Tmp txt.
   */
  @NonNull
  public final TextView tmpTxt;

  /**
   * The Uvi txt.
   */
  @NonNull
  public final TextView uviTxt;

  /**
   * The Weather txt.
   */
  @NonNull
  public final TextView weatherTxt;

  public LayoutWeatherViewBinding(@NonNull RelativeLayout root, @NonNull TextView altitudeTxt,
      @NonNull TextView aqsTxt, @NonNull TextView centigradeTxt, @NonNull TextView cityTxt,
      @NonNull TextView tmpRangeTxt, @NonNull TextView tmpTxt, @NonNull TextView uviTxt,
      @NonNull TextView weatherTxt) {
    this.root = root;
    this.altitudeTxt = altitudeTxt;
    this.aqsTxt = aqsTxt;
    this.centigradeTxt = centigradeTxt;
    this.cityTxt = cityTxt;
    this.tmpRangeTxt = tmpRangeTxt;
    this.tmpTxt = tmpTxt;
    this.uviTxt = uviTxt;
    this.weatherTxt = weatherTxt;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }

  /**
   * Inflate layout weather view binding.
   *
   * @param inflater the inflater
   * @return the layout weather view binding
   */
  @NonNull
  public static LayoutWeatherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout weather view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout weather view binding
   */
  @NonNull
  public static LayoutWeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind casts;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_weather_view, parent, false);
    // parent is @Nullable, but attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout weather view binding.
   *
   * @param rootView the root view
   * @return the layout weather view binding
   */
  @NonNull
  public static LayoutWeatherViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes its ID to id first; the first null stops the
    // scan, so with several views missing only the earliest one in this order is reported.
    missingId: {
      id = R.id.altitude_txt;
      TextView altitudeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (altitudeTxt == null) {
        break missingId;
      }

      id = R.id.aqs_txt;
      TextView aqsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aqsTxt == null) {
        break missingId;
      }

      id = R.id.centigrade_txt;
      TextView centigradeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centigradeTxt == null) {
        break missingId;
      }

      id = R.id.city_txt;
      TextView cityTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTxt == null) {
        break missingId;
      }

      id = R.id.tmp_range_txt;
      TextView tmpRangeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpRangeTxt == null) {
        break missingId;
      }

      id = R.id.tmp_txt;
      TextView tmpTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tmpTxt == null) {
        break missingId;
      }

      id = R.id.uvi_txt;
      TextView uviTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uviTxt == null) {
        break missingId;
      }

      id = R.id.weather_txt;
      TextView weatherTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weatherTxt == null) {
        break missingId;
      }

      // All eight text views are required; there is no partial binding. rootView must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new LayoutWeatherViewBinding((RelativeLayout) rootView, altitudeTxt, aqsTxt,
          centigradeTxt, cityTxt, tmpRangeTxt, tmpTxt, uviTxt, weatherTxt);
    }
    // The ID is resolved to its "package:type/name" resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
