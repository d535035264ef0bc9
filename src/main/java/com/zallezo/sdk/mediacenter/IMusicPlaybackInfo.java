/*
 * Lets one process query another over binder for 52 values, each returned as a String, int, long,
 * boolean, Uri or PendingIntent. A service subclasses Stub and implements the getters, and
 * Stub.onTransact maps each incoming transaction code to one getter and writes its result into the
 * reply parcel. A client passes an IBinder to Stub.asInterface and gets back either the Stub
 * itself when it lives in the same process, or a Proxy that turns each call into a synchronous
 * transact. Both ends must agree on the DESCRIPTOR token, on every TRANSACTION_ code and on the
 * order and encoding of each value, because replies are read back by position. A process-wide
 * default implementation, set once through setDefaultImpl, answers a Proxy call whenever transact
 * reports that the code was not handled.
 */
package com.zallezo.sdk.mediacenter;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns a value, and only the two ByDisplayId variants take an argument, a single
 * int. Each method declares RemoteException because a Proxy call can fail in the binder layer, for
 * example when the serving process has died. A same-process caller that got the Stub from
 * asInterface calls the implementation directly, so no parceling happens on that path.
 */
public interface IMusicPlaybackInfo extends IInterface {
    /**
     * Sent back as a String through writeString and readString, which keep a null result as null
     * on the client. It travels on transaction 46, one of the higher codes, so its number is
     * unrelated to where it sits in this list.
     */
    String buttonAction() throws RemoteException;

    String buttonText() throws RemoteException;

    String getAlbum() throws RemoteException;

    String getAppIcon() throws RemoteException;

    /**
     * Unlike getAppIcon, which returns a String, this returns a bare int written with writeInt. It
     * reaches the caller unchanged, and no meaning is attached to it anywhere in this file.
     */
    int getAppIconRes() throws RemoteException;

    String getAppName() throws RemoteException;

    String getArtist() throws RemoteException;

    /**
     * May be null. The stub writes a 1 or 0 marker int before the Uri, and the Proxy reads the Uri
     * only after a non-zero marker, so a null here reaches the caller as null rather than as an
     * empty Uri.
     */
    Uri getArtwork() throws RemoteException;

    int getCollectType() throws RemoteException;

    String getCurrentLyricSentence() throws RemoteException;

    int getDataType() throws RemoteException;

    String getDramaInfo() throws RemoteException;

    /**
     * Carried as a 64-bit long with writeLong and readLong, so values beyond the int range survive
     * the trip intact. getPlayPosition uses the same encoding, which keeps the two values in the
     * same numeric range on the client.
     */
    long getDuration() throws RemoteException;

    int getExtraControllerVisibility() throws RemoteException;

    String getExtraJson() throws RemoteException;

    int getExtraPlayInfoVisibility() throws RemoteException;

    /**
     * Uses transaction code 1, the lowest code in the table. The result is nullable and is
     * parceled with the same marker-then-object layout used for every PendingIntent and Uri getter
     * here.
     */
    PendingIntent getLaunchIntent() throws RemoteException;

    /**
     * The display id is the only request payload besides the interface token. The Proxy writes it
     * immediately after the token, and the stub reads it immediately after enforceInterface, so
     * any added parameter must keep that same write and read order on both ends.
     */
    PendingIntent getLaunchIntentByDisplayId(int i) throws RemoteException;

    int getLoopMode() throws RemoteException;

    Uri getLyric() throws RemoteException;

    String getLyricContent() throws RemoteException;

    int getMediaCategory() throws RemoteException;

    String getMediaPartListId() throws RemoteException;

    Uri getMediaPath() throws RemoteException;

    Uri getNextArtwork() throws RemoteException;

    String getPackageName() throws RemoteException;

    int getPlayControllerSupport() throws RemoteException;

    int getPlayDisplayId() throws RemoteException;

    long getPlayPosition() throws RemoteException;

    int getPlaybackStatus() throws RemoteException;

    PendingIntent getPlayerIntent() throws RemoteException;

    /**
     * Mirrors getLaunchIntentByDisplayId in layout: the token, then one int, then a nullable
     * PendingIntent in the reply. The difference is the transaction code, 40 instead of 39, and
     * the getter that code reaches.
     */
    PendingIntent getPlayerIntentByDisplayId(int i) throws RemoteException;

    int getPlayingItemPositionInQueue() throws RemoteException;

    String getPlayingMediaListId() throws RemoteException;

    int getPlayingMediaListType() throws RemoteException;

    Uri getPreviousArtwork() throws RemoteException;

    String getRadioFrequency() throws RemoteException;

    int getRadioMode() throws RemoteException;

    String getRadioStationName() throws RemoteException;

    int getSourceType() throws RemoteException;

    String getTitle() throws RemoteException;

    String getUuid() throws RemoteException;

    String getVideoType() throws RemoteException;

    int getVip() throws RemoteException;

    /**
     * Booleans cross the binder as ints: the stub writes 1 for true and 0 for false, and the Proxy
     * treats any non-zero int as true. If a peer sent 2, for example, this would still read as
     * true.
     */
    boolean hasMediaCardBanner() throws RemoteException;

    boolean isCollected() throws RemoteException;

    boolean isDownloaded() throws RemoteException;

    boolean isSupportCollect() throws RemoteException;

    boolean isSupportDownload() throws RemoteException;

    boolean isSupportDragProgress() throws RemoteException;

    boolean isSupportLoopModeSwitch() throws RemoteException;

    boolean isSupportVrCtrlPlayStatus() throws RemoteException;

    /**
     * Server-side half. A concrete subclass supplies the getters, and onTransact calls them for
     * remote callers on the thread that received the transaction. The same object also acts as the
     * local implementation returned by asInterface for callers in the same process.
     */
    public static abstract class Stub extends Binder implements IMusicPlaybackInfo {
        /**
         * These codes are shared with Proxy. Each value from 1 to 52 is used exactly once, and the
         * numbering follows neither the declaration order nor the alphabet. Changing one constant
         * on only one end makes the other end run a different getter and read its reply with the
         * wrong type.
         */
        static final int TRANSACTION_buttonAction = 46;
        static final int TRANSACTION_buttonText = 45;
        static final int TRANSACTION_getAlbum = 4;
        static final int TRANSACTION_getAppIcon = 26;
        static final int TRANSACTION_getAppIconRes = 44;
        static final int TRANSACTION_getAppName = 25;
        static final int TRANSACTION_getArtist = 3;
        static final int TRANSACTION_getArtwork = 16;
        static final int TRANSACTION_getCollectType = 36;
        static final int TRANSACTION_getCurrentLyricSentence = 14;
        static final int TRANSACTION_getDataType = 34;
        static final int TRANSACTION_getDramaInfo = 38;
        static final int TRANSACTION_getDuration = 7;
        static final int TRANSACTION_getExtraControllerVisibility = 49;
        static final int TRANSACTION_getExtraJson = 52;
        static final int TRANSACTION_getExtraPlayInfoVisibility = 50;
        static final int TRANSACTION_getLaunchIntent = 1;
        static final int TRANSACTION_getLaunchIntentByDisplayId = 39;
        static final int TRANSACTION_getLoopMode = 18;
        static final int TRANSACTION_getLyric = 13;
        static final int TRANSACTION_getLyricContent = 12;
        static final int TRANSACTION_getMediaCategory = 43;
        static final int TRANSACTION_getMediaPartListId = 35;
        static final int TRANSACTION_getMediaPath = 10;
        static final int TRANSACTION_getNextArtwork = 17;
        static final int TRANSACTION_getPackageName = 27;
        static final int TRANSACTION_getPlayControllerSupport = 47;
        static final int TRANSACTION_getPlayDisplayId = 41;
        static final int TRANSACTION_getPlayPosition = 42;
        static final int TRANSACTION_getPlaybackStatus = 11;
        static final int TRANSACTION_getPlayerIntent = 33;
        static final int TRANSACTION_getPlayerIntentByDisplayId = 40;
        static final int TRANSACTION_getPlayingItemPositionInQueue = 8;
        static final int TRANSACTION_getPlayingMediaListId = 30;
        static final int TRANSACTION_getPlayingMediaListType = 32;
        static final int TRANSACTION_getPreviousArtwork = 15;
        static final int TRANSACTION_getRadioFrequency = 5;
        static final int TRANSACTION_getRadioMode = 19;
        static final int TRANSACTION_getRadioStationName = 6;
        static final int TRANSACTION_getSourceType = 9;
        static final int TRANSACTION_getTitle = 2;
        static final int TRANSACTION_getUuid = 24;
        static final int TRANSACTION_getVideoType = 37;
        static final int TRANSACTION_getVip = 31;
        static final int TRANSACTION_hasMediaCardBanner = 51;
        static final int TRANSACTION_isCollected = 21;
        static final int TRANSACTION_isDownloaded = 23;
        static final int TRANSACTION_isSupportCollect = 20;
        static final int TRANSACTION_isSupportDownload = 22;
        static final int TRANSACTION_isSupportDragProgress = 48;
        static final int TRANSACTION_isSupportLoopModeSwitch = 28;
        static final int TRANSACTION_isSupportVrCtrlPlayStatus = 29;

        /**
         * Written first into every request by the Proxy and checked by enforceInterface in the
         * stub. It is also the key that attachInterface registers and that queryLocalInterface
         * matches, and the string returned for the interface transaction. All of these uses must
         * see the same value.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMusicPlaybackInfo";

        /**
         * Registering this object under DESCRIPTOR makes queryLocalInterface on it return this
         * object. That is what lets asInterface return the implementation directly, with no
         * parceling, when client and service share a process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw binder into this interface. A null binder yields null, a local object
         * registered under DESCRIPTOR is returned as is, and anything else, typically a handle to
         * another process, is wrapped in a new Proxy. Each call on that last path creates a
         * separate Proxy instance.
         */
        public static IMusicPlaybackInfo asInterface(IBinder obj) {
            // A null binder passes through as null, so a caller must null-check the result before
            // use. The Proxy constructor is therefore never reached with a null binder from this
            // method.
            if (obj == null) {
                return null;
            }
            // For a binder owned by another process, queryLocalInterface returns null, so the code
            // falls through to the Proxy branch. It returns non-null only for an object in this
            // process that called attachInterface with this descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast. An object registered under the same descriptor
            // but not implementing this interface is not cast; it is wrapped in a Proxy instead.
            if ((iin != null) && ((iin instanceof IMusicPlaybackInfo))) {
                return (IMusicPlaybackInfo) iin;
            }
            // From here on, every method call on the result is marshalled into a parcel and sent
            // through the binder with transact.
            return new IMusicPlaybackInfo.Stub.Proxy(obj);
        }

        /**
         * Returns the fallback that every Proxy uses when transact returns false. It is null until
         * setDefaultImpl succeeds.
         */
        public static IMusicPlaybackInfo getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * May succeed only once per process. Example: the first call with an implementation A
         * stores A and returns true, and any later call throws IllegalStateException, even one
         * passing null. A call with null while nothing is stored returns false and stores nothing,
         * so a later non-null call still succeeds.
         */
        public static boolean setDefaultImpl(IMusicPlaybackInfo impl) {
            // This check runs before the null test on impl, so once a default is stored even a
            // null argument is rejected with an exception rather than returning false.
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // Only a non-null implementation is stored. A null argument leaves the fallback unset
            // and reports false, so the caller can tell whether the registration took effect.
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * The Stub is its own binder, so the object handed to other processes, for example from a
         * service's onBind, is this object itself.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Handles one incoming transaction per call. The interface-query code is answered with the
         * descriptor, codes 1 to 52 each check the token, call the matching getter on this object
         * and write its result, and any other code is passed to Binder.onTransact. Returning true
         * tells the binder layer that the code was handled and that the reply parcel is complete.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 1598968902 is the binder interface transaction, answered with the descriptor
            if (code != 1598968902) {
                // Each case follows the same order: verify the token, call the getter, write the
                // no-exception header, then write the result. The Proxy reads in exactly that
                // order, so adding a write or changing its type in one case requires the matching
                // change in the Proxy method that uses that code.
                switch (code) {
                    case 1:
                        // enforceInterface reads the token the Proxy wrote first and throws
                        // SecurityException when it does not match DESCRIPTOR. The getter is never
                        // reached for a request built for some other interface.
                        data.enforceInterface(descriptor);
                        PendingIntent _result = getLaunchIntent();
                        // The no-exception header must come before the result, because the Proxy
                        // calls readException before it reads any value. If the header were
                        // missing, the first int of the result would be read as the header.
                        reply.writeNoException();
                        // A nullable object is encoded as a marker int followed by the object only
                        // when present. Example: a null PendingIntent is written as the single int
                        // 0, and a non-null one as 1 followed by its own data.
                        if (_result != null) {
                            reply.writeInt(1);
                            // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. It marks
                            // that the object is being written as a return value rather than as an
                            // argument.
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The String getters need no marker. writeString already encodes null
                    // distinctly, and the Proxy's readString returns null for it.
                    case 2:
                        data.enforceInterface(descriptor);
                        String _result2 = getTitle();
                        reply.writeNoException();
                        reply.writeString(_result2);
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        String _result3 = getArtist();
                        reply.writeNoException();
                        reply.writeString(_result3);
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        String _result4 = getAlbum();
                        reply.writeNoException();
                        reply.writeString(_result4);
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        String _result5 = getRadioFrequency();
                        reply.writeNoException();
                        reply.writeString(_result5);
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        String _result6 = getRadioStationName();
                        reply.writeNoException();
                        reply.writeString(_result6);
                        return true;
                    // Code 7 writes an 8-byte long. Its Proxy counterpart must read it with
                    // readLong; reading it as an int would leave half the value unread and return
                    // a wrong number.
                    case 7:
                        data.enforceInterface(descriptor);
                        long _result7 = getDuration();
                        reply.writeNoException();
                        reply.writeLong(_result7);
                        return true;
                    case 8:
                        data.enforceInterface(descriptor);
                        // Plain int results are written without any marker, so every int value,
                        // including negative ones, reaches the caller unchanged.
                        int _result8 = getPlayingItemPositionInQueue();
                        reply.writeNoException();
                        reply.writeInt(_result8);
                        return true;
                    case 9:
                        data.enforceInterface(descriptor);
                        int _result9 = getSourceType();
                        reply.writeNoException();
                        reply.writeInt(_result9);
                        return true;
                    // Code 10 returns a Uri. Like every nullable object in this switch, it is
                    // guarded by a 1 or 0 marker, and Uri.CREATOR on the Proxy side reads the
                    // object back.
                    case 10:
                        data.enforceInterface(descriptor);
                        Uri _result10 = getMediaPath();
                        reply.writeNoException();
                        if (_result10 != null) {
                            reply.writeInt(1);
                            _result10.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 11:
                        data.enforceInterface(descriptor);
                        int _result11 = getPlaybackStatus();
                        reply.writeNoException();
                        reply.writeInt(_result11);
                        return true;
                    case 12:
                        data.enforceInterface(descriptor);
                        String _result12 = getLyricContent();
                        reply.writeNoException();
                        reply.writeString(_result12);
                        return true;
                    case 13:
                        data.enforceInterface(descriptor);
                        Uri _result13 = getLyric();
                        reply.writeNoException();
                        if (_result13 != null) {
                            reply.writeInt(1);
                            _result13.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 14:
                        data.enforceInterface(descriptor);
                        String _result14 = getCurrentLyricSentence();
                        reply.writeNoException();
                        reply.writeString(_result14);
                        return true;
                    case 15:
                        data.enforceInterface(descriptor);
                        // Codes 15, 16 and 17 return three separate artwork Uris, each with its
                        // own marker. A null for one of them does not affect the others, because
                        // each is a separate transaction with its own reply parcel.
                        Uri _result15 = getPreviousArtwork();
                        reply.writeNoException();
                        if (_result15 != null) {
                            reply.writeInt(1);
                            _result15.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 16:
                        data.enforceInterface(descriptor);
                        Uri _result16 = getArtwork();
                        reply.writeNoException();
                        if (_result16 != null) {
                            reply.writeInt(1);
                            _result16.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface(descriptor);
                        Uri _result17 = getNextArtwork();
                        reply.writeNoException();
                        if (_result17 != null) {
                            reply.writeInt(1);
                            _result17.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 18:
                        data.enforceInterface(descriptor);
                        int _result18 = getLoopMode();
                        reply.writeNoException();
                        reply.writeInt(_result18);
                        return true;
                    case 19:
                        data.enforceInterface(descriptor);
                        int _result19 = getRadioMode();
                        reply.writeNoException();
                        reply.writeInt(_result19);
                        return true;
                    // Code 20 is the first boolean case. The getter's result is folded to 1 or 0,
                    // since this reply encodes a boolean as an int.
                    case 20:
                        data.enforceInterface(descriptor);
                        boolean _result20 = isSupportCollect();
                        reply.writeNoException();
                        reply.writeInt(_result20 ? 1 : 0);
                        return true;
                    case 21:
                        data.enforceInterface(descriptor);
                        boolean _result21 = isCollected();
                        reply.writeNoException();
                        reply.writeInt(_result21 ? 1 : 0);
                        return true;
                    case 22:
                        data.enforceInterface(descriptor);
                        boolean _result22 = isSupportDownload();
                        reply.writeNoException();
                        reply.writeInt(_result22 ? 1 : 0);
                        return true;
                    case 23:
                        data.enforceInterface(descriptor);
                        boolean _result23 = isDownloaded();
                        reply.writeNoException();
                        reply.writeInt(_result23 ? 1 : 0);
                        return true;
                    case 24:
                        data.enforceInterface(descriptor);
                        String _result24 = getUuid();
                        reply.writeNoException();
                        reply.writeString(_result24);
                        return true;
                    case 25:
                        data.enforceInterface(descriptor);
                        String _result25 = getAppName();
                        reply.writeNoException();
                        reply.writeString(_result25);
                        return true;
                    case 26:
                        data.enforceInterface(descriptor);
                        String _result26 = getAppIcon();
                        reply.writeNoException();
                        reply.writeString(_result26);
                        return true;
                    case 27:
                        data.enforceInterface(descriptor);
                        String _result27 = getPackageName();
                        reply.writeNoException();
                        reply.writeString(_result27);
                        return true;
                    case 28:
                        data.enforceInterface(descriptor);
                        boolean _result28 = isSupportLoopModeSwitch();
                        reply.writeNoException();
                        reply.writeInt(_result28 ? 1 : 0);
                        return true;
                    case 29:
                        data.enforceInterface(descriptor);
                        boolean _result29 = isSupportVrCtrlPlayStatus();
                        reply.writeNoException();
                        reply.writeInt(_result29 ? 1 : 0);
                        return true;
                    case 30:
                        data.enforceInterface(descriptor);
                        String _result30 = getPlayingMediaListId();
                        reply.writeNoException();
                        reply.writeString(_result30);
                        return true;
                    case 31:
                        data.enforceInterface(descriptor);
                        int _result31 = getVip();
                        reply.writeNoException();
                        reply.writeInt(_result31);
                        return true;
                    case 32:
                        data.enforceInterface(descriptor);
                        int _result32 = getPlayingMediaListType();
                        reply.writeNoException();
                        reply.writeInt(_result32);
                        return true;
                    // Code 33 returns a PendingIntent with no argument. Codes 1 and 33 have
                    // display-specific counterparts, 39 and 40, which read an int before calling
                    // their getter.
                    case 33:
                        data.enforceInterface(descriptor);
                        PendingIntent _result33 = getPlayerIntent();
                        reply.writeNoException();
                        if (_result33 != null) {
                            reply.writeInt(1);
                            _result33.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 34:
                        data.enforceInterface(descriptor);
                        int _result34 = getDataType();
                        reply.writeNoException();
                        reply.writeInt(_result34);
                        return true;
                    case 35:
                        data.enforceInterface(descriptor);
                        String _result35 = getMediaPartListId();
                        reply.writeNoException();
                        reply.writeString(_result35);
                        return true;
                    case 36:
                        data.enforceInterface(descriptor);
                        int _result36 = getCollectType();
                        reply.writeNoException();
                        reply.writeInt(_result36);
                        return true;
                    case 37:
                        data.enforceInterface(descriptor);
                        String _result37 = getVideoType();
                        reply.writeNoException();
                        reply.writeString(_result37);
                        return true;
                    case 38:
                        data.enforceInterface(descriptor);
                        String _result38 = getDramaInfo();
                        reply.writeNoException();
                        reply.writeString(_result38);
                        return true;
                    case 39:
                        data.enforceInterface(descriptor);
                        // The single int argument is read only after the token check, matching the
                        // order in which the Proxy wrote them. Example: a client calling
                        // getLaunchIntentByDisplayId(2) produces a request holding the token and
                        // then 2, so _arg0 is 2 here.
                        int _arg0 = data.readInt();
                        PendingIntent _result39 = getLaunchIntentByDisplayId(_arg0);
                        reply.writeNoException();
                        if (_result39 != null) {
                            reply.writeInt(1);
                            _result39.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 40:
                        data.enforceInterface(descriptor);
                        // Same layout as code 39. The argument is read into a separately named
                        // local so that it stays distinct from the one in case 39 within the
                        // shared switch scope.
                        int _arg02 = data.readInt();
                        PendingIntent _result40 = getPlayerIntentByDisplayId(_arg02);
                        reply.writeNoException();
                        if (_result40 != null) {
                            reply.writeInt(1);
                            _result40.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Codes 41 and 42 sit next to each other but differ in width. 41 writes an int
                    // and 42 writes a long, and each Proxy reader must use the matching width.
                    case 41:
                        data.enforceInterface(descriptor);
                        int _result41 = getPlayDisplayId();
                        reply.writeNoException();
                        reply.writeInt(_result41);
                        return true;
                    case 42:
                        data.enforceInterface(descriptor);
                        long _result42 = getPlayPosition();
                        reply.writeNoException();
                        reply.writeLong(_result42);
                        return true;
                    case 43:
                        data.enforceInterface(descriptor);
                        int _result43 = getMediaCategory();
                        reply.writeNoException();
                        reply.writeInt(_result43);
                        return true;
                    case 44:
                        data.enforceInterface(descriptor);
                        int _result44 = getAppIconRes();
                        reply.writeNoException();
                        reply.writeInt(_result44);
                        return true;
                    case 45:
                        data.enforceInterface(descriptor);
                        String _result45 = buttonText();
                        reply.writeNoException();
                        reply.writeString(_result45);
                        return true;
                    case 46:
                        data.enforceInterface(descriptor);
                        String _result46 = buttonAction();
                        reply.writeNoException();
                        reply.writeString(_result46);
                        return true;
                    case 47:
                        data.enforceInterface(descriptor);
                        int _result47 = getPlayControllerSupport();
                        reply.writeNoException();
                        reply.writeInt(_result47);
                        return true;
                    case 48:
                        data.enforceInterface(descriptor);
                        boolean _result48 = isSupportDragProgress();
                        reply.writeNoException();
                        reply.writeInt(_result48 ? 1 : 0);
                        return true;
                    case 49:
                        data.enforceInterface(descriptor);
                        int _result49 = getExtraControllerVisibility();
                        reply.writeNoException();
                        reply.writeInt(_result49);
                        return true;
                    case 50:
                        data.enforceInterface(descriptor);
                        int _result50 = getExtraPlayInfoVisibility();
                        reply.writeNoException();
                        reply.writeInt(_result50);
                        return true;
                    case 51:
                        data.enforceInterface(descriptor);
                        boolean _result51 = hasMediaCardBanner();
                        reply.writeNoException();
                        reply.writeInt(_result51 ? 1 : 0);
                        return true;
                    // Code 52 is the highest code in the table. Its result is sent as a plain
                    // String, and no JSON parsing or checking happens on either end in this file.
                    case 52:
                        data.enforceInterface(descriptor);
                        String _result52 = getExtraJson();
                        reply.writeNoException();
                        reply.writeString(_result52);
                        return true;
                    // Codes outside 1 to 52 and other than the interface transaction are handed to
                    // Binder.onTransact. It handles the codes the Binder class itself defines and
                    // returns false for the rest, which tells the caller's transact that the code
                    // was not handled.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the interface-query transaction by writing only the descriptor string,
                // with no token check and no no-exception header first.
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Client-side half. It holds the remote binder and implements every getter as a parcel
         * round-trip. Each method obtains a request and a reply parcel, writes the token,
         * transacts synchronously, falls back to the default implementation when transact returns
         * false and one is set, then reads the header and the result and recycles both parcels.
         */
        public static final class Proxy implements IMusicPlaybackInfo {
            /**
             * Static, so one value is shared by every Proxy in the process. setDefaultImpl is the
             * method that assigns it only once, and getDefaultImpl reads it back.
             */
            public static IMusicPlaybackInfo defaultImpl;
            /**
             * The binder every call on this Proxy is sent through. It is set once in the
             * constructor and not reassigned anywhere in this file.
             */
            private IBinder remote;

            /**
             * asInterface constructs a Proxy only with a non-null binder, so remote is non-null
             * when reached through that path.
             */
            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            /**
             * Returns the wrapped binder, not this object. Passing it back to Stub.asInterface in
             * a process that does not own it therefore creates a fresh Proxy rather than returning
             * this one.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Example of the full round-trip: the request holds only the token, transact sends
             * code 1 and waits, readException consumes the header, and a marker of 0 makes this
             * return null while 1 makes PendingIntent.CREATOR rebuild the object from the rest of
             * the reply.
             */
            @Override
            public PendingIntent getLaunchIntent() throws RemoteException {
                // Parcels come from a shared pool and must be returned with recycle. The finally
                // block does that even when readException or the default implementation throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must be the first write, because the stub's enforceInterface reads the token
                    // before anything else.
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    // Flag 0 makes this a two-way call, so the calling thread blocks until the
                    // remote getter has run and filled _reply. Calling this from a thread that
                    // must not block waits for the remote process.
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getLaunchIntent, _data, _reply, 0);
                    // The fallback is used only when transact returns false and a default
                    // implementation exists. It runs inside the try block, so both parcels are
                    // still recycled by the finally block after the fallback returns.
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getLaunchIntent();
                    }
                    // Reads the header written by writeNoException. If the serving side reported
                    // an exception instead, readException throws it here in the calling thread,
                    // before any result is read.
                    _reply.readException();
                    // Reads the marker before the object. Any non-zero marker means an object
                    // follows, and zero returns null without touching PendingIntent.CREATOR.
                    PendingIntent _result = _reply.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    // The reply is recycled before the request. Both are released after the result
                    // has been copied into a local, so the returned value does not depend on
                    // either parcel.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same round-trip as getLaunchIntent, except that it adds one int to the request and
             * uses code 39. The fallback receives the same displayId the caller passed in.
             */
            @Override
            public PendingIntent getLaunchIntentByDisplayId(int displayId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    // Written after the token, in the position where the stub's case 39 reads
                    // _arg0. Writing any extra value before it would shift that read.
                    _data.writeInt(displayId);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getLaunchIntentByDisplayId, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getLaunchIntentByDisplayId(displayId);
                    }
                    _reply.readException();
                    PendingIntent _result = _reply.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * String getters read with readString, which returns null when the stub wrote null. No
             * conversion is applied to the text on this side.
             */
            @Override
            public String getTitle() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getTitle, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getTitle();
                    }
                    _reply.readException();
                    // This single read consumes the whole reply payload. Nothing else follows the
                    // string for this code.
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Identical in shape to getTitle; only the code, 3, differs. A swap of the two
             * constants on one end would silently return titles as artists and artists as titles.
             */
            @Override
            public String getArtist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getArtist, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getArtist();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 4 in the stub calls getAlbum and writes a String, matching this readString.
             */
            @Override
            public String getAlbum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getAlbum, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getAlbum();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns a String, not a number. Any numeric handling of the value is up to the
             * caller, since this method only passes the text through.
             */
            @Override
            public String getRadioFrequency() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getRadioFrequency, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getRadioFrequency();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 6 round-trip with a String result; nullable in the same way as the other String
             * getters.
             */
            @Override
            public String getRadioStationName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getRadioStationName, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getRadioStationName();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Reads a long to match the stub's writeLong for code 7. All 8 bytes are consumed, so
             * nothing is left unread in the reply.
             */
            @Override
            public long getDuration() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getDuration, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getDuration();
                    }
                    _reply.readException();
                    long _result = _reply.readLong();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns the int written by case 8 as is. This side does no range or sign checking,
             * so a negative value from the implementation reaches the caller unchanged.
             */
            @Override
            public int getPlayingItemPositionInQueue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayingItemPositionInQueue, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayingItemPositionInQueue();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 9; an int result read without any marker.
             */
            @Override
            public int getSourceType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getSourceType, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getSourceType();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * First Uri getter in the Proxy. The marker check makes a missing Uri come back as
             * null; a caller must test for null before using it.
             */
            @Override
            public Uri getMediaPath() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getMediaPath, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getMediaPath();
                    }
                    _reply.readException();
                    // Uri.CREATOR rebuilds the Uri from the reply only after a non-zero marker,
                    // mirroring the stub's writeToParcel call for code 10.
                    Uri _result = _reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Reads the int the stub wrote for code 11. Nothing in this file defines a fixed set
             * of allowed values.
             */
            @Override
            public int getPlaybackStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlaybackStatus, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlaybackStatus();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns lyric text as a String on code 12. getLyric on code 13 returns a Uri
             * instead, and the two are fetched in separate transactions.
             */
            @Override
            public String getLyricContent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getLyricContent, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getLyricContent();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Nullable Uri on code 13, with the same marker handling as getMediaPath.
             */
            @Override
            public Uri getLyric() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getLyric, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getLyric();
                    }
                    _reply.readException();
                    Uri _result = _reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 14; a String result, which may be null.
             */
            @Override
            public String getCurrentLyricSentence() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getCurrentLyricSentence, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getCurrentLyricSentence();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The three artwork getters make three separate transactions. Fetching all of them
             * costs three blocking round-trips, and the remote state may change between them.
             */
            @Override
            public Uri getPreviousArtwork() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPreviousArtwork, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPreviousArtwork();
                    }
                    _reply.readException();
                    Uri _result = _reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 16 sits between code 15 (getPreviousArtwork) and code 17 (getNextArtwork); each
             * is decoded with its own marker.
             */
            @Override
            public Uri getArtwork() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getArtwork, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getArtwork();
                    }
                    _reply.readException();
                    Uri _result = _reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 17; reads a nullable Uri exactly as getArtwork does.
             */
            @Override
            public Uri getNextArtwork() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getNextArtwork, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getNextArtwork();
                    }
                    _reply.readException();
                    Uri _result = _reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 18; an int read directly from the reply.
             */
            @Override
            public int getLoopMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getLoopMode, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getLoopMode();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 19; an int returned unchanged.
             */
            @Override
            public int getRadioMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getRadioMode, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getRadioMode();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Boolean getters decode with readInt() != 0, the inverse of the stub's result ? 1 : 0
             * write for code 20.
             */
            @Override
            public boolean isSupportCollect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isSupportCollect, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isSupportCollect();
                    }
                    _reply.readException();
                    // Any non-zero value reads as true. Example: a stub writing 1 yields true, and
                    // 0 yields false.
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 21; the same boolean decoding as isSupportCollect, in a separate transaction.
             * The two values are read at different moments and may not reflect the same remote
             * state.
             */
            @Override
            public boolean isCollected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isCollected, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isCollected();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 22; a boolean carried as an int.
             */
            @Override
            public boolean isSupportDownload() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isSupportDownload, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isSupportDownload();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 23; a boolean carried as an int, with true for any non-zero value.
             */
            @Override
            public boolean isDownloaded() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isDownloaded, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isDownloaded();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 24; a String that may be null.
             */
            @Override
            public String getUuid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getUuid, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getUuid();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 25; the String is passed through with no change on this side.
             */
            @Override
            public String getAppName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getAppName, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getAppName();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 26; returned as a String. Compare getAppIconRes, code 44, which returns an int.
             */
            @Override
            public String getAppIcon() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getAppIcon, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getAppIcon();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 27; a String read directly. It reports whatever the implementation returns and
             * is not checked against the calling process.
             */
            @Override
            public String getPackageName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPackageName, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPackageName();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 28; a boolean decoded from an int.
             */
            @Override
            public boolean isSupportLoopModeSwitch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isSupportLoopModeSwitch, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isSupportLoopModeSwitch();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 29; a boolean decoded from an int, like the other is/has getters.
             */
            @Override
            public boolean isSupportVrCtrlPlayStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isSupportVrCtrlPlayStatus, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isSupportVrCtrlPlayStatus();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 30; a nullable String.
             */
            @Override
            public String getPlayingMediaListId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayingMediaListId, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayingMediaListId();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 31; returns an int, not a boolean, so callers receive the raw number the
             * implementation wrote.
             */
            @Override
            public int getVip() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getVip, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getVip();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 32; an int read without a marker.
             */
            @Override
            public int getPlayingMediaListType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayingMediaListType, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayingMediaListType();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 33; the same marker-guarded PendingIntent read as getLaunchIntent, sent with an
             * empty request apart from the token.
             */
            @Override
            public PendingIntent getPlayerIntent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayerIntent, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayerIntent();
                    }
                    _reply.readException();
                    // Returns null when the stub wrote a 0 marker, so a caller must check for null
                    // before sending the PendingIntent.
                    PendingIntent _result = _reply.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 34; an int returned unchanged.
             */
            @Override
            public int getDataType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getDataType, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getDataType();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 35; a String that may be null.
             */
            @Override
            public String getMediaPartListId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getMediaPartListId, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getMediaPartListId();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 36; an int, separate from the boolean isCollected on code 21.
             */
            @Override
            public int getCollectType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getCollectType, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getCollectType();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 37; returned as a String, not as an int code.
             */
            @Override
            public String getVideoType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getVideoType, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getVideoType();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 38; a nullable String passed through without parsing.
             */
            @Override
            public String getDramaInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getDramaInfo, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getDramaInfo();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 40; writes the display id after the token and reads back a marker-guarded
             * PendingIntent. The fallback receives the same displayId when transact returns false.
             */
            @Override
            public PendingIntent getPlayerIntentByDisplayId(int displayId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    // Must stay in this position, since the stub's case 40 reads _arg02 straight
                    // after the token.
                    _data.writeInt(displayId);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayerIntentByDisplayId, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayerIntentByDisplayId(displayId);
                    }
                    _reply.readException();
                    PendingIntent _result = _reply.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 41; an int read without a marker.
             */
            @Override
            public int getPlayDisplayId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayDisplayId, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayDisplayId();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 42; read with readLong to match the stub's writeLong. getDuration on code 7
             * uses the same 64-bit encoding.
             */
            @Override
            public long getPlayPosition() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayPosition, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayPosition();
                    }
                    _reply.readException();
                    long _result = _reply.readLong();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 43; an int returned unchanged.
             */
            @Override
            public int getMediaCategory() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getMediaCategory, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getMediaCategory();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 44; an int read directly, with no conversion on this side.
             */
            @Override
            public int getAppIconRes() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getAppIconRes, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getAppIconRes();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 45; a nullable String.
             */
            @Override
            public String buttonText() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_buttonText, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().buttonText();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 46, which follows buttonText's code 45; a String returned as written by the
             * stub.
             */
            @Override
            public String buttonAction() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_buttonAction, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().buttonAction();
                    }
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 47; returns an int rather than a boolean, so any bit or value meaning is left
             * to the caller.
             */
            @Override
            public int getPlayControllerSupport() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getPlayControllerSupport, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getPlayControllerSupport();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 48; a boolean decoded as non-zero.
             */
            @Override
            public boolean isSupportDragProgress() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_isSupportDragProgress, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().isSupportDragProgress();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Codes 49 and 50 return ints. Nothing in this file restricts them to a set of
             * visibility constants.
             */
            @Override
            public int getExtraControllerVisibility() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getExtraControllerVisibility, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getExtraControllerVisibility();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 50; an int read without a marker.
             */
            @Override
            public int getExtraPlayInfoVisibility() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getExtraPlayInfoVisibility, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getExtraPlayInfoVisibility();
                    }
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 51; a boolean decoded from the int the stub wrote.
             */
            @Override
            public boolean hasMediaCardBanner() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_hasMediaCardBanner, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().hasMediaCardBanner();
                    }
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Code 52, the highest code. Returns the String exactly as the implementation produced
             * it, with no JSON parsing or validation here, so malformed text reaches the caller
             * unchanged.
             */
            @Override
            public String getExtraJson() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMusicPlaybackInfo.Stub.DESCRIPTOR);
                    boolean _status = this.remote.transact(IMusicPlaybackInfo.Stub.TRANSACTION_getExtraJson, _data, _reply, 0);
                    if (!_status && IMusicPlaybackInfo.Stub.getDefaultImpl() != null) {
                        return IMusicPlaybackInfo.Stub.getDefaultImpl().getExtraJson();
                    }
                    _reply.readException();
                    // readString returns null when the stub wrote null, so callers that parse this
                    // text must handle null first.
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    // As in every Proxy method, both parcels go back to the pool on every exit
                    // path, including the fallback return and a thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
