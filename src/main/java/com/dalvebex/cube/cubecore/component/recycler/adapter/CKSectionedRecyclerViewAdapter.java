/*
 * Maps flat RecyclerView positions onto an ordered map of sections. Each visible section
 * contributes an optional header, its content rows and an optional footer; sections marked
 * invisible are skipped. Every lookup walks the map in insertion order and sums
 * getSectionItemsTotal, so counts, view types and binding agree only while section totals and
 * visibility stay the same between those calls. A view type encodes the section key and the row
 * kind: onCreateViewHolder decodes it with sectionViewTypeNumbers and typeList, and
 * onBindViewHolder dispatches to the section's header, footer or content binding. All rows inflate
 * one shared layout, and onViewRecycled strips CKPView children from non-sticky containers.
 */
package com.dalvebex.cube.cubecore.component.recycler.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.R;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.widget.CKPView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CKSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public int orientation = 0;
    /**
     * Gives each row kind ("header", "footer", "cell") a number in the order the kind is first
     * seen.
     */
    private HashMap<String, Integer> typeList = new HashMap<>();
    /**
     * A view type is the section key times VIEW_TYPE_QTY plus the kind number. VIEW_TYPE_QTY is the
     * number of row kinds, so a view type keeps its meaning as later kinds are first seen. For
     * example, with header=0 and cell=1, a cell in section "3" gets 3*3+1=10.
     */
    private int VIEW_TYPE_QTY = 3;
    private ArrayList<String> mControllerIds = new ArrayList<>();
    /**
     * Sections keyed by a decimal-string index. The map's insertion order is the display order
     * that every position walk follows.
     */
    private LinkedHashMap<String, CKBaseSection> sections = new LinkedHashMap<>();

    /**
     * Base view type for each section key, which is the key times VIEW_TYPE_QTY.
     */
    private HashMap<String, Integer> sectionViewTypeNumbers = new HashMap<String, Integer>();

    /**
     * Controller id passed to every bind call. It is set by setScenePtr, so binding before that
     * call passes null.
     */
    private String wrapperId;

    /**
     * Each public key-based entry point first resolves the key, throwing IllegalArgumentException
     * for an unknown key.
     */
    public int getPositionInAdapter(String index, int indexInSection) {
        CKBaseSection section = getValidSectionOrThrowException(index);
        return getPositionInAdapter(section, indexInSection);
    }

    public void notifyFooterInsertedInSection(String tag) {
        CKBaseSection section = getValidSectionOrThrowException(tag);
        notifyFooterInsertedInSection(section);
    }

    public void notifyHeaderInsertedInSection(String tag) {
        CKBaseSection section = getValidSectionOrThrowException(tag);
        notifyHeaderInsertedInSection(section);
    }

    /**
     * Convert in/from {@link CKBaseSection} positions and {@link RecyclerView.Adapter} positions
     */
    private int getPositionInAdapter(CKBaseSection section, int indexInSection) {
        // For example, a section that starts at adapter position 4 and has a header maps index 2
        // to 4+1+2=7.
        int sectionPositionInAdapter = getSectionPosition(section);
        return sectionPositionInAdapter + (section.hasHeader ? 1 : 0) + indexInSection;
    }

    private void notifyFooterInsertedInSection(CKBaseSection section) {
        int footerPositionInAdapter = getFooterPositionInAdapter(section);
        callSuperNotifyItemInserted(footerPositionInAdapter);
    }

    private void notifyHeaderInsertedInSection(CKBaseSection section) {
        int headerPositionInAdapter = getHeaderPositionInAdapter(section);
        callSuperNotifyItemInserted(headerPositionInAdapter);
    }

    private int getFooterPositionInAdapter(CKBaseSection section) {
        if (section.hasFooter == false) {
            throw new IllegalStateException("Section doesn't have a footer");
        } else {
            final int sectionPositionInAdapter = getSectionPosition(section);
            // The footer is the section's last row; for example, a start of 4 and a total of 5
            // give 4+5-1=8.
            return sectionPositionInAdapter + section.getSectionItemsTotal() - 1;
        }
    }

    private RecyclerView.ViewHolder getFooterViewHolder(ViewGroup parent, CKBaseSection section) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cb_item_base, parent, false);

        // parent is the RecyclerView. Its own parent is held weakly and handed to the section,
        // which reads the node id and sync flag from it when binding.
        WeakReference<ViewGroup> parentReference = new WeakReference<>((ViewGroup) parent.getParent());
        return section.getFooterViewHolder((FrameLayout) v, "0", parentReference);
    }

    private int getHeaderPositionInAdapter(CKBaseSection section) {
        if (section.hasHeader == false) {
            throw new IllegalStateException("Section doesn't have a header");
        } else {

            // A header is always the section's first row.
            return getSectionPosition(section);
        }
    }

    private RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent, CKBaseSection section) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cb_item_base, parent, false);

        WeakReference<ViewGroup> parentReference = new WeakReference<>((ViewGroup) parent.getParent());
        return section.getHeaderViewHolder((FrameLayout) v, "", parentReference);
    }

    private RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, CKBaseSection section) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cb_item_base, parent, false);

        WeakReference<ViewGroup> parentReference = new WeakReference<>((ViewGroup) parent.getParent());
        return section.getItemViewHolder((FrameLayout) v, "", parentReference);
    }

    private int getPositionInSection(int adapterPosition) {
        int currentPos = 0;
        for (Map.Entry<String, CKBaseSection> entry : sections.entrySet()) {
            CKBaseSection section = entry.getValue();

            if (!section.isVisible()) {
                continue;
            }

            final int sectionTotal = section.getSectionItemsTotal();
            // For example, with a first section of 4 rows and a second of 4, position 5 falls in
            // the second section because 4 <= 5 <= 7.
            if (adapterPosition >= currentPos && adapterPosition <= currentPos + sectionTotal - 1) {
                final int positionInSection = adapterPosition - currentPos;
                // The header is subtracted so content indexes start at 0; for example, position 5
                // in a section that starts at 4 and has a header gives 1-1=0.
                return positionInSection - (section.hasHeader() ? 1 : 0);
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Convert in/from {@link RecyclerView.Adapter} positions and {@link CKBaseSection} positions.
     */
    private CKBaseSection getSectionForPosition(int adapterPosition) {

        int currentPos = 0;
        for (Map.Entry<String, CKBaseSection> entry : sections.entrySet()) {
            CKBaseSection section = entry.getValue();

            if (!section.isVisible()) {
                continue;
            }

            final int sectionTotal = section.getSectionItemsTotal();
            if (adapterPosition >= currentPos && adapterPosition <= (currentPos + sectionTotal - 1)) {
                return section;
            }
            currentPos += sectionTotal;
        }

        throw new IndexOutOfBoundsException("Invalid position");
    }

    public int getSectionPosition(CKBaseSection section) {
        int position = 0;
        for (Map.Entry<String, CKBaseSection> entry : sections.entrySet()) {
            CKBaseSection s = entry.getValue();

            if (!s.isVisible()) {
                continue;
            }

            // The match is by identity, so an equal but distinct object is not found. A hidden
            // section also throws, because it is skipped before the check.
            if (s == section) {
                return position;
            }
            position += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Invalid section");
    }

    /**
     * Validates a tag belongs to a {@link CKBaseSection} that has already been added to the adapter
     * and returns the section.
     *
     * @throws IllegalArgumentException if the tag doesn't exist in the sections list
     */
    @NonNull
    private CKBaseSection getValidSectionOrThrowException(String index) {
        CKBaseSection selection = getSection(index);

        if (selection != null) {
            return selection;
        }

        throw new IllegalArgumentException("Invalid tag: " + index);
    }

    public void addSection(String index, Object reuseIdentifier, CKBaseSection section) {
        // Putting an existing key replaces that section but keeps the key's original place in the
        // iteration order.
        sections.put(index, section);
        // The key must parse as a decimal int, or NumberFormatException is thrown.
        sectionViewTypeNumbers.put(index, Integer.parseInt(index) * VIEW_TYPE_QTY);
    }

    @VisibleForTesting
    public void callSuperNotifyItemChanged(int position) {
        super.notifyItemChanged(position);
    }

    @VisibleForTesting
    public void callSuperNotifyItemInserted(int position) {
        super.notifyItemInserted(position);
    }

    @VisibleForTesting
    public void callSuperNotifyItemRemoved(int position) {
        super.notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Map.Entry<String, CKBaseSection> entry : sections.entrySet()) {

            CKBaseSection section = entry.getValue();
            if (!section.isVisible()) {
                continue;
            }
            total += section.getSectionItemsTotal();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int currentPos = 0;
        for (Map.Entry<String, CKBaseSection> entry : sections.entrySet()) {
            // Every section must be a CKSection here, or the cast throws ClassCastException.
            CKSection section = (CKSection) entry.getValue();

            if (!section.isVisible()) {
                continue;
            }

            final int sectionTotal = section.getSectionItemsTotal();
            if (position >= currentPos && position <= (currentPos + sectionTotal - 1)) {
                // Kind numbers are assigned the first time a kind is queried and are shared by all
                // sections. For example, if the first row asked about is a header, header=0; a
                // header in section "2" then gets 2*3+0=6.
                if (section.hasHeader == true && position == currentPos) {
                    if (!typeList.containsKey("header")) {
                        typeList.put("header", typeList.size());
                    }
                    return (Integer.parseInt(entry.getKey()) * VIEW_TYPE_QTY) + typeList.get("header");
                } else if (section.hasFooter && position == (currentPos + sectionTotal - 1)) {
                    if (!typeList.containsKey("footer")) {
                        typeList.put("footer", typeList.size());
                    }
                    return (Integer.parseInt(entry.getKey()) * VIEW_TYPE_QTY) + typeList.get("footer");
                } else if (section.hasHeader == false) {
                    if (!typeList.containsKey("cell")) {
                        typeList.put("cell", typeList.size());
                    }
                    return (Integer.parseInt(entry.getKey()) * VIEW_TYPE_QTY) + typeList.get("cell");
                } else {
                    if (!typeList.containsKey("cell")) {
                        typeList.put("cell", typeList.size());
                    }
                    return (Integer.parseInt(entry.getKey()) * VIEW_TYPE_QTY) + typeList.get("cell");
                }
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Returns the {@link CKBaseSection} with the provided {@code tag}
     *
     * @return the section, or null for the given tag
     */
    public CKBaseSection getSection(String index) {
        return sections.get(index);
    }

    public LinkedHashMap<String, CKBaseSection> getSectionsMap() {
        return sections;
    }

    public void notifyFooterChangedInSection(CKBaseSection section) {
        int footerPositionInAdapter = getFooterPositionInAdapter(section);
        callSuperNotifyItemChanged(footerPositionInAdapter);
    }

    public void notifyFooterRemovedFromSection(CKBaseSection section) {
        final int sectionPositionInAdapter = getSectionPosition(section);
        // This equals the old footer's row only once hasFooter has been cleared, because only then
        // does the total exclude the footer. For example, a start of 4 and a remaining total of 4
        // give 8.
        callSuperNotifyItemRemoved(sectionPositionInAdapter + section.getSectionItemsTotal());
    }

    public void notifyHeaderChangedInSection(CKBaseSection section) {
        int headerPositionInAdapter = getHeaderPositionInAdapter(section);
        callSuperNotifyItemChanged(headerPositionInAdapter);

    }

    public void notifyHeaderRemovedFromSection(CKBaseSection section) {
        // The header was the section's first row, so its position is the section start whatever
        // the flag now says.
        callSuperNotifyItemRemoved(getSectionPosition(section));
    }

    public void notifyItemChangedInSection(CKBaseSection section, int indexInSection) {
        final int positionInAdapter = getPositionInAdapter(section, indexInSection);
        callSuperNotifyItemChanged(positionInAdapter);
    }

    public void notifyItemRemovedFromSection(CKBaseSection section, int indexInSection) {
        callSuperNotifyItemRemoved(getPositionInAdapter(section, indexInSection));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("RecyclerViewAdapter", "onBindViewHolder");
        int currentPos = 0;
        // Every section is counted in map order, hidden ones included, so the index passed to the
        // binds is the section's place in the map, not its place among visible sections.
        int section = -1;
        for (Map.Entry<String, CKBaseSection> entry : sections.entrySet()) {
            section++;
            CKBaseSection ckSection = entry.getValue();
            if (!ckSection.isVisible()) {
                continue;
            }

            final int sectionTotal = ckSection.getSectionItemsTotal();
            if (position >= currentPos && position <= (currentPos + sectionTotal - 1)) {
                if (ckSection.hasHeader() && position == currentPos) {
                    // getSectionForPosition repeats this walk and returns the same section as
                    // ckSection for this position.
                    getSectionForPosition(position).onBindHeaderViewHolder(holder, section, wrapperId);
                } else if (ckSection.hasFooter() && position == (currentPos + sectionTotal - 1)) {
                    getSectionForPosition(position).onBindFooterViewHolder(holder, section, wrapperId);
                } else {
                    getSectionForPosition(position)
                            .onBindContentViewHolder(holder, section, getPositionInSection(position), wrapperId);
                }
                return;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        for (Map.Entry<String, Integer> entry : sectionViewTypeNumbers.entrySet()) {

            // Each key owns the range base to base+2; for example, key "2" owns 6 to 8, so view
            // type 7 gives realType 1.
            if (viewType >= entry.getValue() && viewType < entry.getValue() + VIEW_TYPE_QTY) {
                CKBaseSection section = sections.get(entry.getKey());
                int realType = viewType - entry.getValue();
                // The defaults -1 and -2 lie outside 0 to 2, so a kind that getItemViewType has
                // never assigned cannot match.
                int headerType = -1;
                int footerType = -2;
                if (typeList.containsKey("header")) {
                    headerType = typeList.get("header");
                }
                if (typeList.containsKey("footer")) {
                    footerType = typeList.get("footer");

                }
                if (realType == headerType) {
                    holder = getHeaderViewHolder(parent, section);
                } else if (realType == footerType) {
                    holder = getFooterViewHolder(parent, section);
                } else if (realType >= 0 && realType < VIEW_TYPE_QTY) {
                    holder = getItemViewHolder(parent, section);
                }
            }

        }
        // Stays null when no section key owns viewType.
        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Every holder must be an MFViewHolder; holders made by CKSection meet this.
        CKSection.MFViewHolder mfHolder = (CKSection.MFViewHolder) holder;
        boolean isSticky = false;
        if (mfHolder instanceof CKSection.HeaderViewHolder){
            isSticky =  ((CKSection.HeaderViewHolder)mfHolder).isSticky;
        }

        // A sticky header keeps its container and children as they are.
        if (!isSticky) {
            CKContainerView containerView = mfHolder.containerView;
            if (containerView != null) {
                // Sets isCrap and stops any running animation before the CKPView children are
                // removed.
                containerView.isCrap = true;
                containerView.clearAnimation();
                if (mfHolder.containerView.getChildCount() > 0) {
                    for (int i = 0; i < mfHolder.containerView.getChildCount(); i++) {
                        if (containerView.getChildAt(i) instanceof CKPView) {
                            CKPView child = (CKPView) containerView.getChildAt(i);
                            mfHolder.containerView.removeViewAt(i);
                            // the next child has shifted into this index
                            i--;
                        }
                    }
                }
            }
        }

    }

    public void release() {
    }

    public void removeAllSections() {
        // Only the sections are cleared. sectionViewTypeNumbers keeps its entries and RecyclerView
        // is not notified, so the caller must notify it.
        sections.clear();
    }

    public void removeSection(String index, Object reuseIdentifier) {
        // Only the section is removed. Its view type base stays in sectionViewTypeNumbers and
        // nothing is notified.
        sections.remove(index);
    }

    public void setData(LinkedHashMap<String, CKBaseSection> sections) {
        // The caller's map is kept by reference, so later changes to it affect the adapter
        // directly.
        this.sections = sections;
        this.sectionViewTypeNumbers.clear();
        int num = this.sections.size();
        for (int index = 0; index < num; index++) {

            // Bases are rebuilt for the keys "0" to "n-1". getItemViewType derives its base from
            // the actual map key, so onCreateViewHolder finds a section only when the map's keys
            // are exactly these strings.
            this.sectionViewTypeNumbers.put(String.valueOf(index), index * VIEW_TYPE_QTY);
        }
        // A full refresh, because every position and view type may have changed.
        this.notifyDataSetChanged();
    }

    public void setScenePtr(String controllerId) {
        this.wrapperId = controllerId;
    }

    /**
     * Plain holder that CKBaseSection's default factory methods return for row kinds a section
     * does not customize.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
