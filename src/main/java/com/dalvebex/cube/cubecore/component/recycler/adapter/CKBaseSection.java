package com.dalvebex.cube.cubecore.component.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * stateful section
 */
public abstract class CKBaseSection {
    /**
     * A new section starts in LOADED, so its rows are its content items plus any header and
     * footer.
     */
    private State state = State.LOADED;
    private boolean visible = true;
    /**
     * These are package-private so the adapter can read them directly. Each one adds exactly one
     * row to getSectionItemsTotal.
     */
    boolean hasHeader = false;
    boolean hasFooter = false;

    /**
     * Number of content rows. It is used only while the section is LOADED.
     */
    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        return new CKSectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public RecyclerView.ViewHolder getFailedViewHolder(View view) {
        return new CKSectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view, String controllerId, WeakReference<ViewGroup> parentWeakRefernce) {
        return new CKSectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(View view, String controllerId, WeakReference<ViewGroup> parentWeakRefernce) {
        return new CKSectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view, String controllerId, WeakReference<ViewGroup> parentWeakRefernce);

    public RecyclerView.ViewHolder getLoadingViewHolder(View view) {
        return new CKSectionedRecyclerViewAdapter.EmptyViewHolder(view);
    }

    /**
     * LOADING, FAILED and EMPTY each take exactly one content row. For example, LOADED with 3
     * items, a header and a footer gives 5 rows, and LOADING with a header gives 2.
     */
    public final int getSectionItemsTotal() {
        int contentItemsTotal;

        switch (state) {
            case LOADING:
            case FAILED:
            case EMPTY:
                contentItemsTotal = 1;
                break;
            case LOADED:
                contentItemsTotal = getContentItemsTotal();
                break;
            default:
                // Not reached with the four current constants. It throws if a new State is added
                // without being handled here.
                throw new IllegalStateException("Invalid state");
        }

        return contentItemsTotal
                + (hasHeader ? 1 : 0)
                + (hasFooter ? 1 : 0);
    }

    public final boolean hasFooter() {
        return hasFooter;
    }

    public final boolean hasHeader() {
        return hasHeader;
    }

    public final boolean isVisible() {
        return visible;
    }

    /**
     * Invoked to bind the correct position based on the {@code state} of the section.
     *
     * @param holder   the holder to bind data to
     * @param position the position to bind within the section
     */
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, int section, int position, String controllerId) {
        // This must agree with getSectionItemsTotal. Outside LOADED there is one content row,
        // which goes to the state's binder, and section, position and controllerId are not passed
        // on.
        switch (state) {
            case LOADING:
                onBindLoadingViewHolder(holder);
                break;
            case LOADED:
                onBindItemViewHolder(holder, section, position, controllerId);
                break;
            case FAILED:
                onBindFailedViewHolder(holder);
                break;
            case EMPTY:
                onBindEmptyViewHolder(holder);
                break;
            default:
                throw new IllegalStateException("Invalid state");
        }
    }

    public void onBindEmptyViewHolder(RecyclerView.ViewHolder holder) {
        // No-op
    }

    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {
        // No-op
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int section, String controllerId) {
        // No-op
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section, String controllerId) {
        // No-op
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position, String controllerId);

    /**
     * Override the method to bind data to the {@code holder} in the {@link CKBaseSection.State#LOADING}
     * state.
     *
     * @param holder the holder to bind data to
     */
    public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) {
        // No-op
    }

    /**
     * Call this method to change a property to the {@code footer} of the section.
     *
     * @param hasFooter true if the section should have a {@code footer}, false otherwise
     */
    public final void setHasFooter(boolean hasFooter) {
        // This changes the row count without notifying the adapter. Set it to true before
        // notifyFooterInsertedInSection, because footer positions throw while it is false.
        this.hasFooter = hasFooter;
    }

    /**
     * Call this method to change a property to the {@code header} of the section.
     *
     * @param hasHeader true if the section should have a {@code header}, false otherwise
     */
    public final void setHasHeader(boolean hasHeader) {
        // This changes the row count without notifying the adapter. Set it to true before
        // notifyHeaderInsertedInSection, which throws while it is false.
        this.hasHeader = hasHeader;
    }


    /**
     * Allows to change dynamically whether this section is to be considered in the Adapter or not. Call
     * this method with visible = false before calling
     * {@link CKSectionedRecyclerViewAdapter#notifyItemRemovedFromSection(CKBaseSection, int)}
     *
     * @param visible true if the section is to be shown, false otherwise.
     */
    public final void setVisible(boolean visible) {
        // A hidden section is skipped in every adapter position, count and view-type walk.
        this.visible = visible;
    }

    public enum State {LOADING, LOADED, FAILED, EMPTY}

}
