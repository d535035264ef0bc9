/*
 * Routes a view click to behaviour for one of several target objects, chosen by a type code given
 * at construction. The target is cast to the class that code expects, so a mismatched pair throws
 * ClassCastException. Codes 1 and 2, and any code without its own branch, pass the click to static
 * handlers on the target's class. Most other codes act on the target directly: they restart
 * load-more, forward a click to a button, call a listener for a disabled toggle, reload web views
 * or open a Bluetooth connect dialog.
 */
package listeners

import android.view.View
import androidx.core.util.Consumer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.jallatec.mycar.card.view.CardHomeView
import com.zallezo.autopilot.sr.launcher.AvpPopUpCardView
import com.zallezo.component.list.item.ButtonListItem
import com.zallezo.component.list.item.ZallezoListRT
import com.zallezo.component.segement.ZallezoSegementHorizontal
import com.zallezo.component.toggle.ZallezoToggle
import com.zallezo.component.tv.webview.ZallezoTVWebView
import com.zallezo.component.webview.ZallezoWebView
import com.zallezo.mediawidget.ui.empty.BottomEmptyView
import com.zallezo.mediawidget.ui.empty.BluetoothSettingsListener
import com.zallezo.mediawidget.ui.widget.VideoCardView
import com.zallezo.mediawidget.utils.LogHelper
import com.jallaza.pma.settings.remote.CarSettingsRemote

class ViewClickDispatcher(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                // Starts loading more again after a failure or once loading is complete.
                val bloadMoreModule = target as BaseLoadMoreModule
                // Only Fail or Complete restarts loading. A click in any other status is ignored.
                // loadMoreToLoading sets Loading, refreshes the load-more row and asks for more.
                if(bloadMoreModule.loadMoreStatus == LoadMoreStatus.Fail) {
                    bloadMoreModule.loadMoreToLoading()
                }
                else if(bloadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) {
                    bloadMoreModule.loadMoreToLoading()
                }
            }
            1 -> {
                CardHomeView.onMaskArrowClick(target as CardHomeView, view)
            }
            2 -> {
                AvpPopUpCardView.handleAvpButtonClick(target as AvpPopUpCardView, view)
            }
            // Replays the click on the item's own button, so that button's click listener runs as
            // if it were tapped.
            3 -> {
                (target as ButtonListItem).button.performClick()
            }
            7 -> {
                target as ZallezoListRT
                throw NullPointerException()
            }
            9 -> {
                val zekrToggleObj = target as ZallezoToggle
                val segementObj = zekrToggleObj.segement as ZallezoSegementHorizontal
                // Only a disabled segment triggers the callback, and a click on an enabled segment
                // does nothing here.
                if (!segementObj.isEnabled) {
                    val disabledOnclickListener = zekrToggleObj.disabledOnclickListener
                    if (disabledOnclickListener != null) {
                        disabledOnclickListener.invoke()
                    }
                }
            }
            10 -> {
                val nativeTVWebView = target as ZallezoTVWebView
                // Only status -1 reacts to a click. With a null or empty URL, the error consumer,
                // if set, receives the view; otherwise the page reloads.
                if (nativeTVWebView.status == -1) {
                    val url: String? = nativeTVWebView.getUrl()
                    if (url.isNullOrEmpty()) {
                        val consumer = nativeTVWebView.onClickWhenEmptyUrlError
                        consumer?.accept(nativeTVWebView)
                    } else {
                        nativeTVWebView.reload()
                    }
                }
            }
            11 -> {
                val nativeWebView = target as ZallezoWebView
                // Follows the same rule as the TV web view branch, but for the plain web view.
                if (nativeWebView.status == -1) {
                    val url: String? = nativeWebView.getUrl()
                    if (url.isNullOrEmpty()) {
                        val consumer: Consumer<ZallezoWebView>? = nativeWebView.onClickWhenEmptyUrlError
                        consumer?.accept(nativeWebView)
                    } else {
                        nativeWebView.reload()
                    }
                }
            }
            12 -> {
                val emptyView: BottomEmptyView = target as BottomEmptyView
                LogHelper.printLog(2, "open bt connect window.", emptyView.logTag);
                // Creates a remote settings client and asks its activity service for the connect
                // dialog. It then passes a listener built on this empty view to the apply of the
                // result.
                val carSettingsRemote = CarSettingsRemote.create<Any>();
                carSettingsRemote.getActivityService().showConnectDialog(0, 1)
                    .apply(BluetoothSettingsListener(emptyView))
            }
            else -> {
                // Every code without its own branch, including 4 to 6 and 8, falls through to here
                // and expects a VideoCardView.
                VideoCardView.handleOpenClick(target as VideoCardView)
            }
        }
    }
}
