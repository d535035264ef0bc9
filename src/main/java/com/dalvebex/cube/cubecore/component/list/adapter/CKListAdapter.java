/*
 * Maps a flat ListView position onto an ordered set of sections, each with an optional header, a
 * number of cells and an optional footer, and asks the native scene to render each row. The
 * sections map is the shared state. The add, remove and update methods change counts or flags in
 * it and call notifyDataSetChanged only when asked. getCount, getItemViewType and getView walk the
 * map in insertion order to turn a position into a section ordinal and a row index. In that row
 * index, -1 marks a header, -2 a footer and -3 a position that no section holds.
 */
package com.dalvebex.cube.cubecore.component.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.dalvebex.cube.cubecore.R;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.jni.CKScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CKListAdapter extends BaseAdapter {

    // 当前输入txt 控件 index
    private int currentEditTextFocus = -1;

    private String wrapperId;

    /**
     * Gives each of the keys "header", "footer" and "cell" a view type id in the order each kind
     * is first met. The ids are therefore 0, 1 or 2, always below the count that getViewTypeCount
     * reports.
     */
    private HashMap<String, Integer> typeList = new HashMap<>();// cell， header， footer
    private ArrayList<String> mControllerIds = new ArrayList<>();

    /**
     * Keyed by the section index as a decimal string. Iteration follows insertion order, not
     * numeric key order. Putting an existing key replaces its section in place, while a new key
     * goes to the end.
     */
    private LinkedHashMap<String, CKListSection> sections = new LinkedHashMap<>();

    /**
     * Reported to ListView as the number of view types. It must exceed every id that
     * getItemViewType can return, and at most three are ever handed out.
     */
    private int VIEW_TYPE_QTY = 150;

    /**
     * Adds an empty section with no header, no footer and zero cells. It never calls
     * notifyDataSetChanged, whatever isNeedRefresh holds.
     */
    public void addSection(int sectionIndex,final boolean isNeedRefresh) {
        sections.put("" + sectionIndex, new CKListSection());
    }

    /**
     * Used by reloadAll to insert a ready-built section. Like the method above, it leaves the
     * refresh to the caller.
     */
    public void addSection(int sectionIndex, CKListSection sss, final boolean isNeedRefresh) {
        sections.put("" + sectionIndex, sss);
    }

    /**
     * Only the section's cell count grows; cellIndex plays no part. A section key that is absent
     * leaves everything unchanged.
     */
    public void addCell(int sectionIndex, int cellIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.cellDataCount += 1;
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    public void addFooter(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.setHasFooter(true);
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    public void addHeader(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.setHasHeader(true);
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sums header, cells and footer over all sections. For example, sections of 4 and 3 items give
     * 7.
     */
    @Override
    public int getCount() {
        int count = 0;
        for(Map.Entry<String, CKListSection> entry : this.sections.entrySet()) {
            CKListSection section = entry.getValue();
            count+=section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // 暂时没有使用该方法，可以空实现
        return null;
    }

    @Override
    public long getItemId(int position) {
        // 这个id只用于adapter统计，可以空实现
        return 0;
    }

    /**
     * Classifies a position as header, footer or cell and returns that kind's id from typeList,
     * registering the kind on first use.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        // 获取position在当前section的索引
        int sectionIndex = getSectionIndexForPosition(position);
        int rowIndex = getPositionInSection(position);
        CKListSection section = getSectionForPosition(position);
        // rowIndex already has the header removed, so the footer's row is the section total minus
        // one, minus one more when a header exists. Example: header, 3 cells and a footer give a
        // total of 5, and the footer's rowIndex 3 equals 5 - 1 - 1.
        if (section.hasFooter() && rowIndex == section.getSectionItemsTotal() - 1 - (section.hasHeader() ? 1 : 0)) {
            rowIndex = -2;
        }

        // 区分当前item类型：-1 为 header，-2 为 footer
        if (rowIndex == -1) {
            if (!this.typeList.containsKey("header")) {
                this.typeList.put("header", this.typeList.size());
            }
            viewType = this.typeList.get("header");
        } else if (rowIndex == -2) {
            if (!this.typeList.containsKey("footer")) {
                this.typeList.put("footer", this.typeList.size());
            }
            viewType = this.typeList.get("footer");
        } else {
            if (!this.typeList.containsKey("cell")) {
                this.typeList.put("cell", this.typeList.size());
            }
            viewType = this.typeList.get("cell");
        }
        return viewType;
    }

    /**
     * Adds rowIndex as given to the item count of all earlier sections, so rowIndex counts a
     * header slot if the section has one. Example: with section "0" holding 4 items, (1, 2) gives
     * 6. A key that is not present throws IndexOutOfBoundsException.
     */
    public int getPositionInList(int sectionIndex, int rowIndex) {
        int count = 0;
        for(Map.Entry<String, CKListSection> entry1 : this.sections.entrySet()) {
            CKListSection section = entry1.getValue();
            int num = section.getSectionItemsTotal();
            if (entry1.getKey().equals(sectionIndex + "")) {
                return count + rowIndex;
            }
            count+=num;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Finds the section whose range holds position and returns the offset inside it, less one when
     * the section has a header. A header itself therefore yields -1. Example: section "0" holds 4
     * items and section "1" has a header, so position 5 gives 5 - 4 - 1 = 0. A position past the
     * end throws.
     */
    public int getPositionInSection(int position) {
        int count = 0;
        for(Map.Entry<String, CKListSection> entry1 : this.sections.entrySet()) {
            CKListSection section = entry1.getValue();
            int num = section.getSectionItemsTotal();
            if (position >= count && position <= count + num - 1) {
                int index = position - count;
                if(section.hasHeader()){
                    index--;
                }
                return index;
            }
            count+=num;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    public CKListSection getSection(String i) {
        return sections.get(i);
    }

    public CKListSection getSectionForPosition(int position) {
        int count = 0;
        for(Map.Entry<String, CKListSection> entry : this.sections.entrySet()) {
            CKListSection section = entry.getValue();
            int num = section.getSectionItemsTotal();
            if (position >= count && position <= count + num - 1) {
                return section;
            }
            count += num;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Returns the ordinal of the section in iteration order, not its string key, so after a
     * removal the two can differ.
     */
    public int getSectionIndexForPosition(int position) {
        int count = 0;
        int index = -1;
        for(Map.Entry<String, CKListSection> entry : this.sections.entrySet()) {
            CKListSection section = entry.getValue();
            index++;
            int num = section.getSectionItemsTotal();
            if (position >= count && position <= count + num - 1) {
                return index;
            }
            count+=num;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * Returns the live map, so changes made through it skip any notifyDataSetChanged.
     */
    public LinkedHashMap<String, CKListSection> getSectionsMap(){
      return sections;
    }

    /**
     * Works out the section ordinal and row code, then binds a row view through
     * CKScene.renderContainer. A fresh view is inflated when there is nothing to recycle.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int index = 0;
        int rowIndex = position;
        int sectionIndex = -1;
        boolean foundPosition = false;

        // rowIndex: -1 header, -2 footer, -3 未找到
        for(Map.Entry<String, CKListSection> entry : this.sections.entrySet()) {
            CKListSection section = entry.getValue();
            int num = section.getSectionItemsTotal();
            sectionIndex++;
            // A header is tested before a footer, so in a section with a header the first slot is
            // always -1. The last slot is -2 only when a footer exists.
            if (position >= index && position <= index + num - 1) {
                if (section.hasHeader() && position == index) {
                    rowIndex = -1;
                } else if (section.hasFooter() && position == index + num - 1) {
                    rowIndex = -2;
                } else {
                    rowIndex = getPositionInSection(position);
                }
                foundPosition = true;
                break;
            }
            index += num;
        }

        // rowIndex still holds the raw position if no section matched, so it is overwritten with
        // -3.
        if (foundPosition == false) {
            rowIndex = -3;
        }
        View frameLayout;

        // A new row is inflated from cb_item_base with view id 0. A recycled row is passed with
        // its own id so the scene can tell the two apart.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int viewId = 0;
            frameLayout = (FrameLayout) inflater.inflate(R.layout.cb_item_base, parent, false);

            // The adapter's parent is the ListView, and its parent is the component whose node id
            // and sync mode are passed on.
            String hasRealParentViewId = CKComponentFactory.getViewNodeID((ViewGroup) parent.getParent());
            CKScene.renderContainer(frameLayout, wrapperId, hasRealParentViewId, viewId, sectionIndex, rowIndex, CKComponentFactory.isNeedRenderSync((ViewGroup) parent.getParent()));
        } else {
            String hasRealParentViewId = CKComponentFactory.getViewNodeID((ViewGroup) parent.getParent());
            CKScene.renderContainer(convertView, wrapperId, hasRealParentViewId, convertView.getId(), sectionIndex, rowIndex, CKComponentFactory.isNeedRenderSync((ViewGroup) parent.getParent()));
            frameLayout = convertView;
        }

        // Copies width and height into AbsListView.LayoutParams, the type ListView uses for its
        // rows. When the view has no params, the instanceof test fails and nothing is set.
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        if(params instanceof ViewGroup.LayoutParams){
            AbsListView.LayoutParams listLayoutParams = new AbsListView.LayoutParams(params.width,params.height);
            frameLayout.setLayoutParams(listLayoutParams);
        }

        return frameLayout;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_QTY;
    }

    public void release(){

    }

    /**
     * Clears every section and refreshes the list at once.
     */
    public void removeAll() {
        for(Map.Entry<String,CKListSection> entry:this.sections.entrySet()){
            String key = entry.getKey();
            CKListSection section = entry.getValue();
        }
        this.sections.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears without notifying, so reloadAll can refill the map and refresh only once at the end.
     */
    public void removeAllSections() {
        this.sections.clear();
    }

    /**
     * Only lowers the section's cell count; cellIndex is not read. The rows after it shift down
     * when the list next recounts.
     */
    public void removeCell(int sectionIndex, int cellIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.cellDataCount -= 1;
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    public void removeFooter(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.setHasFooter(false);
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    public void removeHeader(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.setHasHeader(false);
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes by string key, so later sections keep their keys, but their ordinals as seen by
     * getView drop by one.
     */
    public void removeSection(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section == null) {
            return;
        }

        this.sections.remove("" + sectionIndex);
        if (isNeedRefresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it show in the list.
     */
    public void setData(LinkedHashMap<String, CKListSection> datas) {
        this.sections = datas;
        notifyDataSetChanged();
    }

    /**
     * This id is handed to CKScene.renderContainer for every row that getView binds.
     */
    public void setScenePtr(String sceneid){
       this.wrapperId = sceneid;
    }

    /**
     * Counts and flags stay as they are. With isNeedRefresh set, the refresh alone makes ListView
     * ask getView to bind the visible rows again.
     */
    public void updateCell(int sectionIndex, int cellIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the footer flag just as addFooter does, so it also adds a footer slot if the section
     * had none.
     */
    public void updateFooter(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.setHasFooter(true);
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    public void updateHeader(int sectionIndex, final boolean isNeedRefresh) {
        CKListSection section = getSection("" + sectionIndex);
        if (section != null) {
            section.setHasHeader(true);
            if (isNeedRefresh) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes no section lookup at all. It only triggers a refresh when asked.
     */
    public void updateSection(int sectionIndex, final boolean isNeedRefresh) {
        if (isNeedRefresh) {
            notifyDataSetChanged();
        }
    }
}
