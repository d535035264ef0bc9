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

/**
 * The type Layout weather item binding.
 */
public final class LayoutWeatherItemBinding implements ViewBinding {
  /**
   * The Date txt.
   */
  @NonNull
  public final TextView dateTxt;

  /**
   * The Icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout root;

  /**
   * The Temp range txt.
   */
  @NonNull
  public final TextView tempRangeTxt;

  /**
   * The Week txt.
   */
  @NonNull
  public final TextView weekTxt;

  public LayoutWeatherItemBinding(@NonNull RelativeLayout root, @NonNull TextView dateTxt,
      @NonNull ImageView icon, @NonNull TextView tempRangeTxt, @NonNull TextView weekTxt) {
    this.root = root;
    this.dateTxt = dateTxt;
    this.icon = icon;
    this.tempRangeTxt = tempRangeTxt;
    this.weekTxt = weekTxt;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }

  /**
   * Inflate layout weather item binding.
   *
   * @param inflater the inflater
   * @return the layout weather item binding
   */
  @NonNull
  public static LayoutWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout weather item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout weather item binding
   */
  @NonNull
  public static LayoutWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the returned view is the item's own
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.layout_weather_item, parent, false);
    // A true flag requires a non-null parent; the view is added only after inflation succeeded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout weather item binding.
   *
   * @param rootView the root view
   * @return the layout weather item binding
   */
  @NonNull
  public static LayoutWeatherItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id still set gives the error path the exact ID that came
    // back null.
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.temp_range_txt;
      TextView tempRangeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tempRangeTxt == null) {
        break missingId;
      }

      id = R.id.week_txt;
      TextView weekTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weekTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a RelativeLayout root.
      return new LayoutWeatherItemBinding((RelativeLayout) rootView, dateTxt, icon, tempRangeTxt,
          weekTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
