/*
 * Builds a RecommendInfoBean from a remote IRecommend by copying its type, id, title, artist,
 * artwork and text description.
 */
package com.zallezo.sdk.mediacenter;

import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.bean.RecommendInfo;
import com.zallezo.sdk.mediacenter.bean.RecommendInfoBean;

public final class RecommendInfoConverter {

    public static RecommendInfo toRecommendInfo(IRecommend iRecommend) throws RemoteException {
        try {
            RecommendInfoBean rb = new RecommendInfoBean();
            rb.setRecommendType(iRecommend.getRecommendType());
            rb.setId(iRecommend.getId());
            rb.setTitle(iRecommend.getTitle());
            rb.setArtist(iRecommend.getArtist());
            rb.setArtwork(iRecommend.getArtwork());
            rb.setTextDes(iRecommend.getTextDescription());
            return rb;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
