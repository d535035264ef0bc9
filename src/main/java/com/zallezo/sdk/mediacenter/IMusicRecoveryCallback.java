/*
 * Declares callbacks that deliver recovered playback data: a media list, music playback info, and
 * resume playback info.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.bean.MediaListInfo;
import com.zallezo.sdk.mediacenter.bean.ResumePlaybackInfo;

@KeepSDK
public interface IMusicRecoveryCallback {
    void onGetMediaList(MediaListInfo mediaListInfo);

    void onGetMusicPlaybackInfo(MusicPlaybackInfo musicPlaybackInfo);

    void onResumePlaybackInfo(ResumePlaybackInfo resumePlaybackInfo);
}
