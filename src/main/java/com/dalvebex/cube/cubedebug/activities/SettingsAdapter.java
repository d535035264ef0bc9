/*
 * Builds a settings list of ten toggle rows, each titled from the current state of an
 * ACKDMonitorUtils flag or of the dark-mode theme. Tapping a row calls titleForPosition with
 * toggle set, which flips that setting and returns the new title, and then the whole list redraws.
 * Row position is the key, so the order in initDataList must match the switch cases. Every item
 * reports the cb_item_case_title layout id as its view type; onCreateViewHolder inflates that
 * layout and ItemTypeFactory turns it into a TitleViewHolder.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.util.CKThemeUtil;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.utils.ACKDMonitorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.BaseViewHolder> {

    /**
     * Holds the rows in display order; each index is also the titleForPosition case for that row.
     */
    private List<BaseItem> mDataList = new ArrayList<>();
    private final ItemTypeFactory mTypeFactory = new ItemTypeFactory();

    /**
     * The click listener is set again on each bind and captures that bind's position; the cast to
     * TestTitle holds because initDataList adds only TestTitle items.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindViewData(mDataList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestTitle item = (TestTitle) mDataList.get(position);
                // Passing true flips the setting before the label is read, so the title shows the
                // new state: a JS log row that read off now reads on.
                item.title = titleForPosition(position, true);
                // Redraws all rows, not only the one tapped.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it can be inflated directly; see
        // getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return mTypeFactory.createViewHolder(viewType, view);
    }

    public SettingsAdapter(Context context) {
        initDataList();
    }

    /**
     * Titles are read once at construction with toggle false, from each setting's current state;
     * there are ten rows, at positions 0 to 9.
     */
    private void initDataList() {
        TestTitle jsLog = new TestTitle(titleForPosition(0, false));
        TestTitle logDebug = new TestTitle(titleForPosition(1, false));

        TestTitle logInfo = new TestTitle(titleForPosition(2, false));
        TestTitle logError = new TestTitle(titleForPosition(3, false));

        TestTitle logBacktrace = new TestTitle(titleForPosition(4, false));
        TestTitle styleSheet = new TestTitle(titleForPosition(5, false));
        TestTitle tplDebug = new TestTitle(titleForPosition(6, false));
        TestTitle theme = new TestTitle(titleForPosition(7, false));
        TestTitle inlineText = new TestTitle(titleForPosition(8, false));
        TestTitle appXVersion = new TestTitle(titleForPosition(9, false));

        mDataList.add(jsLog);
        mDataList.add(logDebug);
        mDataList.add(logInfo);
        mDataList.add(logError);
        mDataList.add(logBacktrace);
        mDataList.add(styleSheet);
        mDataList.add(tplDebug);
        mDataList.add(theme);
        mDataList.add(inlineText);
        mDataList.add(appXVersion);
    }

    /**
     * Returns the label for a row position, and with toggle true first inverts that row's setting.
     * Positions 0 to 6, 8 and 9 flip a getter/setter pair on the ACKDMonitorUtils singleton, and 7
     * swaps the theme. Any other position returns an error message and changes nothing.
     */
    private String titleForPosition(int position, boolean toggle){
        String title = "";
        switch (position){
            case 0://JS Log
                if (toggle){
                    ACKDMonitorUtils.getInstance().setPrintJSLog(!ACKDMonitorUtils.getInstance().isPrintJSLog());
                }
                if (ACKDMonitorUtils.getInstance().isPrintJSLog()){
                    title = "JS日志（开）";
                } else {
                    title = "JS日志（关）";
                }
                break;
            case 1://Debug Log
                if (toggle){
                    ACKDMonitorUtils.getInstance().setPrintDebugLog(!ACKDMonitorUtils.getInstance().isPrintDebugLog());
                }
                if (ACKDMonitorUtils.getInstance().isPrintDebugLog()){
                    title = "Debug日志（开）";
                } else {
                    title = "Debug日志（关）";
                }
                break;
            case 2://Info Log
                if (toggle){
                    ACKDMonitorUtils.getInstance().setPrintInfoLog(!ACKDMonitorUtils.getInstance().isPrintInfoLog());
                }
                if (ACKDMonitorUtils.getInstance().isPrintInfoLog()){
                    title = "Info日志（开）";
                } else {
                    title = "Info日志（关）";
                }
                break;
            case 3:{//Error Log
                if (toggle){
                    ACKDMonitorUtils.getInstance().setPrintErrorLog(!ACKDMonitorUtils.getInstance().isPrintErrorLog());
                }
                if (ACKDMonitorUtils.getInstance().isPrintErrorLog()){
                    title = "Error日志（开）";
                } else {
                    title = "Error日志（关）";
                }
            }
                break;
            case 4: {// BackTraceLog
                if (toggle){
                    ACKDMonitorUtils.getInstance().setEnableBacktrace(!ACKDMonitorUtils.getInstance().isEnableBacktrace());
                }
                if (ACKDMonitorUtils.getInstance().isEnableBacktrace()){
                    title = "调用栈埋点的收集（开）";
                }else{
                    title = "调用栈埋点的收集（关）";
                }
            }
            break;
            case 5: {//是否关闭样式表解析
                if (toggle){
                    ACKDMonitorUtils.getInstance().setEnableStyleSheet(!ACKDMonitorUtils.getInstance().isEnableStyleSheet());
                }
                if (ACKDMonitorUtils.getInstance().isEnableStyleSheet()){
                    title = "样式表解析（开）";
                }else{
                    title = "样式表解析（关）";
                }
            }
            break;
            case 6:
            {//是否开启JS
                if (toggle){
                    ACKDMonitorUtils.getInstance().setEnableFalconJsDebug(!ACKDMonitorUtils.getInstance().isEnableFalconJsDebug());
                }
                if (ACKDMonitorUtils.getInstance().isEnableFalconJsDebug()){
                    title = "卡片 JS 调试（开）";
                }else{
                    title = "卡片 JS 调试（关）";
                }
            }
            break;
            case 7:
            {//是否开启暗黑模式
                // When the theme is dark it sends the light token map with false, otherwise the
                // dark map with true. The dark map has no COLOR_CARD_PRESS or COLOR_STATUS_BAR
                // entry.
                if (toggle){
                    boolean isDarkMode = CKThemeUtil.isDarkMode();
                    if(isDarkMode) {
                        HashMap<String, Integer> dic = new HashMap<>();
                        dic.put("COLOR_BACKGROUND",0xFFF5F5F5);
                        dic.put("COLOR_BLACK",0xFF000000);
                        dic.put("COLOR_BLACK_CHANGE",0xFF000000);
                        dic.put("COLOR_BORDER",0xFFEEEEEE);
                        dic.put("COLOR_BRAND1",0xFF1677FF);
                        dic.put("COLOR_BRAND2",0xFF1677FF);
                        dic.put("COLOR_CARD",0xFFFFFFFF);
                        dic.put("COLOR_CARD_PRESS",0xFFD9D9D9);
                        dic.put("COLOR_GREEN",0xFF22B35E);
                        dic.put("COLOR_RED",0xFFFF3141);
                        dic.put("COLOR_TEXT_ASSIST",0xFF999999);
                        dic.put("COLOR_TEXT_PRIMARY",0xFF333333);
                        dic.put("COLOR_TEXT_SECONDARY",0xFF666666);
                        dic.put("COLOR_TEXT_WEAK",0xFFCCCCCC);
                        dic.put("COLOR_WHITE",0xFFFFFFFF);
                        dic.put("COLOR_WHITE_CHANGE",0xFFFFFFFF);
                        dic.put("COLOR_YELLOW",0xFFFF9F18);
                        dic.put("COLOR_STATUS_BAR",0xFFFFFFFF);
                        CubeKit.updateThemeToken(dic,false);
                    }else{
                        HashMap<String, Integer> dic = new HashMap<>();
                        dic.put("COLOR_BACKGROUND",0xFF0A0A0A);
                        dic.put("COLOR_BLACK",0xFF000000);
                        dic.put("COLOR_BLACK_CHANGE",0xFFFFFFFF);
                        dic.put("COLOR_BORDER",0xFF2B2B2B);
                        dic.put("COLOR_BRAND1",0xFF3086FF);
                        dic.put("COLOR_BRAND2",0xFF093066);
                        dic.put("COLOR_CARD",0xFF1A1A1A);
                        dic.put("COLOR_RED",0xFFFF4A58);
                        dic.put("COLOR_TEXT_ASSIST",0xFF808080);
                        dic.put("COLOR_TEXT_PRIMARY",0xFFE6E6E6);
                        dic.put("COLOR_TEXT_SECONDARY",0xFFB3B3B3);
                        dic.put("COLOR_TEXT_WEAK",0xFF4D4D4D);
                        dic.put("COLOR_WHITE",0xFFFFFFFF);
                        dic.put("COLOR_WHITE_CHANGE",0xFF000000);
                        dic.put("COLOR_YELLOW",0xFFFFA930);
                        dic.put("COLOR_GREEN",0xFF34B368);
                        CubeKit.updateThemeToken(dic,true);

                    }


                }
                // Read after the update, so after a toggle the title reflects the theme that
                // CKThemeUtil now reports.
                if (CKThemeUtil.isDarkMode()){
                    title = "暗黑模式（暗黑）";
                }else{
                    title = "暗黑模式（正常）";
                }
            }
            break;
            case 8:
            {// inlineText
                if (toggle){
                    ACKDMonitorUtils.getInstance().setEnableInlineText(!ACKDMonitorUtils.getInstance().isEnableInlineText());
                }
                if (ACKDMonitorUtils.getInstance().isEnableInlineText()){
                    title = "inlineText（开）";
                }else{
                    title = "inlineText（关）";
                }
            }
            break;
            case 9:
            {// AppX切换版本
                if(toggle){
                    // Only the stored flag is flipped here; the title itself says that a restart
                    // is needed.
                    ACKDMonitorUtils.getInstance().setUseDebuggableAppX(!ACKDMonitorUtils.getInstance().useDebuggableAppX());
                }
                if(ACKDMonitorUtils.getInstance().useDebuggableAppX()){
                    title = "AppX切换[需要重启] (Debug版本)";
                }else{
                    title = "AppX切换[需要重启] (Vue版本)";
                }
            }
            break;
            // Reached only for positions outside 0 to 9, which initDataList never creates.
            default:
                title = "position错误，此处应有断言";
                break;
        }
        return title;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item gets its type back from the factory; for TestTitle this is the layout id
        // BANNER_ITEM_LAYOUT.
        return mDataList.get(position).type(mTypeFactory);
    }

    public interface BaseItem {
        int type(ItemTypeFactory typeFactory);
    }

    public static class TestTitle implements BaseItem {

        public String title;

        public TestTitle(String title) {
            this.title = title;
        }

        @Override
        public int type(ItemTypeFactory typeFactory) {
            return typeFactory.type(this);
        }
    }

    /**
     * Maps items to layout ids and layout ids to holders; BANNER_ITEM_LAYOUT is the only id it
     * handles.
     */
    public static class ItemTypeFactory {
        public static final int BANNER_ITEM_LAYOUT = R.layout.cb_item_case_title;

        public int type(TestTitle item) {
            return BANNER_ITEM_LAYOUT;
        }

        /**
         * Returns null for any type other than BANNER_ITEM_LAYOUT, so a new item type also needs a
         * case here.
         */
        public BaseViewHolder createViewHolder(int type, View itemView) {
            BaseViewHolder holder = null;
            if (type == BANNER_ITEM_LAYOUT) {
                holder = new TitleViewHolder(itemView);
            }
            return holder;
        }
    }

    /**
     * The adapter uses this holder as a raw type, so bindViewData receives each item unchecked;
     * TitleViewHolder's override takes it as a TestTitle.
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        protected View mItemView;
        SparseArray<View> views;

        public BaseViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            this.views = new SparseArray<>();
        }

        public abstract void bindViewData(T item);

        public View getViews(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = mItemView;
                views.put(viewId, view);
            }
            return view;
        }
    }

    public static class TitleViewHolder extends BaseViewHolder<TestTitle> {

        private TextView textview;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // Looks up cb_tv_title once per holder, so each bind only sets the text.
            textview = (TextView) itemView.findViewById(R.id.cb_tv_title);
        }

        @Override
        public void bindViewData(TestTitle item) {
            textview.setText(item.title);
        }

    }

}
