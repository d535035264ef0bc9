/*
 * Exposes a local MediaControlClient over Binder and forwards each incoming IMediaControlClient
 * call to it. Every method logs the call, reads the wrapped client into a local once and delegates
 * with the same arguments. When no client is held it answers with a default instead: null for the
 * content type list, false for each boolean call, and nothing at all for onControlledChanged.
 */
package com.zallezo.sdk.mediacenter.control;

import android.os.RemoteException;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;

import java.util.List;

/**
 * Extending IMediaControlClient.Stub makes each instance a Binder that can be handed to another
 * process, whose calls then land on these overrides.
 */
public class MediaControlClientWrapper extends IMediaControlClient.Stub {
    private final static String TAG = "MediaControlClientWrapp";

    /**
     * Assigned in the constructor, and null is accepted there, which turns every forwarded call
     * into its default answer.
     */
    private MediaControlClient mOrigin;

    public MediaControlClientWrapper(MediaControlClient client) {
        mOrigin = client;
    }

    /**
     * Returns mOrigin as is, null included, so callers must check for null before use, as each
     * method below does.
     */
    public MediaControlClient getOrigin() {
        return mOrigin == null ? null : mOrigin;
    }

    @Override
    public List<IMediaContentType> getMediaContentTypeList() throws RemoteException {
        LogHelper.d(TAG, "getMediaContentTypeList");
        // The reference is read once so that the null check and the call both use the same object.
        MediaControlClient client = getOrigin();
        List<IMediaContentType> originTypeList = null;
        if(client != null){
            originTypeList = client.getMediaContentTypeList();
        }
        // The remote caller receives null, not an empty list, when no client is held or when the
        // client itself returns null.
        return originTypeList;
    }

    @Override
    public void onControlledChanged(String controlledSetting) throws RemoteException {
        MediaControlClient client = getOrigin();
        LogHelper.d(TAG, "onControlledChanged->" + controlledSetting);
        if(client != null){
            // With no return value, a missing client simply drops the setting without any signal
            // to the caller.
            client.onControlledChanged(controlledSetting);
        }
    }

    @Override
    public boolean onPause(int controlSetting) throws RemoteException {
        LogHelper.d(TAG, "onPause->soundSourceType=" + controlSetting);
        MediaControlClient client = getOrigin();
        // false is the answer when no client is held, so the remote side cannot tell that case
        // apart from a client that declined the pause.
        boolean result = false;
        if(client != null){
            result = client.onPause(controlSetting);
        }
        return result;
    }

    @Override
    public boolean onPauseNow() throws RemoteException {
        LogHelper.d(TAG, "onPauseNow");
        MediaControlClient client = getOrigin();
        boolean result = false;
        if(client != null){
            result = client.onPauseNow();
        }
        return result;
    }

    @Override
    public boolean onPlay(int controlSetting, String typeId) throws RemoteException {
        LogHelper.d(TAG, "oonPlay->soundSourceType=" + controlSetting + ", mediaContentTypeId=" + typeId);
        MediaControlClient client = getOrigin();
        boolean result = false;
        if(client != null){
            result = client.onPlay(controlSetting, typeId);
        }
        return result;
    }

    @Override
    public boolean onPlayByContent(int controlSetting, String filterContent) throws RemoteException {
        LogHelper.d(TAG, "onPlayByContent->soundSourceType=" + controlSetting + ", filterContent=" + filterContent);
        MediaControlClient client = getOrigin();
        boolean result = false;
        if(client != null){
            result = client.onPlayByContent(controlSetting, filterContent);
        }
        return result;
    }

    @Override
    public boolean onPlayByMediaId(int controlSetting, String mediaInfoUUID) throws RemoteException {
        LogHelper.d(TAG, "onPlayByMediaId->soundSourceType=" + controlSetting + ", uuid=" + mediaInfoUUID);
        MediaControlClient client = getOrigin();
        boolean result = false;
        if(client != null){
            // The uuid string is forwarded unchanged together with the control setting.
            result = client.onPlayByMediaId(controlSetting, mediaInfoUUID);
        }
        return result;
    }

    @Override
    public boolean onResumeNow() throws RemoteException {
        LogHelper.d(TAG, "onResumeNow");
        MediaControlClient client = getOrigin();
        boolean result = false;
        if(client != null){
            result = client.onResumeNow();
        }
        return result;
    }
}
