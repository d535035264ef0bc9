/*
 * Binds the vehicle-condition widget layout: inflate builds the view tree from the layout resource
 * and hands it to bind, which looks up the one required child and wraps it together with the root.
 * The root is itself a CardView, so rootView and cardRoot refer to the same object.
 */
package com.jallatec.mycar.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.view.NewCardHomeBaseView;

public final class WidgetVehicleConditionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NewCardHomeBaseView cardHomeView;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public static WidgetVehicleConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetVehicleConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, because with attach set
        // to true the inflater would return the parent rather than the inflated root that bind
        // expects.
        View view = inflater.inflate(R.layout.widget_vehicle_condition, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    private WidgetVehicleConditionBinding(@NonNull CardView rootView, @NonNull NewCardHomeBaseView cardHomeView, @NonNull CardView cardRoot) {
        this.rootView = rootView;
        this.cardHomeView = cardHomeView;
        this.cardRoot = cardRoot;
    }

    @NonNull
    public static WidgetVehicleConditionBinding bind(@NonNull View rootView) {
        int id = R.id.card_home_view;
        NewCardHomeBaseView newCardHomeBaseView = (NewCardHomeBaseView)ViewBindings.findChildViewById(rootView, id);
        // Fails at once, naming the resource, when the layout lacks this child, rather than
        // building a binding with a null field.
        if (newCardHomeBaseView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root itself is cast to CardView, so a root of any other type throws
        // ClassCastException here.
        CardView cardView = (CardView)rootView;
        return new WidgetVehicleConditionBinding((CardView)rootView, newCardHomeBaseView, cardView);
    }
}
