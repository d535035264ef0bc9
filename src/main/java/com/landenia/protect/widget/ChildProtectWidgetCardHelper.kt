/*
 * Static entry points, callable from Java, that hand out the child-protect widget either as a
 * plain view or as a card fragment, plus a test hook that registers a back-row streaming window
 * callback.
 */
package com.landenia.protect.widget

import android.app.Activity
import android.view.View
import com.landenia.protect.IBackRowStreamingWindowCallback
import com.landenia.protect.widget.bridge.WidgetServerHelper
import com.zallezo.carditem.base.BaseCardFragmentV2
import kotlin.jvm.JvmStatic

object ChildProtectWidgetCardHelper{

    @JvmStatic
    fun getCard(context:Activity) : View {
        val v = WidgetCardView(context)
        LogHelper.d("getCard --- v = $v")
        return v
    }

    @JvmStatic
    fun getFragment() : BaseCardFragmentV2 {
        return ChildProtectWidgetCardFragment.newInstance()
    }

    @JvmStatic
    suspend fun test(context: Activity) {
        // Because the callback extends Stub it is a binder object, so stateUpdate may arrive on a
        // binder thread; here it only logs the state.
        WidgetServerHelper.registerBackRowStreamingWindowCallback(context, object : IBackRowStreamingWindowCallback.Stub() {
            override fun stateUpdate(isOpened: Boolean) {
                LogHelper.d("WidgetHelper---test registerBackRowStreamingWindowCallback isOpened=$isOpened")
            }
        })
    }
}
