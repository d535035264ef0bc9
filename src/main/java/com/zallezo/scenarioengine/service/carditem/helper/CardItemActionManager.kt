/*
 * A process-wide singleton that implements the ICardItemObserver binder interface by relaying each
 * card call to every observer in a RemoteCallbackList. Each override passes its arguments to
 * runRemote, which broadcasts over the list. The return value only says whether any observer was
 * registered, since the observers' own Boolean results are discarded. The list starts empty and is
 * replaced through setRemoteCallbackList, so that call must happen before others can reach anyone.
 */
package com.zallezo.scenarioengine.service.carditem.helper

import android.os.RemoteCallbackList
import com.zallezo.multidisplay.common.LogUtils
import com.zallezo.scenarioengine.service.carditem.bean.CardItemBean
import com.zallezo.scenarioengine.service.carditem.bean.IconBean
import com.zallezo.scenarioengine.service.carditem.bean.NotificationBean
import com.zallezo.scenarioengine.service.carditem.callback.ICardCallback
import com.zallezo.scenarioengine.service.carditem.observer.ICardItemObserver

class CardItemActionManager private constructor() : ICardItemObserver.Stub() {

    companion object {

        /**
         * Created eagerly when the companion loads, so get never returns null.
         */
        private val INSTANCE: CardItemActionManager = CardItemActionManager()

        @JvmStatic
        fun get(): CardItemActionManager {
            return INSTANCE
        }
    }

    /**
     * Nothing in this class registers observers, so it is filled only through the list handed to
     * setRemoteCallbackList.
     */
    private var mCardItemObserver: RemoteCallbackList<ICardItemObserver> = RemoteCallbackList()

    /**
     * Returns false when no observer is registered, and true otherwise, even if every observer
     * call threw.
     */
    private fun runRemote(block: (remote: ICardItemObserver) -> Unit): Boolean {
        val size = mCardItemObserver.beginBroadcast()
        LogUtils.debug("CardItemActionManager runRemote size:$size")
        if (size == 0) {
            return false
        }
        for (i in 0 until size) {
            // A failure from one observer, such as a dead binder, is printed and skipped so the
            // remaining observers still get the call.
            try {
                val observer = mCardItemObserver.getBroadcastItem(i)
                block(observer)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Pairs with beginBroadcast, since RemoteCallbackList allows only one broadcast at a time.
        mCardItemObserver.finishBroadcast()
        return true

    }

    override fun removeCardView(type: String?): Boolean {
        return runRemote {
            it.removeCardView(type)
        }
    }

    override fun removeCardViewById(type: String?, treeId: String?): Boolean {
        return runRemote {
            it.removeCardViewById(type, treeId)
        }
    }

    /**
     * Observers held in the previous list stop receiving calls once it is replaced.
     */
    fun setRemoteCallbackList(mCardItemObserver: RemoteCallbackList<ICardItemObserver>) {
        this.mCardItemObserver = mCardItemObserver
    }

    override fun showMenuCardView(
        cardTitle: String?,
        icons: List<IconBean?>?,
        duration: Int,
        callback: ICardCallback
    ): Boolean {
        return runRemote {
            it.showMenuCardView(cardTitle, icons, duration, callback)
        }
    }

    override fun showMenuCardViewById(
        treeId: String?,
        cardTitle: String?,
        icons: List<IconBean?>?,
        duration: Int,
        callback: ICardCallback
    ): Boolean {

        return runRemote {
            it.showMenuCardViewById(treeId, cardTitle, icons, duration, callback)
        }
    }

    override fun showNotificationCardView(
        cardTitle: String?,
        notificationBean: NotificationBean?,
        duration: Int,
        callback: ICardCallback
    ): Boolean {
        return runRemote {
            it.showNotificationCardView(cardTitle, notificationBean, duration, callback)
        }
    }

    /**
     * Unlike the other show methods, this one accepts a null callback and forwards it unchanged.
     */
    override fun showSingleCardView(
        title: String?,
        notification: CardItemBean?,
        duration: Int,
        callback: ICardCallback?
    ): Boolean {

        return runRemote {
            it.showSingleCardView(title, notification, duration, callback)
        }
    }
}
