/*
 * Plain Java interface, not a binder, that WidgetApiSvcWrapper calls for each push it receives,
 * with the arguments passed through unchanged. An implementation gets one method per kind of
 * update, including mediaType and mediaListType as the bare ints the center sent.
 */
package jallatec.xsf.widget;

import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IRecommend;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;

import java.util.List;

/**
 * A widget's receiver of what the media center pushes: playback, content, lists and progress.
 */
public interface IReceiveWidgetInfoCallback {
    void updateMusicPlayInfo(IMusicPlaybackInfo media);

    void updateMediaContent(List<IContent> contents);

    void updateCollectMsg(int code, String msg);

    void updateRecommendInfo(IRecommend recommendInfo);

    void updateMediaList(int mediaType, int mediaListType, List<IMedia> mediaList);

    void updateProgress(long progress);

    void updateMultiMediaList(IMediaLists mediaLists);
}
