/*
 * Exposes one RecommendInfo through the IRecommend binder interface by passing each getter on to
 * the wrapped object. Every getter checks getOriginClazz first, so a wrapper built with null
 * returns null for the text and Uri fields and 0 for the recommend type instead of throwing.
 */
package com.jallatec.eas.sdk.mediacenter;

import android.net.Uri;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IRecommend;
import com.zallezo.sdk.mediacenter.bean.RecommendInfo;

public class RecommendInfoWrapper extends IRecommend.Stub {

    private static final String TAG = "RecommendInfoWrapper";

    /**
     * Set only by the constructor and not reassigned in this class; it may be null.
     */
    private RecommendInfo mOriginClazz;

    /**
     * Null is accepted here; each getter then returns its empty default.
     */
    public RecommendInfoWrapper(RecommendInfo recommendInfo) {
        this.mOriginClazz = recommendInfo;
    }


    @Override
    public String getTextDescription() throws RemoteException {
        if (getOriginClazz() != null) {
            return getOriginClazz().getTextDescription();
        }
        return null;
    }

    @Override
    public String getTitle() throws RemoteException {
        if (getOriginClazz() != null) {
            return getOriginClazz().getTitle();
        }
        return null;
    }

    @Override
    public String getId() throws RemoteException {
        if (getOriginClazz() != null) {
            return getOriginClazz().getId();
        }
        return null;//空的情况
    }

    @Override
    public String getArtist() throws RemoteException {
        if (getOriginClazz() != null) {
            return getOriginClazz().getArtist();
        }
        return null;
    }

    @Override
    public int getRecommendType() throws RemoteException {
        if (getOriginClazz() != null) {
            return getOriginClazz().getRecommendType();
        }
        // With no wrapped info the type is reported as 0, which callers cannot tell apart from a
        // real type 0 returned by the info.
        return 0;
    }

    @Override
    public Uri getArtwork() throws RemoteException {
        if (getOriginClazz() != null) {
            return getOriginClazz().getArtwork();
        }
        return null;
    }

    /**
     * 返回被包装的原始推荐信息
     */
    public RecommendInfo getOriginClazz() {
        if (mOriginClazz == null) {
            return null;
        }
        return mOriginClazz;
    }
}
