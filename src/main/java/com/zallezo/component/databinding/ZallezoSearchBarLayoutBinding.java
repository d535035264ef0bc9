/*
 * Validates an inflated search bar layout by looking up seven views by ID: a MaterialCardView, a
 * LinearLayout, an EditText, a TextView for error text and three ImageViews for close, search and
 * show-pass. bind hands all of them to the constructor, which keeps the root as the binding's
 * view. Any missing view aborts construction with a NullPointerException naming its resource.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoSearchBarLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoSearchBarLayoutBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout searchBarLayout, @NonNull ImageView searchBarClose,
      @NonNull EditText searchBarEdit, @NonNull TextView searchBarErrorText,
      @NonNull ImageView searchBarSearch, @NonNull ImageView searchBarShowPass) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSearchBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card_view, layout_search_bar, search_bar_close, search_bar_edit,
    // search_bar_error_text, search_bar_search, search_bar_show_pass. A layout lacking both
    // search_bar_close and search_bar_show_pass is therefore reported as missing search_bar_close.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      LinearLayout searchBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_close;
      ImageView searchBarClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBarClose == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      // The edit field must be an EditText; a plain TextView with this ID makes the cast throw
      // ClassCastException.
      EditText searchBarEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.search_bar_error_text;
      TextView searchBarErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchBarErrorText == null) {
        break missingId;
      }

      id = R.id.search_bar_search;
      ImageView searchBarSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearch == null) {
        break missingId;
      }

      id = R.id.search_bar_show_pass;
      ImageView searchBarShowPass = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBarShowPass == null) {
        break missingId;
      }

      return new ZallezoSearchBarLayoutBinding(rootView, cardView, searchBarLayout, searchBarClose,
          searchBarEdit, searchBarErrorText, searchBarSearch, searchBarShowPass);
    }
    // getResourceName gives the package-qualified name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
