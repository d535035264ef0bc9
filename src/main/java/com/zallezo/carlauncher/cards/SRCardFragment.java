/*
 * Card fragment that inflates the SR card layout through view binding. Once its view exists, it
 * hands the base class a card config with the SR minimum width and height from resources and two
 * false flags.
 */
package com.zallezo.carlauncher.cards;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallezo.carditem.base.BaseCardFragmentV2;

import jallatec.launcher3.R;
import jallatec.launcher3.databinding.FragmentSrCardBinding;

public class SRCardFragment extends BaseCardFragmentV2 {

    public SRCardFragment() {
        new Rect();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by super is ignored, and the binding root becomes the fragment's view.
        // attachToParent is false because the fragment framework adds the returned view to
        // container itself.
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentSrCardBinding binding = FragmentSrCardBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Width and height are read from dimension resources as pixel sizes. The config is built
        // each time a view is created, so it picks up resources for the current configuration.
        com.zallezo.carditem.base.CardConfig cardConfig = new com.zallezo.carditem.base.CardConfig(
                getResources().getDimensionPixelSize(R.dimen.sr_fragment_min_width),
                getResources().getDimensionPixelSize(R.dimen.sr_fragment_height),
                false,
                false);
        setCardConfig(cardConfig);
    }
}
