/*
 * Carries a list of integer source types. The setter stores the given list by reference, and the
 * getter returns null until it is set.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.util.List;

@KeepSDK
public class SourceTypeGather {
    private List<Integer> sourceTypeList;

    public List<Integer> getSourceTypeList() {
        return sourceTypeList;
    }

    public void setSourceTypeList(List<Integer> sourceTypeList) {
        this.sourceTypeList = sourceTypeList;
    }
}
