/*
 * Wraps a ViewPager2 so that paging goes round in a loop: setAdapter installs an AdapterWrapper
 * that maps each wrapped position to a real index. The internal page-change callback passes every
 * event to the outer listener, and when scrolling comes to rest it moves off a copy page. Callers
 * turn positions from the pager or from the outer listener into real ones with toRealPosition.
 */
package com.jallatec.mycar.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.jallatec.mycar.card.listener.OnLoopMagicListener;


/**
 * A ViewPager2 (its first child) that pages round in a loop: the adapter is wrapped with one extra
 * page at each end (a copy of the last and of the first page). When the pager settles on one of
 * them it jumps without animation to the real page it copies and tells the OnLoopMagicListener.
 */
public class LoopPager extends FrameLayout {

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer pageTransformer = new CompositePageTransformer();
    private AdapterWrapper adapterWrapper;
    private OnLoopMagicListener onLoopMagicListener;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private int pagerScrollDuration;

    public LoopPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Set only once; addPageTransformer adds to this composite, so transformers added after
        // construction still apply.
        viewPager2.setPageTransformer(pageTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions passed on are wrapped ones, which include 0 and the last copy page;
                // listeners convert them with toRealPosition.
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only when idle, so a drag or fling in progress is never cut short; the outer
                // idle call comes after the jump, when getCurrentItem already returns the real
                // page.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    jumpFromFakePage();
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public RecyclerView getRecyclerView() {
        // ViewPager2's only child is its internal RecyclerView, which this cast relies on.
        return (RecyclerView) viewPager2.getChildAt(0);
    }

    public AdapterWrapper getAdapterWrapper() {
        return adapterWrapper;
    }

    /**
     * The time a page change scrolls for, in ms.
     */
    public LoopPager setPagerScrollDuration(int duration) {
        pagerScrollDuration = duration;
        return this;
    }

    public int getPagerScrollDuration() {
        return pagerScrollDuration;
    }

    public LoopPager setOuterPageChangeListener(ViewPager2.OnPageChangeCallback callback) {
        outerPageChangeListener = callback;
        return this;
    }

    public LoopPager addPageTransformer(ViewPager2.PageTransformer transformer) {
        pageTransformer.addTransformer(transformer);
        return this;
    }

    public void setOnLoopMagicListener(OnLoopMagicListener listener) {
        onLoopMagicListener = listener;
    }

    /**
     * Sets the pages and shows the first real one.
     */
    public LoopPager setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // Each call builds a new wrapper, so getAdapterWrapper and toRealPosition follow the
        // latest adapter.
        adapterWrapper = new AdapterWrapper(adapter);
        // Every page stays laid out, so each page's view is attached and listening when the card
        // fetches the data of all pages.
        viewPager2.setOffscreenPageLimit(Math.max(1, adapterWrapper.getItemCount()));
        viewPager2.setAdapter(adapterWrapper);
        // Position 1 is the first real page once the copies are added; with 0 or 1 real pages
        // there are no copies, so the pager starts at 0.
        viewPager2.setCurrentItem(adapterWrapper.getItemCount() > 1 ? 1 : 0, false);
        return this;
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        viewPager2.setCurrentItem(position, smoothScroll);
    }

    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    /**
     * The index in the real adapter of a position in the wrapped one.
     */
    public int toRealPosition(int position) {
        // Before setAdapter there is no wrapper, and the position comes back unchanged.
        return adapterWrapper == null ? position : adapterWrapper.toRealPosition(position);
    }

    private void jumpFromFakePage() {
        if (adapterWrapper == null || adapterWrapper.getRealCount() < 2) {
            return;
        }
        int current = viewPager2.getCurrentItem();
        int last = adapterWrapper.getItemCount() - 1;
        // With 3 real pages the wrapped positions run 0 to 4: resting on 0 (a copy of real index
        // 2) jumps to 3, resting on 4 (a copy of real index 0) jumps to 1, and any other position
        // gives -1, so nothing happens.
        int target = current == 0 ? last - 1 : current == last ? 1 : -1;
        if (target >= 0) {
            // Without animation, because both positions bind the same real page and the swap can't
            // be seen; the listener hears only of jumps that happen.
            viewPager2.setCurrentItem(target, false);
            if (onLoopMagicListener != null) {
                onLoopMagicListener.onLoopMagic();
            }
        }
    }

    /**
     * The looped adapter: position 0 shows the last real page, position count + 1 the first one.
     */
    public static class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        AdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            this.adapter = adapter;
        }

        public int getRealCount() {
            return adapter.getItemCount();
        }

        public int toRealPosition(int position) {
            int count = getRealCount();
            if (count < 2) {
                return position;
            }
            // Shifts past the leading copy and wraps at both ends: with count 3, position 0 gives
            // ((-1 % 3) + 3) % 3 = 2, 1 gives 0 and 4 gives 0; adding count keeps Java's negative
            // remainder in range.
            return ((position - 1) % count + count) % count;
        }

        @Override
        public int getItemCount() {
            int count = getRealCount();
            // One page or none gets no copies and so does not loop.
            return count < 2 ? count : count + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the real position, so a copy page uses the same view type
            // as the page it copies.
            return adapter.getItemViewType(toRealPosition(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A copy page is bound with the data of the real page it stands for.
            adapter.onBindViewHolder(holder, toRealPosition(position));
        }
    }
}
