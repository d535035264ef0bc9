/*
 * Binds a local media service over Binder, publishes the connected service and its USB state
 * through LiveData, and reads USB folder and track listings from a content provider. start stores
 * the application and posts to BindServiceHandler, which picks the installed service package,
 * points baseUri at the matching provider authority, and retries the bind every 3 seconds until
 * bindService returns true. On connection the service is published, handed to UsbListPlayer and
 * registered with a USB callback. BinderCheckHandler then pings the binder every 3 seconds and,
 * once a ping fails, calls unbind and then start to rebind. getUsbDataList builds its URIs from
 * baseUri, so the provider it queries follows whichever package the last bind attempt chose.
 */
package com.zallezo.mediawidget.repository

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zallezo.local.service.IMediaInfo
import com.zallezo.local.service.IMediaSvc
import com.zallezo.local.service.IMediaUsbCallback
import com.zallezo.mediawidget.data.UsbMedia
import com.zallezo.mediawidget.player.UsbListPlayer
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PackageBaseUtils
import java.lang.ref.SoftReference
import kotlin.jvm.JvmStatic

/**
 * The object lives for the whole process and holds the application context and main-looper
 * handlers.
 */
@SuppressLint("StaticFieldLeak")
object LocalMediaRepository {
    private const val TAG = "LocalRepository"
    /**
     * These are column names read from the provider cursors. If a read throws, the catch blocks
     * below end the loop, and the rows already added are still returned.
     */
    private const val FOLDER_NAME = "FOLDER_NAME"
    private const val MUSIC_TITLE = "MUSIC_TITLE"
    private const val LYRIC_PATH = "LYRIC_PATH"
    private const val PATH = "PATH"
    private const val MEDIA_ID = "MEDIA_ID"
    private const val DURATION = "DURATION"
    private const val ALBUM_TITLE = "ALBUM_TITLE"
    private const val ALBUM_ID = "ALBUM_ID"
    private const val ARTIST = "ARTIST"
    private const val ARTIST_ID = "ARTIST_ID"
    private const val LYRIC_CONTENT = "LYRIC_CONTENT"

    /**
     * BindServiceHandler overwrites this before each bind attempt. This default only applies to
     * queries made before the first attempt.
     */
    private var baseUri: String = "content://com.zallezo.local.usbdataprovider"
    private const val folderListPath = "/folderlist"
    private const val usbListPath = "/usblist"
    /**
     * The folder argument is passed through Uri.encode, so "/Music A" becomes
     * ".../usblist?folder=%2FMusic%20A".
     */
    private const val folderQuery = "?folder="
    /**
     * This is set non-null only when a connection passes the alive and ping check, and set to null
     * on disconnect. postValue lets the binder thread update it.
     */
    val mediaSvcLiveData = MutableLiveData<IMediaSvc?>()
    /**
     * It carries the raw state from onUsbState, and unbind posts -1.
     */
    val usbStateLiveData = MutableLiveData<Int>()
    private var bindServiceHandler: BindServiceHandler? = null
    var application: Application? = null
        private set
    /**
     * This holds the result of the last bindService call. It decides whether BindServiceHandler
     * retries and whether unbind calls unbindService.
     */
    private var isBound = false
    /**
     * A new instance is created for each connection, and the previous one's queue is cleared
     * first.
     */
    private var binderCheckHandler: Handler? = null

    /**
     * The connection is lazy, so bindService and unbindService receive the same ServiceConnection
     * instance, which unbindService requires.
     */
    private val mediaSvcConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val mediaSvc = IMediaSvc.Stub.asInterface(service)
                // If the binder fails this check, nothing is published. The ping loop below still
                // starts, and its first failed ping triggers a rebind.
                if (service.isBinderAlive && service.pingBinder()) {
                    try {
                        mediaSvcLiveData.postValue(mediaSvc)
                        UsbListPlayer.localMediaSvc = mediaSvc
                        // This is a remote call. If it throws, the LiveData and UsbListPlayer
                        // already hold the service, and the exception is only logged.
                        mediaSvc.registerUsb(usbCallback)
                        LogHelper.printLog(
                            Log.VERBOSE, "onServiceConnected:" + name + " ; " + service, TAG
                        )
                    } catch (e: Exception) {
                        Log.e(TAG, "onServiceConnected exception:" + e.message)
                    }
                } else {
                    LogHelper.printLog(
                        Log.WARN, "onServiceConnected:service is dead.", TAG
                    )
                }
                // Cancelling the old handler's pending pings keeps a single ping loop running per
                // connection. The first ping runs immediately.
                binderCheckHandler?.removeCallbacksAndMessages(null)
                binderCheckHandler = BinderCheckHandler(service, Looper.getMainLooper())
                binderCheckHandler?.sendEmptyMessage(0)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // isBound and both handlers are left as they are here, so an active ping loop can
                // still detect the dead binder and rebind.
                mediaSvcLiveData.postValue(null)
                UsbListPlayer.localMediaSvc = null
                LogHelper.printLog(Log.WARN, "onServiceDisconnected:" + name, TAG)
            }
        }
    }

    /**
     * Pings the service binder every 3 seconds and rebinds once it has died.
     */
    class BinderCheckHandler : Handler {

        /**
         * If the reference is cleared, handleMessage returns without rescheduling, and the ping
         * loop ends.
         */
        private val binderRef: SoftReference<IBinder>

        constructor(binder: IBinder, looper: Looper) : super(looper) {
            binderRef = SoftReference(binder)
        }


        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (binderRef.get() == null) {
                return
            }
            val binder = binderRef.get()!!
            if (!binder.pingBinder()) {
                // Pending pings are dropped so the dead binder is not pinged again.
                removeCallbacksAndMessages(null)
                LogHelper.printLog(
                    Log.VERBOSE, "handleMessage, Local MediaService is died.", TAG
                )
                // With no application stored, no rebind happens and the loop stays stopped. unbind
                // cancels both handlers and clears isBound, then start creates a fresh bind loop.
                application?.let {
                    unbind()
                    start(it)
                }

            } else {
                sendEmptyMessageDelayed(0, 3000)
            }
        }
    }

    /**
     * The callback is lazy, so every connection registers the same Stub instance. Only onUsbState
     * acts on what it receives.
     */
    private val usbCallback by lazy {
        object : IMediaUsbCallback.Stub() {
            override fun onUsbState(state: Int) {
                LogHelper.printLog(Log.DEBUG, "onUsbState:" + state, TAG)
                usbStateLiveData.postValue(state)
            }

            override fun onPlayListChange(list: MutableList<IMediaInfo>?, page: Int, hasMore: Boolean) {

            }

            override fun onMusicChange(music: IMediaInfo?) {
            }

            override fun onPlayStatus(status: Int) {
            }

            override fun onPlayModeChange(mode: Int) {
            }

            override fun onProgressChange(progress: Long, duration: Long) {
            }

            override fun onCollectStatus(isCollect: Boolean) {
            }

            override fun onMusicLyric(lyricContent: String?) {
            }

            /**
             * An exception thrown while dispatching a callback is logged here instead of being
             * raised. The method then returns false, which marks the transaction as not handled.
             */
            override fun onTransact(
                code: Int, data: Parcel, reply: Parcel?, flags: Int
            ): Boolean {
                try {
                    return super.onTransact(code, data, reply, flags)
                } catch (e: Exception) {
                    LogHelper.printLog(
                        Log.WARN,
                        "USB remote callback exception: " + e + " ; msg:" + e.message,
                        TAG
                    )
                }
                return false
            }
        }
    }


    /**
     * The cast throws ClassCastException if the context's applicationContext is not an
     * Application. Binding is posted to the main looper.
     */
    fun start(context: Context) {
        this.application = context.applicationContext as Application
        bindServiceHandler = BindServiceHandler(Looper.getMainLooper())
        bindServiceHandler!!.sendEmptyMessage(0)
    }


    /**
     * Binds the local media service, retrying every 3 seconds until the bind succeeds.
     */
    class BindServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // With no application stored, no bind is attempted. The retry below then depends on
            // the previous value of isBound.
            application?.let {
                val intent =
                    if (PackageBaseUtils.isPackageInstalled(it, "com.zallezo.local")) {
                        Intent().apply {
                            baseUri = "content://com.zallezo.local.usbdataprovider"
                            this.setClassName(
                                "com.zallezo.local", "com.zallezo.local.service.MediaService"
                            )
                            this.action = "android.intent.action.START_LOACL_SERVICE"
                        }
                    } else if (PackageBaseUtils.isPackageInstalled(it, "com.zallezo.local.rear")) {
                        Intent().apply {
                            baseUri = "content://com.zallezo.local.rear.usbdataprovider"
                            this.setClassName(
                                "com.zallezo.local.rear", "com.zallezo.local.service.MediaService"
                            )
                            this.action = "android.intent.action.START_LOACL_SERVICE"
                        }
                    } else {
                        Intent().apply {
                            baseUri = "content://com.zallezo.local.usbdataprovider"
                            this.setClassName(
                                "com.zallezo.local", "com.zallezo.local.service.MediaService"
                            )
                            this.action = "android.intent.action.START_LOACL_SERVICE"
                        }
                    }

                // A false result means the bind request was not accepted, so the handler tries
                // again 3 seconds later.
                isBound = it.bindService(
                    intent, mediaSvcConnection, Context.BIND_AUTO_CREATE
                )
            }
            LogHelper.printLog(Log.VERBOSE, "bindLocalMediaService:" + isBound, TAG)
            if (!isBound) {
                sendEmptyMessageDelayed(0, 3000)
            }
        }
    }


    /**
     * The provider is queried synchronously on the calling thread. For "/", folder rows come first
     * and then the root's tracks; for any other path, only its tracks are returned.
     */
    @JvmStatic
    fun getUsbDataList(context: Context, folder: String): ArrayList<UsbMedia> {
        val list = ArrayList<IMediaInfo>()
        if ("/" == folder) {
            val resolve = context.contentResolver
            val folderList = ArrayList<IMediaInfo>()
            val uri = baseUri + folderListPath
            var cursor: Cursor? = null
            try {
                cursor = resolve.query(Uri.parse(uri), null, null, null, null)
                while (cursor?.moveToNext() == true) {
                    val folderNameIndex = cursor.getColumnIndex(FOLDER_NAME)
                    val musicTitleIndex = cursor.getColumnIndex(MUSIC_TITLE)
                    val lyricPathIndex = cursor.getColumnIndex(LYRIC_PATH)
                    val pathIndex = cursor.getColumnIndex(PATH)
                    val media = IMediaInfo()
                    // The -1 id makes the mapping below classify these rows as folders (itemType
                    // 1).
                    media.id = -1
                    media.folderName = cursor.getString(folderNameIndex)
                    media.musicTitle = cursor.getString(musicTitleIndex)
                    media.audioType = 1
                    media.lyricPath = cursor.getString(lyricPathIndex)
                    media.path = cursor.getString(pathIndex)


                    folderList.add(media)
                }

            } catch (e: Exception) {
                // Folder rows read before the error are kept, and the track query below still
                // runs.
                e.printStackTrace()
                LogHelper.printLog(
                    Log.INFO, "getRootFolderList:" + e.message, TAG
                )

            } finally {
                cursor?.close()
            }
            list.addAll(folderList)
            list.addAll(getUsbListIn(context, folder))

        } else {
            list.addAll(getUsbListIn(context, folder))
        }
        LogHelper.printLog(Log.DEBUG, "getUsbDataList:" + list.size, TAG)

        // For example, a folder row with id -1 maps to itemType 1, and a track with _id 42 maps to
        // itemType 2. mediaType is fixed at 1 for both.
        val usbList = ArrayList<UsbMedia>(list.size)
        for (media in list) {
            val usbMedia = UsbMedia()
            // Folder entries carry a negative id
            usbMedia.itemType = if (media.id < 0) 1 else 2
            usbMedia.name = media.musicTitle
            usbMedia.subTitle = media.artist
            usbMedia.duration = media.duration
            usbMedia.path = media.path
            usbMedia.uuid = media.mediaId
            // The lyric field takes the lyric file path. lyricContent is read from the cursor but
            // not copied.
            usbMedia.lyric = media.lyricPath
            usbMedia.mediaType = 1
            usbMedia.appName = "USB音乐"
            usbMedia.albumName = media.albumTitle
            usbMedia.folderName = media.folderName
            usbList.add(usbMedia)
        }
        return usbList
    }

    private fun getUsbListIn(context: Context, path: String): ArrayList<IMediaInfo> {
        val resolve = context.contentResolver
        val list = ArrayList<IMediaInfo>()
        // The listing is scoped to one folder through the encoded query parameter, for example "/"
        // becomes "?folder=%2F".
        val uri = baseUri + usbListPath + folderQuery + Uri.encode(path)
        var cursor: Cursor? = null
        try {
            cursor = resolve.query(Uri.parse(uri), null, null, null, null)
            while (cursor?.moveToNext() == true) {
                // The column indices are looked up again on every row, but they are the same for
                // the whole cursor.
                val idIndex = cursor.getColumnIndex("_id")
                val pathIndex = cursor.getColumnIndex(PATH)
                val musicTitleIndex = cursor.getColumnIndex(MUSIC_TITLE)
                val durationIndex = cursor.getColumnIndex(DURATION)
                val mediaIdIndex = cursor.getColumnIndex(MEDIA_ID)
                val albumTitleIndex = cursor.getColumnIndex(ALBUM_TITLE)
                val albumIndex = cursor.getColumnIndex(ALBUM_ID)
                val artistTitleIndex = cursor.getColumnIndex(ARTIST)
                val artistIndex = cursor.getColumnIndex(ARTIST_ID)
                val lyricContentIndex = cursor.getColumnIndex(LYRIC_CONTENT)
                val lyricPathIndex = cursor.getColumnIndex(LYRIC_PATH)
                val folderNameIndex = cursor.getColumnIndex(FOLDER_NAME)

                val media = IMediaInfo()
                // The sign of this value decides the itemType in getUsbDataList: any non-negative
                // _id is treated as a track.
                media.id = cursor.getLong(idIndex)
                media.path = cursor.getString(pathIndex)
                media.musicTitle = cursor.getString(musicTitleIndex)
                media.audioType = 1
                media.duration = cursor.getLong(durationIndex)
                media.mediaId = cursor.getString(mediaIdIndex)
                media.albumTitle = cursor.getString(albumTitleIndex)
                media.albumId = cursor.getLong(albumIndex)
                media.artist = cursor.getString(artistTitleIndex)
                media.artistId = cursor.getInt(artistIndex)
                media.lyricContent = cursor.getString(lyricContentIndex)
                media.lyricPath = cursor.getString(lyricPathIndex)
                media.folderName = cursor.getString(folderNameIndex)


                list.add(media)
            }

        } catch (e: Exception) {
            // The tracks read before the failure are returned, and an error leaves the list empty
            // or partial rather than throwing.
            e.printStackTrace()
            LogHelper.printLog(
                Log.VERBOSE, "getUsbListIn:" + path + "," + e.message, TAG
            )

        } finally {
            cursor?.close()
        }
        return list

    }

    /**
     * unbindService is called only if the last bind succeeded. Both handler loops are cancelled so
     * no ping or retry fires afterwards. mediaSvcLiveData and UsbListPlayer.localMediaSvc keep
     * their last values here, because unbindService does not trigger onServiceDisconnected.
     */
    fun unbind() {
        LogHelper.printLog(Log.VERBOSE, "unBindLocalMediaService:" + isBound, TAG)
        if (isBound) {
            application?.unbindService(mediaSvcConnection)

        }
        binderCheckHandler?.removeCallbacksAndMessages(null)
        bindServiceHandler?.removeCallbacksAndMessages(null)

        isBound = false
        // Observers receive -1 as the USB state after every unbind, including the one
        // BinderCheckHandler makes before rebinding.
        usbStateLiveData.postValue(-1)
    }
}
