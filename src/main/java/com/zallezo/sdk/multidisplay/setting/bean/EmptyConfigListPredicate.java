/*
 * Matches activity infos whose config list is empty; getCfgList() must not be null, or test
 * throws.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import java.util.function.Predicate;

class EmptyConfigListPredicate implements Predicate<MultiDisplayActivityInfo> {
    public EmptyConfigListPredicate() {
    }

    @Override
    public boolean test(MultiDisplayActivityInfo multiDisplayActivityInfo) {
        return multiDisplayActivityInfo.getCfgList().size() == 0;
    }
}
