/*
 * Describes one hot word by its segments, a splicing flag, an origin string, an action and a type
 * string, which subclasses such as SearchHotWord set in their constructors.
 */
package com.zallezo.sdk.vr.bean.vision;

import android.text.TextUtils;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 热词基类
 */
@ProtobufClass
public class HotWord {

    /**
     * Stays null until the first addSegment call, so getListSegment returns null for a word that
     * never had a segment added.
     */
    private List<String> mListSegment;

    //是否是拼接词组 例 看</>多少
    private boolean mIsSplicing = false;

    private String mOrigin;

    private String mAction;

    /**
     * 词条类型
     */
    private String type;

    /**
     * Creates the list lazily, then skips null or empty segments. The list is still created when
     * the segment is skipped, so addSegment("") turns a null list into an empty one.
     */
    public void addSegment(String segment) {
        if (mListSegment == null) {
            mListSegment = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(segment)) {
            mListSegment.add(segment);
        }


    }

    public String getAction() {
        return mAction;
    }

    public List<String> getListSegment() {
        return mListSegment;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getType() {
        return type;
    }

    public boolean isSplicing() {
        return mIsSplicing;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public void setOrigin(String origin) {
        this.mOrigin = origin;
    }

    public void setSplicing(boolean splicing) {
        mIsSplicing = splicing;
    }

    public void setType(String type) {
        this.type = type;
    }
}
