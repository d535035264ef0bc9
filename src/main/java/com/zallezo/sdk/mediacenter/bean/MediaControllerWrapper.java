/*
 * Receives IMediaController calls as a Binder stub and forwards each to one local MediaController
 * given at construction. Every update method logs its arguments, reads the controller through
 * getOrigin, and does nothing when it is null. Playlist and playback data arrive as IMedia and
 * IMusicPlaybackInfo and are first copied into local Media and MusicPlaybackInfo beans by the two
 * static converters; other arguments pass through unchanged. The converters are public and static,
 * so they can also be used without an instance.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.annotation.SuppressLint;
import android.os.RemoteException;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.control.IMediaController;
import com.zallezo.sdk.mediacenter.control.MediaController;
import com.zallezo.sdk.mediacenter.control.bean.Media;
import com.zallezo.sdk.mediacenter.control.bean.MusicPlaybackInfo;

import java.util.ArrayList;
import java.util.List;

public class MediaControllerWrapper extends IMediaController.Stub {

    private static final String TAG = "MediaControllerWrapper";
    /**
     * The controller every call is forwarded to; assigned only in the constructor, so the null
     * checks below matter only if null was passed in.
     */
    private MediaController mOrigin;

    public MediaControllerWrapper(MediaController controller) {
        mOrigin = controller;
    }

    @Override
    public void updateMediaContentTypeList(List<IMediaContentType> mediaContentTypeList) throws RemoteException {
        LogHelper.d(TAG, "updateMediaContentTypeList->mediaContentTypeList=" + mediaContentTypeList);
        MediaController origin = getOrigin();
        if (null != origin){
            // Passed through as is: unlike the playlist, content types are not converted here.
            origin.updateMediaContentTypeList(mediaContentTypeList);
        }
    }

    @Override
    public void updatePlaylist(int sourceType, List<IMedia> playlist) throws RemoteException {
        LogHelper.d(TAG, "updatePlaylist->sourceType=" + sourceType + ", playlist=" + playlist);
        MediaController origin = getOrigin();
        if (null != origin){
            // A null playlist reaches the controller as null and an empty one as a new empty list,
            // both via convertMediaList.
            origin.updatePlaylist(sourceType, convertMediaList(playlist));
        }
    }

    @Override
    public void updatePlaybackInfo(IMusicPlaybackInfo playbackInfo) throws RemoteException {
        LogHelper.d(TAG, "updatePlaybackInfo->playbackInfo=" + playbackInfo);
        MediaController origin = getOrigin();
        if (null != origin){
            // Any RemoteException thrown while reading the playback info escapes before the
            // controller is called, so the controller never sees a half-copied bean.
            origin.updatePlaybackInfo(convertMusicPlaybackInfo(playbackInfo));
        }
    }

    @Override
    public void updateCurrentProgress(long timeMs) throws RemoteException {
        LogHelper.d(TAG, "updateCurrentProgress->progress=" + timeMs);
        MediaController origin = getOrigin();
        if (null != origin){
            // The progress time in milliseconds is forwarded without bounds checks.
            origin.updateCurrentProgress(timeMs);
        }
    }

    @Override
    public void updateErrorMsg(int errorCode, String extras) throws RemoteException {
        LogHelper.d(TAG, "updateErrorMsg->sourceType="+errorCode+", errorMsg=" + extras);
        MediaController origin = getOrigin();
        if (null != origin){
            origin.updateErrorMsg(errorCode, extras);
        }
    }

    @Override
    public void onControllerChanged(String controllerPackageName) throws RemoteException {
        LogHelper.d(TAG, "onControllerChanged->controllerPackageName=" + controllerPackageName);
        MediaController origin = getOrigin();
        if (null != origin){
            // Forwarded as given, including a null package name.
            origin.onControllerChanged(controllerPackageName);
        }
    }

    @Override
    public void onSetFloatViewVisibility(int visiable,int displayId,String requestPackageName) throws RemoteException {
        LogHelper.d(TAG, "onSetFloatViewVisibility->visiable=" + visiable + " displayId " + displayId + " requestPackageName = " + requestPackageName);
        MediaController origin = getOrigin();
        if (null != origin){
            // The visibility, display id and package name are forwarded without checks; their
            // meaning is left to MediaController.
            origin.onSetFloatViewVisibility(visiable,displayId,requestPackageName);
        }
    }

    @Override
    public void onSetFloatViewShowMode(int showMode,String requestPackageName) throws RemoteException {
        LogHelper.d(TAG, "onSetFloatViewShowMode->mode=" + showMode + " requestPackageName = " + requestPackageName);
        MediaController origin = getOrigin();
        if (null != origin){
            origin.onSetFloatViewShowMode(showMode,requestPackageName);
        }
    }

    @Override
    public void onScreenVideoMessageChange(String params) throws RemoteException {
        LogHelper.d(TAG, "onScreenVideoMessageChange->jsonString=" + params);
        MediaController origin = getOrigin();
        if (null != origin){
            // params is logged as a JSON string but forwarded unparsed.
            origin.onScreenVideoMessageChange(params);
        }
    }

    /**
     * Builds a new list with one Media per IMedia in the same order, copying each field by getter
     * and setter; for example two IMedia give a two-element list. Null input returns null and
     * empty input returns a fresh empty list.
     */
    @SuppressLint("WrongConstant")
    public static List<Media> convertMediaList(List<IMedia> iMediaList) {
        if (iMediaList == null) {
            return null;
        }

        if (iMediaList.isEmpty()) {
            return new ArrayList<>();
        }

        List<Media> mediaList = new ArrayList<>();
        // Each element must be non-null; only the last five fields are guarded, so a null element
        // throws out of the loop.
        for (IMedia iMedia : iMediaList) {
            // A fresh Media per element, so the result shares no bean with the input list.
            Media media = new Media();
            media.setAlbum(iMedia.getAlbum());
            media.setAlbumIndex(iMedia.getAlbumIndex());
            media.setArtist(iMedia.getArtist());
            media.setArtWork(iMedia.getArtwork());
            media.setAuthor(iMedia.getAuthor());
            media.setCategoryStr(iMedia.getCategoryStr());
            media.setComposer(iMedia.getComposer());
            media.setDescription(iMedia.getDescription());
            media.setDuration(iMedia.getDuration());
            media.setLyric(iMedia.getLyric());
            media.setLyricContent(iMedia.getLyricContent());
            media.setMediaCp(iMedia.getMediaCp());
            media.setMediaId(iMedia.getMediaId());
            media.setMediaPath(iMedia.getMediaPath());
            // Position is read from getPlayingItemPositionInQueue and stored through
            // setPositionInQueue; the names differ but carry the same value.
            media.setPositionInQueue(iMedia.getPlayingItemPositionInQueue());
            media.setRadioFrequency(iMedia.getRadioFrequency());
            media.setRadioStationName(iMedia.getRadioStationName());
            media.setRating(iMedia.getRating());
            media.setSourceType(iMedia.getSourceType());
            media.setSubCategoryStr(iMedia.getSubCategoryStr());
            media.setSubtitle(iMedia.getSubtitle());
            media.setTargetType(iMedia.getTargetType());
            media.setTitle(iMedia.getTitle());
            media.setUuid(iMedia.getUuid());
            media.setYear(iMedia.getYear());
            // These five copies share one try that catches Throwable: if one getter throws, the
            // trace is printed, the later copies in the block are skipped and keep the Media
            // defaults, and the Media is still added. For example, a throw from getVip leaves list
            // id, list type, supportCollect and collected unset.
            try {
                media.setVip(iMedia.getVip());
                media.setPlayingMediaListId(iMedia.getPlayingMediaListId());
                media.setPlayingMediaListType(iMedia.getPlayingMediaListType());
                media.setSupportCollect(iMedia.getSupportCollect());
                media.setCollected(iMedia.getCollected());
            }
            catch (Throwable throwable){
                throwable.printStackTrace();
            }
            mediaList.add(media);
        }
        // The result is always a new list, never the input list itself.
        return mediaList;
    }

    /**
     * Copies every getter of the playback info into a new MusicPlaybackInfo, returning null for
     * null input. Nothing here is guarded, so a RemoteException from any getter aborts the copy
     * and propagates to the caller.
     */
    public static MusicPlaybackInfo convertMusicPlaybackInfo(IMusicPlaybackInfo iMusicPlaybackInfo) throws RemoteException {
        if (iMusicPlaybackInfo == null) {
            return null;
        }
        MusicPlaybackInfo musicPlaybackInfo = new MusicPlaybackInfo();
        musicPlaybackInfo.setAlbum(iMusicPlaybackInfo.getAlbum());
        musicPlaybackInfo.setAppIcon(iMusicPlaybackInfo.getAppIcon());
        musicPlaybackInfo.setAppName(iMusicPlaybackInfo.getAppName());
        musicPlaybackInfo.setPackageName(iMusicPlaybackInfo.getPackageName());
        musicPlaybackInfo.setArtist(iMusicPlaybackInfo.getArtist());
        musicPlaybackInfo.setArtwork(iMusicPlaybackInfo.getArtwork());
        musicPlaybackInfo.setCollected(iMusicPlaybackInfo.isCollected());
        musicPlaybackInfo.setCurrentLyricSentence(iMusicPlaybackInfo.getCurrentLyricSentence());
        musicPlaybackInfo.setDownloaded(iMusicPlaybackInfo.isDownloaded());
        musicPlaybackInfo.setDuration(iMusicPlaybackInfo.getDuration());
        musicPlaybackInfo.setLaunchIntent(iMusicPlaybackInfo.getLaunchIntent());
        musicPlaybackInfo.setLoopMode(iMusicPlaybackInfo.getLoopMode());
        musicPlaybackInfo.setLyric(iMusicPlaybackInfo.getLyric());
        musicPlaybackInfo.setLyricContent(iMusicPlaybackInfo.getLyricContent());
        musicPlaybackInfo.setMediaPath(iMusicPlaybackInfo.getMediaPath());
        musicPlaybackInfo.setNextArtwork(iMusicPlaybackInfo.getNextArtwork());
        musicPlaybackInfo.setPlaybackStatus(iMusicPlaybackInfo.getPlaybackStatus());
        musicPlaybackInfo.setPlayingItemPositionInQueue(iMusicPlaybackInfo.getPlayingItemPositionInQueue());
        musicPlaybackInfo.setPreviousArtwork(iMusicPlaybackInfo.getPreviousArtwork());
        musicPlaybackInfo.setRadioFrequency(iMusicPlaybackInfo.getRadioFrequency());
        musicPlaybackInfo.setRadioMode(iMusicPlaybackInfo.getRadioMode());
        musicPlaybackInfo.setRadioStationName(iMusicPlaybackInfo.getRadioStationName());
        musicPlaybackInfo.setSourceType(iMusicPlaybackInfo.getSourceType());
        musicPlaybackInfo.setSupportCollect(iMusicPlaybackInfo.isSupportCollect());
        musicPlaybackInfo.setSupportDownload(iMusicPlaybackInfo.isSupportDownload());
        musicPlaybackInfo.setTitle(iMusicPlaybackInfo.getTitle());
        musicPlaybackInfo.setUuid(iMusicPlaybackInfo.getUuid());
        musicPlaybackInfo.setPlayingMediaListId(iMusicPlaybackInfo.getPlayingMediaListId());
        musicPlaybackInfo.setPlayingMediaListType(iMusicPlaybackInfo.getPlayingMediaListType());
        musicPlaybackInfo.setVip(iMusicPlaybackInfo.getVip());
        musicPlaybackInfo.setPlayerIntent(iMusicPlaybackInfo.getPlayerIntent());

        return musicPlaybackInfo;
    }

    /**
     * Returns mOrigin, which is null only when the constructor received null.
     */
    public MediaController getOrigin() {
        return mOrigin == null ? null : mOrigin;
    }

}
