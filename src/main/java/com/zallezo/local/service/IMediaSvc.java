/*
 * Defines a Binder IPC contract for a media service covering playback control, play modes, folder
 * browsing and radio frequency lists. Stub.asInterface gives a client either the service object
 * itself, when both share a process, or a Proxy that wraps the remote IBinder. A Proxy call writes
 * the interface token and its arguments into a Parcel, calls transact, then reads an exception
 * header and any result. Stub.onTransact reads the same fields in the same order, calls the
 * concrete method and writes the reply. When transact returns false, Proxy falls back to a
 * process-wide default installed once through setDefaultImpl.
 */
package com.zallezo.local.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jallatec.radio.service.IFrequency;

import java.util.List;

/**
 * Each method declared here throws RemoteException because a Proxy call can fail in transport. The
 * int arguments travel as plain Parcel ints and are passed through unchanged, so any meaning they
 * carry is decided by the service implementation.
 */
public interface IMediaSvc extends IInterface {
    boolean addRadioCollect(IFrequency frequency) throws RemoteException;

    boolean changePlayMode() throws RemoteException;

    boolean collectCurrent(boolean isCurrent, int i) throws RemoteException;

    void deleteRadioCollect(IFrequency frequency) throws RemoteException;

    /**
     * Across processes the caller gets a new list rebuilt from the reply parcel, not the service's
     * own list; a null list from the service arrives as null.
     */
    List<IFrequency> getCollectRadioList() throws RemoteException;

    boolean getCollectState(int i) throws RemoteException;

    long getDuration(int i) throws RemoteException;

    String getLyricContent(int i) throws RemoteException;

    /**
     * The list is rebuilt element by element with IMediaInfo.CREATOR on the caller's side, so
     * changing it there has no effect on the service.
     */
    List<IMediaInfo> getPlayList(int i) throws RemoteException;

    int getPlayMode() throws RemoteException;

    int getPlayState(int i) throws RemoteException;

    IMediaInfo getPlayingMusic(int i) throws RemoteException;

    long getProgress(int i) throws RemoteException;

    List<IFrequency> getRadioList() throws RemoteException;

    String getSourceName(int i) throws RemoteException;

    int getSourceState(int i) throws RemoteException;

    /**
     * The path is sent with writeString and read with readString, so a null path reaches the
     * service as null rather than as an empty string.
     */
    List<IMediaInfo> getUsbFolderList(String path) throws RemoteException;

    boolean openFolder(String path) throws RemoteException;

    boolean pause(int i) throws RemoteException;

    boolean play(int i) throws RemoteException;

    /**
     * A null argument is allowed: the Proxy writes a 0 marker and the Stub passes null to the
     * implementation.
     */
    boolean playItem(IMediaInfo iMediaInfo) throws RemoteException;

    boolean playNext(int i) throws RemoteException;

    boolean playPrevious(int i) throws RemoteException;

    /**
     * The callback crosses as a binder; in another process the service receives a callback proxy
     * made by IMediaBtCallback.Stub.asInterface, not the caller's own object.
     */
    boolean registerBt(IMediaBtCallback iMediaBtCallback) throws RemoteException;

    boolean registerRadio(IMediaRadioCallback iMediaRadioCallback) throws RemoteException;

    boolean registerUsb(IMediaUsbCallback iMediaUsbCallback) throws RemoteException;

    /**
     * Unlike getProgress and getDuration, this call sends only the position, as a long, with no
     * int argument alongside it.
     */
    void seekToPosition(long position) throws RemoteException;

    /**
     * The list is flattened with writeTypedList; a null list is sent as a count of -1 and arrives
     * at the service as null.
     */
    void setRadioList(List<IFrequency> list) throws RemoteException;

    /**
     * Server-side base class: a service subclasses it, implements the interface methods and hands
     * the instance out as its IBinder, and incoming calls then arrive through onTransact.
     */
    abstract class Stub extends Binder implements IMediaSvc {
        /**
         * Written first into every request by writeInterfaceToken and checked by enforceInterface;
         * it is also the key for attachInterface and queryLocalInterface, so both sides must use
         * the same string or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.zallezo.local.service.IMediaSvc";
        /**
         * Transaction codes shared by Stub and Proxy; together they use each number from 1 to 28
         * exactly once. A client and service that disagree on a number would run the wrong method
         * on the wrong argument layout.
         */
        static final int TRANSACTION_addRadioCollect = 23;
        static final int TRANSACTION_changePlayMode = 19;
        static final int TRANSACTION_collectCurrent = 9;
        static final int TRANSACTION_deleteRadioCollect = 24;
        static final int TRANSACTION_getCollectRadioList = 25;
        static final int TRANSACTION_getCollectState = 11;
        static final int TRANSACTION_getDuration = 16;
        static final int TRANSACTION_getLyricContent = 10;
        static final int TRANSACTION_getPlayList = 13;
        static final int TRANSACTION_getPlayMode = 20;
        static final int TRANSACTION_getPlayState = 14;
        static final int TRANSACTION_getPlayingMusic = 12;
        static final int TRANSACTION_getProgress = 17;
        static final int TRANSACTION_getRadioList = 28;
        static final int TRANSACTION_getSourceName = 26;
        static final int TRANSACTION_getSourceState = 18;
        static final int TRANSACTION_getUsbFolderList = 21;
        static final int TRANSACTION_openFolder = 22;
        static final int TRANSACTION_pause = 6;
        static final int TRANSACTION_play = 5;
        static final int TRANSACTION_playItem = 4;
        static final int TRANSACTION_playNext = 7;
        static final int TRANSACTION_playPrevious = 8;
        static final int TRANSACTION_registerBt = 2;
        static final int TRANSACTION_registerRadio = 3;
        static final int TRANSACTION_registerUsb = 1;
        static final int TRANSACTION_seekToPosition = 15;
        static final int TRANSACTION_setRadioList = 27;

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface on this
         * binder returns it and same-process callers call methods directly without parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a local IMediaSvc is returned as is, and any other binder is
         * wrapped in a new Proxy, so two calls on the same remote binder give two distinct Proxy
         * objects.
         */
        public static IMediaSvc asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // For a binder owned by another process this returns null, which sends control to the
            // Proxy branch below.
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test means a local object registered under the same descriptor but
            // not implementing IMediaSvc is still reached through a Proxy instead of a failing
            // cast.
            if (localInterface == null || !(localInterface instanceof IMediaSvc)) {
                return new Proxy(iBinder);
            }
            return (IMediaSvc) localInterface;
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so the object handed to clients is this instance.
            return this;
        }

        /**
         * Runs in the service process for each incoming call. Each case checks the token, reads
         * arguments in the order the Proxy wrote them, calls the method, writes an exception
         * header and then the result, and returns true to report the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Case labels 2, 3, 14, 16, 19 and 20 are written as literals; they equal
                // TRANSACTION_registerBt, registerRadio, getPlayState, getDuration, changePlayMode
                // and getPlayMode, and must stay equal to those constants.
                switch (code) {
                    case TRANSACTION_registerUsb:
                        // enforceInterface consumes the token written by the Proxy and throws
                        // SecurityException on a mismatch, before any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // readStrongBinder yields the caller's callback binder; the callback
                        // Stub.asInterface turns it into a usable callback, or null when the
                        // caller sent no callback.
                        boolean registerUsb = registerUsb(IMediaUsbCallback.Stub.asInterface(data.readStrongBinder()));
                        // The header must precede the result, because the Proxy calls
                        // readException before reading the value.
                        reply.writeNoException();
                        // Booleans travel as ints, 1 for true and 0 for false; the Proxy treats
                        // any nonzero value as true.
                        reply.writeInt(registerUsb ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        boolean registerBt = registerBt(IMediaBtCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(registerBt ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        boolean registerRadio = registerRadio(IMediaRadioCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        reply.writeInt(registerRadio ? 1 : 0);
                        return true;
                    case TRANSACTION_playItem:
                        data.enforceInterface(DESCRIPTOR);
                        // A leading int acts as a null marker: 0 means no object follows and null
                        // is passed on, anything else means an IMediaInfo follows and CREATOR
                        // rebuilds it from the same parcel.
                        boolean playItem = playItem(data.readInt() != 0 ? IMediaInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(playItem ? 1 : 0);
                        return true;
                    case TRANSACTION_play:
                        data.enforceInterface(DESCRIPTOR);
                        // The single int read here is the value the Proxy wrote right after the
                        // token.
                        boolean play = play(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(play ? 1 : 0);
                        return true;
                    case TRANSACTION_pause:
                        data.enforceInterface(DESCRIPTOR);
                        boolean pause = pause(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(pause ? 1 : 0);
                        return true;
                    case TRANSACTION_playNext:
                        data.enforceInterface(DESCRIPTOR);
                        boolean playNext = playNext(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(playNext ? 1 : 0);
                        return true;
                    case TRANSACTION_playPrevious:
                        data.enforceInterface(DESCRIPTOR);
                        boolean playPrevious = playPrevious(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(playPrevious ? 1 : 0);
                        return true;
                    case TRANSACTION_collectCurrent:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readInt becomes the
                        // boolean and the second the int, matching the Proxy's write order; a call
                        // with true and 3 arrives as the ints 1 and 3.
                        boolean collectCurrent = collectCurrent(data.readInt() != 0, data.readInt());
                        reply.writeNoException();
                        reply.writeInt(collectCurrent ? 1 : 0);
                        return true;
                    case TRANSACTION_getLyricContent:
                        data.enforceInterface(DESCRIPTOR);
                        // The returned string may be null; writeString carries null and the
                        // Proxy's readString gives it back as null.
                        String lyricContent = getLyricContent(data.readInt());
                        reply.writeNoException();
                        reply.writeString(lyricContent);
                        return true;
                    case TRANSACTION_getCollectState:
                        data.enforceInterface(DESCRIPTOR);
                        boolean collectState = getCollectState(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(collectState ? 1 : 0);
                        return true;
                    case TRANSACTION_getPlayingMusic:
                        data.enforceInterface(DESCRIPTOR);
                        IMediaInfo playingMusic = getPlayingMusic(data.readInt());
                        reply.writeNoException();
                        // The same 1/0 null marker is used for the return value, so the Proxy
                        // knows whether an IMediaInfo follows.
                        if (playingMusic != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as written as a return value rather than as an argument.
                            playingMusic.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getPlayList:
                        data.enforceInterface(DESCRIPTOR);
                        List<IMediaInfo> playList = getPlayList(data.readInt());
                        reply.writeNoException();
                        // writeTypedList writes the count and then each element; a null list is
                        // written as -1, which the Proxy's createTypedArrayList reads back as
                        // null, and an empty list comes back empty.
                        reply.writeTypedList(playList);
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        int playState = getPlayState(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(playState);
                        return true;
                    case TRANSACTION_seekToPosition:
                        data.enforceInterface(DESCRIPTOR);
                        // The position is read with readLong, matching the Proxy's writeLong;
                        // reading an int here would misalign the parcel.
                        seekToPosition(data.readLong());
                        // A void method still writes the exception header, because the Proxy waits
                        // for the reply and calls readException on it.
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        long duration = getDuration(data.readInt());
                        reply.writeNoException();
                        // Duration and progress go back as longs, so the Proxy must read them with
                        // readLong.
                        reply.writeLong(duration);
                        return true;
                    case TRANSACTION_getProgress:
                        data.enforceInterface(DESCRIPTOR);
                        long progress = getProgress(data.readInt());
                        reply.writeNoException();
                        reply.writeLong(progress);
                        return true;
                    case TRANSACTION_getSourceState:
                        data.enforceInterface(DESCRIPTOR);
                        int sourceState = getSourceState(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(sourceState);
                        return true;
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // No arguments follow the token, so nothing further is read from data.
                        boolean changePlayMode = changePlayMode();
                        reply.writeNoException();
                        reply.writeInt(changePlayMode ? 1 : 0);
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        int playMode = getPlayMode();
                        reply.writeNoException();
                        reply.writeInt(playMode);
                        return true;
                    case TRANSACTION_getUsbFolderList:
                        data.enforceInterface(DESCRIPTOR);
                        // readString allows a null path, which is passed straight to
                        // getUsbFolderList.
                        List<IMediaInfo> usbFolderList = getUsbFolderList(data.readString());
                        reply.writeNoException();
                        reply.writeTypedList(usbFolderList);
                        return true;
                    case TRANSACTION_openFolder:
                        data.enforceInterface(DESCRIPTOR);
                        boolean openFolder = openFolder(data.readString());
                        reply.writeNoException();
                        reply.writeInt(openFolder ? 1 : 0);
                        return true;
                    case TRANSACTION_addRadioCollect:
                        data.enforceInterface(DESCRIPTOR);
                        // Same null-marker layout as playItem, here for an IFrequency built with
                        // IFrequency.CREATOR.
                        boolean addRadioCollect = addRadioCollect(data.readInt() != 0 ? IFrequency.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(addRadioCollect ? 1 : 0);
                        return true;
                    case TRANSACTION_deleteRadioCollect:
                        data.enforceInterface(DESCRIPTOR);
                        // The result is void, so only the exception header is written back.
                        deleteRadioCollect(data.readInt() != 0 ? IFrequency.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getCollectRadioList:
                        data.enforceInterface(DESCRIPTOR);
                        List<IFrequency> collectRadioList = getCollectRadioList();
                        reply.writeNoException();
                        // A null collection list is written as -1 and arrives at the Proxy as
                        // null.
                        reply.writeTypedList(collectRadioList);
                        return true;
                    case TRANSACTION_getSourceName:
                        data.enforceInterface(DESCRIPTOR);
                        String sourceName = getSourceName(data.readInt());
                        reply.writeNoException();
                        reply.writeString(sourceName);
                        return true;
                    case TRANSACTION_setRadioList:
                        data.enforceInterface(DESCRIPTOR);
                        // createTypedArrayList builds a new ArrayList from the count and elements;
                        // a count of -1, sent for a null list, yields null.
                        setRadioList(data.createTypedArrayList(IFrequency.CREATOR));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getRadioList:
                        data.enforceInterface(DESCRIPTOR);
                        List<IFrequency> radioList = getRadioList();
                        reply.writeNoException();
                        reply.writeTypedList(radioList);
                        return true;
                    default:
                        // Codes not listed fall through to Binder.onTransact, which handles the
                        // framework's own codes and returns false for the rest; the caller's
                        // transact then returns false.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // For INTERFACE_TRANSACTION only the descriptor string is written, with no token
                // check and no exception header.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation that turns each interface call into a blocking two-way
         * transact on the remote binder; flags 0 means the calling thread waits until the service
         * has replied.
         */
        public static class Proxy implements IMediaSvc {
            /**
             * Static, so one default is shared by every Proxy in the process; it is set through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IMediaSvc sDefaultImpl;
            /**
             * The binder passed to asInterface; every call of this Proxy is sent to it.
             */
            public final IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder, so sending this Proxy to another call sends the
                // service's binder rather than a new one.
                return this.mRemote;
            }

            @Override
            public final boolean registerUsb(IMediaUsbCallback iMediaUsbCallback) throws RemoteException {
                // Parcels come from a shared pool; the finally block returns both even when
                // readException or the default throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    // The token must be written first, since the Stub's enforceInterface reads it
                    // before anything else.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder, and the Stub passes null to
                    // registerUsb.
                    data.writeStrongBinder(iMediaUsbCallback != null ? iMediaUsbCallback.asBinder() : null);
                    // transact returns false only when the service did not handle the code; only
                    // then, and only with a default installed, is the call redirected to the
                    // default with the same argument.
                    if (!this.mRemote.transact(Stub.TRANSACTION_registerUsb, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerUsb(iMediaUsbCallback);
                    }
                    // Rethrows an exception the service side wrote into the reply; otherwise it
                    // consumes the header so the next read is the result.
                    reply.readException();
                    // Any nonzero int means true, so the 1 written by the Stub gives true and 0
                    // gives false.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    // Both parcels are recycled here, after the result has been read; they must
                    // not be touched after recycle.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean registerBt(IMediaBtCallback iMediaBtCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(iMediaBtCallback != null ? iMediaBtCallback.asBinder() : null);
                    // The literal 2 is TRANSACTION_registerBt.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerBt(iMediaBtCallback);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean registerRadio(IMediaRadioCallback iMediaRadioCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(iMediaRadioCallback != null ? iMediaRadioCallback.asBinder() : null);
                    // The literal 3 is TRANSACTION_registerRadio.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerRadio(iMediaRadioCallback);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean playItem(IMediaInfo iMediaInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes the 1/0 null marker the Stub checks before calling CREATOR.
                    if (iMediaInfo != null) {
                        data.writeInt(1);
                        // Flag 0 marks an argument write, as opposed to the return-value flag the
                        // Stub uses for getPlayingMusic.
                        iMediaInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same fallback rule as registerUsb: the default is used only when transact
                    // returns false and a default is installed.
                    if (!this.mRemote.transact(Stub.TRANSACTION_playItem, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().playItem(iMediaInfo);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean play(int i) throws RemoteException {
                // nonZero and result always end up equal, so the method returns whether the
                // reply's int was nonzero.
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The condition is the inverse of the one in registerUsb: the reply is read
                    // when transact succeeds or when no default exists, and the default is called
                    // otherwise.
                    if (this.mRemote.transact(Stub.TRANSACTION_play, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // When transact returned false and no default is installed, the reply is
                        // still read; an empty reply reads as no exception and a 0 result, so the
                        // call returns false.
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    // Reached only when transact returned false and a default is installed.
                    boolean play = Stub.getDefaultImpl().play(i);
                    return play;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean pause(int i) throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // Same layout as play: token, then the int, then a boolean read back from the
                    // reply.
                    if (this.mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    // The default receives the caller's original int, not anything from the
                    // parcel.
                    boolean pause = Stub.getDefaultImpl().pause(i);
                    return pause;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean playNext(int i) throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The int is the only argument; the Stub reads it with a single readInt before
                    // calling playNext.
                    if (this.mRemote.transact(Stub.TRANSACTION_playNext, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    // Fallback to the installed default when the service did not handle the code.
                    boolean playNext = Stub.getDefaultImpl().playNext(i);
                    return playNext;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean playPrevious(int i) throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // Reply layout is the exception header followed by a 1/0 int, as written by
                    // the Stub.
                    if (this.mRemote.transact(Stub.TRANSACTION_playPrevious, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    // Reached only when transact returned false and a default is installed.
                    boolean playPrevious = Stub.getDefaultImpl().playPrevious(i);
                    return playPrevious;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean collectCurrent(boolean isCurrent, int i) throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The boolean goes as 1 or 0 ahead of the int; swapping these two writes would
                    // swap the values on the service side.
                    data.writeInt(isCurrent ? 1 : 0);
                    data.writeInt(i);
                    // A call with false and 2 sends the ints 0 and 2 after the token, and the
                    // reply's nonzero int becomes the result.
                    if (this.mRemote.transact(Stub.TRANSACTION_collectCurrent, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    boolean collectCurrent = Stub.getDefaultImpl().collectCurrent(isCurrent, i);
                    return collectCurrent;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getLyricContent(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The reply holds the exception header and then one string.
                    if (this.mRemote.transact(Stub.TRANSACTION_getLyricContent, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A null lyric string from the service is returned as null.
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getLyricContent(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean getCollectState(int i) throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The int argument selects what is queried; the reply carries the answer as a
                    // 1/0 int.
                    if (this.mRemote.transact(Stub.TRANSACTION_getCollectState, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    boolean collectState = Stub.getDefaultImpl().getCollectState(i);
                    return collectState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IMediaInfo getPlayingMusic(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The reply holds the exception header, the 1/0 null marker and, when the
                    // marker is nonzero, the IMediaInfo fields.
                    if (this.mRemote.transact(Stub.TRANSACTION_getPlayingMusic, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A 0 marker gives null; otherwise CREATOR builds a new IMediaInfo from
                        // the reply, a copy rather than the service's object.
                        return reply.readInt() != 0 ? IMediaInfo.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().getPlayingMusic(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<IMediaInfo> getPlayList(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (this.mRemote.transact(Stub.TRANSACTION_getPlayList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Gives null when the service returned a null list and a new ArrayList
                        // otherwise.
                        return reply.createTypedArrayList(IMediaInfo.CREATOR);
                    }
                    return Stub.getDefaultImpl().getPlayList(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getPlayState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The literal 14 is TRANSACTION_getPlayState.
                    if (this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getPlayState(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void seekToPosition(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The position is written as a long, matching the Stub's readLong.
                    data.writeLong(position);
                    // A void call still reads the reply so that an exception thrown by the service
                    // reaches this caller.
                    if (this.mRemote.transact(Stub.TRANSACTION_seekToPosition, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The default receives the same position when the service did not handle
                        // the code.
                        Stub.getDefaultImpl().seekToPosition(position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getDuration(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The literal constant here is 16, matching case 16 in onTransact.
                    if (this.mRemote.transact(Stub.TRANSACTION_getDuration, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Read as a long to match the Stub's writeLong; a service returning 0 and
                        // a default returning 0L look the same to the caller.
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getDuration(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getProgress(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // Same layout as getDuration: token and int out, exception header and long
                    // back.
                    if (this.mRemote.transact(Stub.TRANSACTION_getProgress, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return Stub.getDefaultImpl().getProgress(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getSourceState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (this.mRemote.transact(Stub.TRANSACTION_getSourceState, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The state comes back as a raw int, so its values are defined by the
                        // service implementation.
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getSourceState(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean changePlayMode() throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The literal 19 is TRANSACTION_changePlayMode; only the token is sent.
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    boolean changePlayMode = Stub.getDefaultImpl().changePlayMode();
                    return changePlayMode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getPlayMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The literal 20 is TRANSACTION_getPlayMode; the reply carries one int after
                    // the exception header.
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getPlayMode();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<IMediaInfo> getUsbFolderList(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeString accepts null, so a null path reaches the service as null.
                    data.writeString(path);
                    if (this.mRemote.transact(Stub.TRANSACTION_getUsbFolderList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(IMediaInfo.CREATOR);
                    }
                    // The default is given the same path when the service did not handle the code.
                    return Stub.getDefaultImpl().getUsbFolderList(path);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean openFolder(String path) throws RemoteException {
                boolean nonZero;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(path);
                    // The path is the only argument; the reply is the header and a 1/0 int.
                    if (this.mRemote.transact(Stub.TRANSACTION_openFolder, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            nonZero = true;
                        } else {
                            nonZero = false;
                        }
                        if (nonZero) {
                            result = true;
                        }
                        return result;
                    }
                    boolean openFolder = Stub.getDefaultImpl().openFolder(path);
                    return openFolder;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean addRadioCollect(IFrequency iFrequency) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes the same 1/0 null marker as playItem so the Stub knows whether to
                    // build an IFrequency.
                    if (iFrequency != null) {
                        data.writeInt(1);
                        iFrequency.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same fallback shape as registerUsb: the default is called only when transact
                    // returned false and one is installed.
                    if (!this.mRemote.transact(Stub.TRANSACTION_addRadioCollect, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addRadioCollect(iFrequency);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void deleteRadioCollect(IFrequency iFrequency) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Layout matches addRadioCollect, but the reply carries no value after the
                    // exception header.
                    if (iFrequency != null) {
                        data.writeInt(1);
                        iFrequency.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_deleteRadioCollect, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Returning here skips the default, which is called only when transact
                        // returned false and one is installed.
                        return;
                    }
                    Stub.getDefaultImpl().deleteRadioCollect(iFrequency);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<IFrequency> getCollectRadioList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the token is sent; the reply is the header and a typed list.
                    if (this.mRemote.transact(Stub.TRANSACTION_getCollectRadioList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A count of -1 in the reply gives null, a count of 0 gives an empty list.
                        return reply.createTypedArrayList(IFrequency.CREATOR);
                    }
                    return Stub.getDefaultImpl().getCollectRadioList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getSourceName(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // The reply holds one string after the header, and a null name comes back as
                    // null.
                    if (this.mRemote.transact(Stub.TRANSACTION_getSourceName, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getSourceName(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setRadioList(List<IFrequency> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeTypedList writes -1 for a null list and otherwise the count and each
                    // element in order.
                    data.writeTypedList(list);
                    if (this.mRemote.transact(Stub.TRANSACTION_setRadioList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Only the exception header is read, since setRadioList returns nothing.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setRadioList(list);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<IFrequency> getRadioList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getRadioList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The list is rebuilt with IFrequency.CREATOR, so the caller holds copies
                        // of the frequencies.
                        return reply.createTypedArrayList(IFrequency.CREATOR);
                    }
                    return Stub.getDefaultImpl().getRadioList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * The default can be installed once: a second call throws even if impl is null, while a
         * null impl on the first call returns false and leaves the slot empty for a later call.
         */
        public static boolean setDefaultImpl(IMediaSvc impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static IMediaSvc getDefaultImpl() {
            // Null until setDefaultImpl succeeds; the Proxy checks for null before each fallback.
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A do-nothing implementation whose methods return false, 0, 0L or null, or do nothing when
     * void; installed through setDefaultImpl, it makes calls the service did not handle return
     * these values.
     */
    class Default implements IMediaSvc {
        @Override
        public final boolean addRadioCollect(IFrequency frequency) throws RemoteException {
            return false;
        }

        @Override
        public final IBinder asBinder() {
            // No binder stands behind this object, so asBinder returns null.
            return null;
        }

        @Override
        public final boolean changePlayMode() throws RemoteException {
            // Returns false without changing any state.
            return false;
        }

        @Override
        public final boolean collectCurrent(boolean isCurrent, int i) throws RemoteException {
            return false;
        }

        @Override
        public final void deleteRadioCollect(IFrequency frequency) throws RemoteException {
        }

        @Override
        public final List<IFrequency> getCollectRadioList() throws RemoteException {
            // Returns null rather than an empty list, so callers that iterate the result must
            // check for null.
            return null;
        }

        @Override
        public final boolean getCollectState(int i) throws RemoteException {
            return false;
        }

        @Override
        public final long getDuration(int i) throws RemoteException {
            // Returns 0L, which a caller cannot tell apart from a real duration of zero.
            return 0L;
        }

        @Override
        public final String getLyricContent(int i) throws RemoteException {
            // Returns null, the same value a service sends when it has no lyric string.
            return null;
        }

        @Override
        public final List<IMediaInfo> getPlayList(int i) throws RemoteException {
            // Null rather than an empty list, as with getCollectRadioList.
            return null;
        }

        @Override
        public final int getPlayMode() throws RemoteException {
            // Returns 0 for the play mode.
            return 0;
        }

        @Override
        public final int getPlayState(int i) throws RemoteException {
            // Returns 0 whatever int is passed.
            return 0;
        }

        @Override
        public final IMediaInfo getPlayingMusic(int i) throws RemoteException {
            // Returns null, matching the 0 null marker a service writes when nothing is returned.
            return null;
        }

        @Override
        public final long getProgress(int i) throws RemoteException {
            // Returns 0L whatever int is passed.
            return 0L;
        }

        @Override
        public final List<IFrequency> getRadioList() throws RemoteException {
            // Returns null rather than an empty list.
            return null;
        }

        @Override
        public final String getSourceName(int i) throws RemoteException {
            // Returns null whatever int is passed.
            return null;
        }

        @Override
        public final int getSourceState(int i) throws RemoteException {
            // Returns 0 whatever int is passed.
            return 0;
        }

        @Override
        public final List<IMediaInfo> getUsbFolderList(String path) throws RemoteException {
            // Returns null for any path, including null.
            return null;
        }

        @Override
        public final boolean openFolder(String path) throws RemoteException {
            // Returns false for any path.
            return false;
        }

        @Override
        public final boolean pause(int i) throws RemoteException {
            // Returns false; nothing is paused.
            return false;
        }

        @Override
        public final boolean play(int i) throws RemoteException {
            // Returns false; nothing is played.
            return false;
        }

        @Override
        public final boolean playItem(IMediaInfo iMediaInfo) throws RemoteException {
            // Returns false for any item, including null.
            return false;
        }

        @Override
        public final boolean playNext(int i) throws RemoteException {
            // Returns false whatever int is passed.
            return false;
        }

        @Override
        public final boolean playPrevious(int i) throws RemoteException {
            // Returns false whatever int is passed.
            return false;
        }

        @Override
        public final boolean registerBt(IMediaBtCallback iMediaBtCallback) throws RemoteException {
            // Returns false, and the callback is not stored.
            return false;
        }

        @Override
        public final boolean registerRadio(IMediaRadioCallback iMediaRadioCallback) throws RemoteException {
            // Returns false, and the callback is not stored.
            return false;
        }

        @Override
        public final boolean registerUsb(IMediaUsbCallback iMediaUsbCallback) throws RemoteException {
            // Returns false, and the callback is not stored.
            return false;
        }

        @Override
        public final void seekToPosition(long position) throws RemoteException {
        }

        @Override
        public final void setRadioList(List<IFrequency> list) throws RemoteException {
        }
    }
}
