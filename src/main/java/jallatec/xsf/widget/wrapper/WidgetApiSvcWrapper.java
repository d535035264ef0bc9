/*
 * Binder stub the media center calls with widget updates. Each of the seven update methods
 * forwards its arguments unchanged to the IReceiveWidgetInfoCallback given at construction. The
 * callback is fixed for the wrapper's lifetime, so switching receivers means building a new
 * wrapper. A null callback is accepted and turns every update into a no-op, which lets a wrapper
 * be registered before any receiver exists.
 */
package jallatec.xsf.widget.wrapper;

import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.sdk.mediacenter.ExCallbackWrapper;
import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IRecommend;
import com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;

import jallatec.xsf.widget.IReceiveWidgetInfoCallback;

import java.util.List;

/**
 * The widget's binder for the media center: each push is handed on to the widget's
 * IReceiveWidgetInfoCallback, when there is one. It also listens on the widget's extension
 * channel, where no action is answered.
 */
public class WidgetApiSvcWrapper extends IZallezoWidgetApiSvc.Stub implements ExCallbackWrapper.ActionListener {
    /**
     * Final and assigned once. The constructor does not reject null, which is why every forwarding
     * method checks it first.
     */
    private final IReceiveWidgetInfoCallback callback;

    public WidgetApiSvcWrapper(IReceiveWidgetInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void updateMusicPlayInfo(IMusicPlaybackInfo media) throws RemoteException {
        if (callback != null) {
            callback.updateMusicPlayInfo(media);
        }
    }

    @Override
    public void updateMediaContent(List<IContent> contents) throws RemoteException {
        if (callback != null) {
            callback.updateMediaContent(contents);
        }
    }

    @Override
    public void updateCollectMsg(int code, String msg) throws RemoteException {
        if (callback != null) {
            callback.updateCollectMsg(code, msg);
        }
    }

    @Override
    public void updateRecommendInfo(IRecommend recommendInfo) throws RemoteException {
        if (callback != null) {
            callback.updateRecommendInfo(recommendInfo);
        }
    }

    @Override
    public void updateMediaList(int mediaType, int mediaListType, List<IMedia> mediaList) throws RemoteException {
        if (callback != null) {
            callback.updateMediaList(mediaType, mediaListType, mediaList);
        }
    }

    @Override
    public void updateProgress(long progress) throws RemoteException {
        if (callback != null) {
            callback.updateProgress(progress);
        }
    }

    @Override
    public void updateMultiMediaList(IMediaLists mediaLists) throws RemoteException {
        if (callback != null) {
            callback.updateMultiMediaList(mediaLists);
        }
    }

    @Override
    public String onAction(int actionType, String mediaType, String actionContent, IBinder clientBinder) {
        return null;
    }

    @Override
    public IExContent onExAction(int actionType, String mediaType, String actionContent, IExContent content, IBinder clientBinder) {
        return null;
    }
}
