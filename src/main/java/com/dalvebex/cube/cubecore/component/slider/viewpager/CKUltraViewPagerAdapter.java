/*
 * Presents a wrapped adapter to the pager. In loop mode getCount multiplies the real count by
 * LOOP_FACTOR, and every call that takes a position is passed on with position % real count. Calls
 * that take only objects or the container pass through unchanged. The loop applies only when there
 * is more than one real page.
 */
package com.dalvebex.cube.cubecore.component.slider.viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a pager's adapter. In an infinite loop the pages repeat: the count is the real count times
 * LOOP_FACTOR and each position shows the real page position % real count. Changes of the wrapped
 * adapter are passed on.
 */
public class CKUltraViewPagerAdapter extends PagerAdapter {

    /**
     * Example: 5 real pages give 2000 wrapped positions.
     */
    static final int LOOP_FACTOR = 400;

    private final PagerAdapter adapter;
    private boolean infiniteLoop;

    public CKUltraViewPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // Only onChanged is forwarded, so the pager recounts whenever the wrapped adapter's data
        // changes.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        // Notifies only when the value really changes, so the pager recounts its positions once.
        if (this.infiniteLoop != infiniteLoop) {
            this.infiniteLoop = infiniteLoop;
            notifyDataSetChanged();
        }
    }

    public boolean isInfiniteLoop() {
        return infiniteLoop;
    }

    int toRealPosition(int position) {
        int count = getRealCount();
        // Zero pages map every position to 0 instead of dividing by zero. Position 1234 with 5
        // pages gives 4.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // A single page never loops, so it cannot be swiped onto copies of itself.
        return infiniteLoop && count > 1 ? count * LOOP_FACTOR : count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The wrapped adapter only ever sees real positions, so every copy of a page goes through
        // the same item logic.
        return adapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(toRealPosition(position));
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(toRealPosition(position));
    }
}
