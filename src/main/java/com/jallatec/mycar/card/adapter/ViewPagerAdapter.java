/*
 * Feeds a RecyclerView exactly three card pages: trip at position 0, energy at 1 and tire at 2.
 * getItemViewType turns the position into a view type. onCreateViewHolder inflates the matching
 * binding, tags its root and hands the constructor's listeners to the card view once.
 * onBindViewHolder then calls the holder's bind, chosen by the holder's class. Each bind sets the
 * card title and the hint icon's visibility, applies the card view's day/night styling and reloads
 * the card background. Only the tire card can show the hint, and only when pressure suggestion is
 * supported.
 */
package com.jallatec.mycar.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.databinding.ItemEnergyCardBinding;
import com.jallatec.mycar.card.databinding.ItemTireCardBinding;
import com.jallatec.mycar.card.databinding.ItemTripCardBinding;
import com.jallatec.mycar.card.listener.OnCardTabChangeListener;
import com.jallatec.mycar.card.listener.OnTyreErrorListener;
import com.jallatec.mycar.card.util.ResUtils;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values equal the positions they serve, so positions 0 to 2 map to types 0 to 2.
     */
    private final static int CARD_TRIP = 0;
    private final static int CARD_ENERGY = 1;
    private final static int CARD_TIRE = 2;
    private final OnTyreErrorListener listener;
    private final OnCardTabChangeListener onCardTabChangeListener;
    private final boolean isSupportPressureSuggestion;

    public ViewPagerAdapter(OnTyreErrorListener listener, OnCardTabChangeListener onCardTabChangeListener, boolean isSupportPressureSuggestion) {
        this.listener = listener;
        this.onCardTabChangeListener = onCardTabChangeListener;
        this.isSupportPressureSuggestion = isSupportPressureSuggestion;
    }

    @Override
    public int getItemCount() {
        // Fixed page count; getItemViewType and the default branch in onCreateViewHolder rely on
        // positions staying within 0 to 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        switch (position) {
            case 0:
                viewType = CARD_TRIP;
                break;
            case 1:
                viewType = CARD_ENERGY;
                break;
            case 2:
                viewType = CARD_TIRE;
                break;
            default:
                // Not reached while getItemCount returns 3; if it were, onCreateViewHolder would
                // build a trip card for -1.
                viewType = -1;
                break;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The final else casts without a check, so a holder of any fourth type would throw
        // ClassCastException here.
        if (holder instanceof EnergyCardViewHolder) {
            ((EnergyCardViewHolder) holder).bind();
        } else if (holder instanceof TripCardViewHolder) {
            ((TripCardViewHolder) holder).bind();
        } else {
            ((TireCardViewHolder) holder).bind();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case CARD_ENERGY: {
                ItemEnergyCardBinding binding = ItemEnergyCardBinding.inflate(LayoutInflater.from(context), parent, false);
                // Each root gets a distinct tag string naming its card, so a view can be matched
                // to its card by tag.
                binding.getRoot().setTag("Energy");
                return new EnergyCardViewHolder(binding, onCardTabChangeListener);
            }
            case CARD_TIRE: {
                ItemTireCardBinding binding = ItemTireCardBinding.inflate(LayoutInflater.from(context), parent, false);
                binding.getRoot().setTag("Tyre");
                return new TireCardViewHolder(binding, listener, isSupportPressureSuggestion);
            }
            case CARD_TRIP:
            // Unknown types, including -1, fall through to the trip card rather than failing.
            default:
                ItemTripCardBinding binding = ItemTripCardBinding.inflate(LayoutInflater.from(context), parent, false);
                binding.getRoot().setTag("Trip");
                return new TripCardViewHolder(binding, onCardTabChangeListener);
        }
    }

    public static class TripCardViewHolder extends RecyclerView.ViewHolder {
        private final ItemTripCardBinding binding;

        public TripCardViewHolder(@NonNull ItemTripCardBinding binding, OnCardTabChangeListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is wired once here; bind never changes it, so a recycled holder keeps
            // the same listener.
            binding.cardTripView.setOnCardTabChangeListener(listener);
        }

        public void bind() {
            binding.layoutTitle.tvCardName.setText(R.string.card_trip_title);
            // INVISIBLE hides the hint but keeps its space in the layout, unlike GONE.
            binding.layoutTitle.ivCardHint.setVisibility(View.INVISIBLE);
            // Called on every bind, so a rebind reapplies the card's day/night styling.
            binding.cardTripView.dayNightApply();
            // The background drawable is fetched again through the item's current context on each
            // bind rather than kept from creation.
            itemView.setBackground(ResUtils.getDrawable(itemView.getContext(), R.drawable.shape_card_bg));
        }
    }

    public static class EnergyCardViewHolder extends RecyclerView.ViewHolder {
        private final ItemEnergyCardBinding binding;

        public EnergyCardViewHolder(@NonNull ItemEnergyCardBinding binding, OnCardTabChangeListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardEnergyView.setOnCardTabChangeListener(listener);
        }

        public void bind() {
            binding.layoutTitle.tvCardName.setText(R.string.card_energy_title);
            binding.layoutTitle.ivCardHint.setVisibility(View.INVISIBLE);
            binding.cardEnergyView.dayNightApply();
            itemView.setBackground(ResUtils.getDrawable(itemView.getContext(), R.drawable.shape_card_bg));
        }
    }

    public static class TireCardViewHolder extends RecyclerView.ViewHolder {

        private final ItemTireCardBinding binding;
        private final boolean isSupportPressureSuggestion;

        public TireCardViewHolder(@NonNull ItemTireCardBinding binding, OnTyreErrorListener listener, boolean isSupportPressureSuggestion) {
            super(binding.getRoot());
            this.binding = binding;
            this.isSupportPressureSuggestion = isSupportPressureSuggestion;
            binding.cardTyreView.setTyreErrorListener(listener);
        }

        public void bind() {
            binding.layoutTitle.tvCardName.setText(R.string.card_tire_title);
            // Only the tire card's hint can be shown, and only when the adapter was built with
            // isSupportPressureSuggestion true.
            binding.layoutTitle.ivCardHint.setVisibility(isSupportPressureSuggestion ? View.VISIBLE : View.INVISIBLE);
            binding.cardTyreView.dayNightApply();
            itemView.setBackground(ResUtils.getDrawable(itemView.getContext(), R.drawable.shape_card_bg));
        }
    }
}
