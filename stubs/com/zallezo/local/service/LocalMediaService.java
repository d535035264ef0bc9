package com.zallezo.local.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;

import com.jallatec.radio.service.IFrequency;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car's local media app (package com.zallezo.local, its MediaService): the USB,
 * Bluetooth and radio player that the media card binds over AIDL. It keeps a play list, the
 * playing item, play state, mode and position of the USB source and radio lists in memory, and
 * tells the registered callbacks of each change. The start registers it for the bind intent.
 */
public class LocalMediaService extends IMediaSvc.Stub {

    public static final ComponentName COMPONENT =
            new ComponentName("com.zallezo.local", "com.zallezo.local.service.MediaService");

    /** Play states as the card reads them: 1 playing, 2 paused. */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    private final List<IMediaUsbCallback> usbCallbacks = new ArrayList<>();
    private final List<IMediaBtCallback> btCallbacks = new ArrayList<>();
    private final List<IMediaRadioCallback> radioCallbacks = new ArrayList<>();
    private final List<IMediaInfo> playList = new ArrayList<>();
    private final List<IFrequency> radioList = new ArrayList<>();
    private final List<IFrequency> collectRadioList = new ArrayList<>();
    private final List<String> collected = new ArrayList<>();
    private IMediaInfo playing;
    private int playState = STATE_PAUSED;
    private int playMode = 0;
    private long progress = 0L;
    private int usbState = 0;

    private static LocalMediaService instance;

    /** The one service of this process, as the partner app runs one. */
    public static synchronized LocalMediaService get() {
        if (instance == null) {
            instance = new LocalMediaService();
        }
        return instance;
    }

    /** The intent LocalMediaRepository binds with. */
    public static Intent bindIntent() {
        return new Intent("android.intent.action.START_LOACL_SERVICE").setComponent(COMPONENT);
    }

    /** A USB stick is put in (state 1) or taken out (0); the USB callbacks hear of it. */
    public void setUsbState(int state) throws RemoteException {
        usbState = state;
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onUsbState(state);
        }
    }

    /** The tracks found on the stick; the USB callbacks get the new list. */
    public void setPlayList(List<IMediaInfo> list) throws RemoteException {
        playList.clear();
        playList.addAll(list);
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onPlayListChange(new ArrayList<>(playList), 0, false);
        }
    }

    public IMediaInfo getPlaying() {
        return playing;
    }

    @Override
    public boolean registerUsb(IMediaUsbCallback callback) {
        return callback != null && usbCallbacks.add(callback);
    }

    @Override
    public boolean registerBt(IMediaBtCallback callback) {
        return callback != null && btCallbacks.add(callback);
    }

    @Override
    public boolean registerRadio(IMediaRadioCallback callback) {
        return callback != null && radioCallbacks.add(callback);
    }

    @Override
    public boolean playItem(IMediaInfo info) throws RemoteException {
        if (info == null) {
            return false;
        }
        playing = info;
        progress = 0L;
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onMusicChange(info);
        }
        return setState(STATE_PLAYING);
    }

    @Override
    public boolean play(int source) throws RemoteException {
        return playing != null && setState(STATE_PLAYING);
    }

    @Override
    public boolean pause(int source) throws RemoteException {
        return playing != null && setState(STATE_PAUSED);
    }

    private boolean setState(int state) throws RemoteException {
        playState = state;
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onPlayStatus(state);
        }
        return true;
    }

    @Override
    public boolean playNext(int source) throws RemoteException {
        return step(1);
    }

    @Override
    public boolean playPrevious(int source) throws RemoteException {
        return step(-1);
    }

    private boolean step(int delta) throws RemoteException {
        if (playList.isEmpty()) {
            return false;
        }
        int index = playing == null ? -1 : indexOf(playing);
        int next = Math.floorMod(index + delta, playList.size());
        return playItem(playList.get(next));
    }

    private int indexOf(IMediaInfo info) {
        for (int i = 0; i < playList.size(); i++) {
            String path = playList.get(i).getPath();
            if (path != null && path.equals(info.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean changePlayMode() throws RemoteException {
        playMode = (playMode + 1) % 3;
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onPlayModeChange(playMode);
        }
        return true;
    }

    @Override
    public int getPlayMode() {
        return playMode;
    }

    @Override
    public void seekToPosition(long position) throws RemoteException {
        progress = position;
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onProgressChange(progress, getDuration(0));
        }
    }

    @Override
    public long getProgress(int source) {
        return progress;
    }

    @Override
    public long getDuration(int source) {
        return playing == null ? 0L : playing.getDuration();
    }

    @Override
    public int getPlayState(int source) {
        return playState;
    }

    @Override
    public IMediaInfo getPlayingMusic(int source) {
        return playing;
    }

    @Override
    public List<IMediaInfo> getPlayList(int source) {
        return new ArrayList<>(playList);
    }

    @Override
    public String getLyricContent(int source) {
        return playing == null ? null : playing.getLyricContent();
    }

    @Override
    public boolean collectCurrent(boolean isCurrent, int source) throws RemoteException {
        if (playing == null || playing.getPath() == null) {
            return false;
        }
        boolean collect = !collected.contains(playing.getPath());
        if (collect) {
            collected.add(playing.getPath());
        } else {
            collected.remove(playing.getPath());
        }
        for (IMediaUsbCallback callback : new ArrayList<>(usbCallbacks)) {
            callback.onCollectStatus(collect);
        }
        return true;
    }

    @Override
    public boolean getCollectState(int source) {
        return playing != null && collected.contains(playing.getPath());
    }

    @Override
    public List<IMediaInfo> getUsbFolderList(String path) {
        List<IMediaInfo> list = new ArrayList<>();
        for (IMediaInfo info : playList) {
            if (path == null || path.equals(info.getFolderName())) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public boolean openFolder(String path) throws RemoteException {
        List<IMediaInfo> list = getUsbFolderList(path);
        return !list.isEmpty() && playItem(list.get(0));
    }

    @Override
    public String getSourceName(int source) {
        return source == 0 ? "USB" : "";
    }

    @Override
    public int getSourceState(int source) {
        return usbState;
    }

    @Override
    public List<IFrequency> getRadioList() {
        return new ArrayList<>(radioList);
    }

    @Override
    public void setRadioList(List<IFrequency> list) {
        radioList.clear();
        if (list != null) {
            radioList.addAll(list);
        }
    }

    @Override
    public List<IFrequency> getCollectRadioList() {
        return new ArrayList<>(collectRadioList);
    }

    @Override
    public boolean addRadioCollect(IFrequency frequency) {
        return frequency != null && collectRadioList.add(frequency);
    }

    @Override
    public void deleteRadioCollect(IFrequency frequency) {
        collectRadioList.remove(frequency);
    }
}
