/*
 * One callback object serves four interfaces, casting owner and extra to a different pair of types
 * in each callback. An instance therefore only works for the callback its arguments match. Scroll
 * changes feed the rebound helper's inner scroll task, and toast inflation binds text. Item clicks
 * forward the position to the sound source view. Upload-apply errors are logged and reported to
 * the uploader's callback with a status code.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zallezo.component.rebound.ZallezoReboundInnerScrollViewHelper
import com.zallezo.mediawidget.ui.SoundSourceView
import com.zallezo.sdk.multidisplay.window.component.view.ZallezoPreToast
import com.zallezo.zhttp.ChunkUploader
import com.zallezo.zhttp.upload.bean.ApplyUploadInfo
import com.zallezo.zhttp.upload.utils.logUtils
import io.reactivex.functions.Consumer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ViewCallbackHandler(private val owner: Any, private val extra: Any) : NestedScrollView.OnScrollChangeListener, OnItemClickListener, ZallezoPreToast.OnViewCallback, Consumer<Any?> {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Here owner must be the rebound helper and extra the NestedScrollView. The range is
        // measured against extra, not against v.
        val thiz = owner as ZallezoReboundInnerScrollViewHelper
        val scroll = extra as NestedScrollView
        thiz.innerScrollView?.let {
            val bottom = it.measuredHeight - scroll.measuredHeight
            thiz.doInnerScrollTask(scrollY, bottom, false)
        }
    }

    override fun onInflated(view: View) {
        ZallezoPreToast.bindText(owner as ZallezoPreToast, extra as String, view)
    }

    override fun accept(it: Any?) {
        val thiz = owner as ChunkUploader
        val applyUploadInfo = extra as ApplyUploadInfo
        // Anything other than a Throwable, including null, throws ClassCastException here.
        val throwable = it as Throwable
        logUtils.logError("com.zallezo.zhttp.k0", "applyUpload applyUpload exception! throwable: $throwable")
        throwable.printStackTrace()
        // Unknown-host, socket-timeout and socket errors are reported with code 242, and all other
        // errors with 241. Both go through onApplySuccess with the MD5 from the apply info.
        if (throwable is UnknownHostException || throwable is SocketTimeoutException || throwable is SocketException) {
            logUtils.logDebug("com.zallezo.zhttp.k0", "applyUpload applyUpload network exception, notify NETWORK_EXCEPTION")
            thiz.callback.onApplySuccess(242, applyUploadInfo.getMd5(), null, null)
        } else {
            logUtils.logDebug("com.zallezo.zhttp.k0", "applyUpload applyUpload exception, notify failed!!")
            thiz.callback.onApplySuccess(241, applyUploadInfo.getMd5(), null, null)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SoundSourceView.handleSourceClick(owner as SoundSourceView, extra as Context, position)
    }
}
