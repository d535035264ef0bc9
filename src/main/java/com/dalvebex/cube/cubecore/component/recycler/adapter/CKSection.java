/*
 * Draws each row of a section by passing its row view to CKScene.renderContainer, with the section
 * index and a row position: the cell index, -1 for the header, or -2 for the footer. The adapter
 * creates holders through the get...ViewHolder methods and later binds them through the onBind...
 * methods. Each bind casts the holder to the matching inner class, so a holder must come from the
 * same section's factory method. Each holder keeps the controller id and a weak reference to a
 * parent ViewGroup, and the node id and sync flag are read from that parent at bind time.
 */
package com.dalvebex.cube.cubecore.component.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.jni.CKScene;

import java.lang.ref.WeakReference;

/**
 * stateless section
 */

public class CKSection extends CKStatelessSection {


    /**
     * Number of content rows reported while the section's state is LOADED; in the other states the
     * base class counts one placeholder row instead.
     */
    public int cellDataCount;//cell个数
    /**
     * The most recent header holder created by getHeaderViewHolder, replaced on each call and null
     * until the first one; getHeader returns it.
     */
    private HeaderViewHolder headerViewHolder = null;

    @Override
    public int getContentItemsTotal() {
        return cellDataCount;
    }
    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view,String controllerId, WeakReference<ViewGroup> parentWeakRefernce) {
        return new CKSection.FooterViewHolder(view,controllerId,parentWeakRefernce);
    }

    public HeaderViewHolder  getHeader(){
        return this.headerViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view, String controllerId, WeakReference<ViewGroup> parentWeakRefernce) {
        headerViewHolder = new CKSection.HeaderViewHolder(view,controllerId,parentWeakRefernce);

        return headerViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view, String controllerId,WeakReference<ViewGroup> parentWeakRefernce) {
        return new CKSection.CellViewHolder(view,controllerId,parentWeakRefernce);
    }


    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder,int section, String controllerId) {
        // The cast requires a holder made by getFooterViewHolder; any other holder type throws
        // ClassCastException.
        CKSection.FooterViewHolder viewHolder = (CKSection.FooterViewHolder)holder;
        // Footers pass position -2 so renderContainer can tell them apart from cells (0 and up)
        // and the header (-1).
        CKScene.renderContainer
                (
                        (ViewGroup)viewHolder.itemView,
                        controllerId,
                        CKComponentFactory.getViewNodeID(viewHolder.parentWeakRefernce.get()),
                        viewHolder.itemView.getId(),
                        section,
                        -2,
                        CKComponentFactory.isNeedRenderSync(viewHolder.parentWeakRefernce.get())
                );
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section, String controllerId) {
        HeaderViewHolder viewHolder = (HeaderViewHolder)holder;
        CKScene.renderContainer
                (
                        (ViewGroup)viewHolder.itemView,
                        controllerId,
                        CKComponentFactory.getViewNodeID(viewHolder.parentWeakRefernce.get()),
                        viewHolder.itemView.getId(),
                        section,
                        -1,
                        CKComponentFactory.isNeedRenderSync(viewHolder.parentWeakRefernce.get())
                );

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position, String controllerId) {
        CellViewHolder viewHolder = (CellViewHolder)holder;

        // The position is the index among content rows, which the adapter has already shifted past
        // the header.
        CKScene.renderContainer
                (
                        (ViewGroup)viewHolder.itemView,
                        controllerId,
                        CKComponentFactory.getViewNodeID(viewHolder.parentWeakRefernce.get()),
                        viewHolder.itemView.getId(),
                        section,
                        position,
                        CKComponentFactory.isNeedRenderSync(viewHolder.parentWeakRefernce.get())
                );
    }

    public class CellViewHolder extends MFViewHolder {


        public CellViewHolder(View view,String controllerId,WeakReference<ViewGroup> parentWeakRefernce) {
            super(view,controllerId,parentWeakRefernce);

        }

    }

    /**
     * The adapter's onViewRecycled leaves this holder's container untouched while isSticky is
     * true.
     */
    public class HeaderViewHolder extends MFViewHolder {
        //for Sticky Header
        boolean isSticky;

        public HeaderViewHolder(View view, String controllerId, WeakReference<ViewGroup> parentWeakRefernce) {
            super(view, controllerId, parentWeakRefernce);
        }
    }

    public class FooterViewHolder extends MFViewHolder {


        public FooterViewHolder(View view,String controllerId ,WeakReference<ViewGroup> parentWeakRefernce) {
            super(view,controllerId,parentWeakRefernce);
        }

    }

        /**
         * Shared holder for all three row kinds. The adapter's onViewRecycled reads containerView
         * and does nothing to it while it is null. The parent is held weakly, so get() at bind
         * time returns null once the parent has been collected.
         */
        public class MFViewHolder extends RecyclerView.ViewHolder {
        CKContainerView containerView;
        String controllerId;
        WeakReference<ViewGroup> parentWeakRefernce;
        public MFViewHolder(View view,String controllerId, WeakReference<ViewGroup> parentWeakRefernce) {
            super(view);
            this.controllerId = controllerId;
            this.parentWeakRefernce = parentWeakRefernce;
        }
    }

}
