/*
 * Placeholder for the edit dialog when there are no scenarios. It inflates its layout and makes
 * the create text first notify an optional callback, then open the customization app's main
 * activity with channel "create".
 */
package com.zallezo.scenario.customization.carditem.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.ext.setDelayedClickListener

/**
 * 编辑弹窗中无场景数据时展示的view，点击跳转去创建场景
 */
internal class EditDialogEmptyDataView(
    context: Context,
) : FrameLayout(
    context,
    null,
    defaultCode
) {

    companion object {
        private const val defaultCode = 0
    }

    private var onCreateClickListener: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.customize_scenario_edit_dialog_empty_data, this)
        val tvToCreate: TextView = findViewById(R.id.tvToCreate)!!
        // The callback runs before the launch inside runCatching. An exception from it or from
        // startActivity is only printed, and a throwing callback skips the launch.
        tvToCreate.setDelayedClickListener {
            runCatching {
                onCreateClickListener?.invoke()
                val intent = Intent()
                intent.component = ComponentName(
                    "com.zallezo.scenario.customization",
                    "com.zallezo.scenario.customization.ui.activity.MainActivity"
                )
                // Needed because the context need not be an Activity, and starting an activity
                // from another context requires a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("channel", "create")
                context.startActivity(intent)
            }.onFailure {
                it.printStackTrace()
            }

        }
    }

    fun setonCreateClickListener(function: () -> Unit) {
        onCreateClickListener = function
    }

}
