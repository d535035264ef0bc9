/*
 * Concrete subclass of AbstractRecommendInfo whose every getter returns null, or 0 for the
 * recommend type. Subclasses such as RecommendInfoBean override these getters to return stored
 * values instead.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class RecommendInfo extends AbstractRecommendInfo {
    @Override
    public String getArtist() {
        return null;
    }

    @Override
    public Uri getArtwork() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public int getRecommendType() {
        return 0;
    }

    @Override
    public String getTextDescription() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
