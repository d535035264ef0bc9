/*
 * Builds an ordered list of hot words through chainable add methods that each return this.
 * addCustomHotWord maps a fixed type string to a new preset subclass instance, while addHotWord
 * and addHotWords append entries the caller supplies. The backing list is created on the first
 * add, and clear empties it but keeps the same list.
 */
package com.zallezo.sdk.vr.bean.vision;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.ArrayList;
import java.util.List;

@ProtobufClass
public class HotWordList {
    public List<HotWord> mHotWordList;

    /**
     * Matches type as an exact string. For example, "slide_up" appends one SlideUpHotWord, while
     * an unknown type or null adds nothing, though it still creates the list.
     */
    public HotWordList addCustomHotWord(String type) {
        if (mHotWordList == null) {
            mHotWordList = new ArrayList<>();
        }

        if ("slide_left".equals(type)) {
            mHotWordList.add(new SlideLeftHotWord());
        } else if ("slide_right".equals(type)) {
            mHotWordList.add(new SlideRightHotWord());
        } else if ("slide_up".equals(type)) {
            mHotWordList.add(new SlideUpHotWord());
        } else if ("slide_down".equals(type)) {
            mHotWordList.add(new SlideDownHotWord());
        } else if ("slide_left_bottom".equals(type)) {
            mHotWordList.add(new SlideLeftBottomHotWord());
        } else if ("slide_right_bottom".equals(type)) {
            mHotWordList.add(new SlideRightBottomHotWord());
        } else if ("slide_top".equals(type)) {
            mHotWordList.add(new SlideTopHotWord());
        } else if ("slide_bottom".equals(type)) {
            mHotWordList.add(new SlideBottomHotWord());
        } else if ("type_search".equals(type)) {
            mHotWordList.add(new SearchHotWord());
        }

        return this;
    }

    public HotWordList addHotWord(HotWord hotWord) {
        if (mHotWordList == null) {
            mHotWordList = new ArrayList<>();
        }

        // A null hotWord is not rejected and is added as a null entry.
        mHotWordList.add(hotWord);
        return this;
    }

    public HotWordList addHotWords(List<HotWord> list) {
        if (mHotWordList == null) {
            mHotWordList = new ArrayList<>();
        }

        // A null list throws NullPointerException here, after the backing list has already been
        // created.
        mHotWordList.addAll(list);
        return this;
    }

    public void clear() {
        if (mHotWordList != null) {
            mHotWordList.clear();
        }
    }
}
