/*
 * Empty-state view for the scenario card with three panels (create, add and visitor mode) plus a
 * login link. The constructor inflates the layout, binds every child, colors them and wires the
 * three click actions. It then calls refreshLoginState(false), so a new view starts with the login
 * link shown and the create and add panels hidden. Callers switch panels through refreshLoginState
 * and the public layouts. A configuration change reapplies colors, icons and the highlighted login
 * text.
 */
package com.zallezo.scenario.customization.carditem.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.zallezo.scenario.customization.carditem.R
import com.zallezo.scenario.customization.carditem.ext.setDelayedClickListener
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.utils.UserManager

/**
 * 无场景数据时展示的view，提供去创建、去添加和去登录入口
 */
internal class EmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Exposed so callers can show or hide the create panel directly; refreshLoginState only ever
     * hides it.
     */
    val layoutToCreate: LinearLayout
    private val ivToCreateIcon: ImageView
    private val tvToCreateTips: TextView
    private val tvToCreate: TextView

    val layoutToAdd: LinearLayout
    private val ivToAddIcon: ImageView
    private val tvToAddTips: TextView
    private val tvToAdd: TextView

    val layoutVisitorModel: LinearLayout
    private val ivVisitorModelIcon: ImageView
    private val tvVisitorModelTips: TextView

    val tvToLogin: TextView

    init {
        View.inflate(context, R.layout.customize_scenario_empty_data, this)
        layoutToCreate = findViewById(R.id.layoutToCreate)!!
        ivToCreateIcon = findViewById(R.id.ivToCreateEmptyIcon)!!
        tvToCreateTips = findViewById(R.id.tvToCreateTips)!!
        tvToCreate = findViewById(R.id.tvToCreate)!!

        layoutToAdd = findViewById(R.id.layoutToAdd)!!
        ivToAddIcon = findViewById(R.id.ivToAddEmptyIcon)!!
        tvToAddTips = findViewById(R.id.tvToAddTips)!!
        tvToAdd = findViewById(R.id.tvToAdd)!!

        layoutVisitorModel = findViewById(R.id.layoutVisitorModel)!!
        ivVisitorModelIcon = findViewById(R.id.ivVisitorModelIcon)!!
        tvVisitorModelTips = findViewById(R.id.tvVisitorModelTips)!!
        tvToLogin = findViewById(R.id.tvToLogin)!!
        applyThemeColors()
        tvToLogin?.setDelayedClickListener(delayMillis = 1000L) {
            UserManager.instance.toLogin()
        }
        // Launches the customization app's main activity with channel "create" in a new task,
        // which a non-Activity context requires. Any failure is caught and only printed.
        tvToCreate?.setDelayedClickListener(delayMillis = 1000L) {
            kotlin.runCatching {
                SELog.logInfo("startCustomizeApp to create")
                val intent = Intent()
                intent.component = ComponentName(
                    "com.zallezo.scenario.customization",
                    "com.zallezo.scenario.customization.ui.activity.MainActivity"
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("channel", "create")
                context.startActivity(intent)
            }.onFailure {
                it.printStackTrace()
            }

        }
        // The lambda reads onAddClickListener at click time, so a listener assigned after
        // construction is still used. With none set, the click does nothing.
        tvToAdd?.setDelayedClickListener {
            onAddClickListener?.invoke()
        }
        refreshLoginState(false)
    }

    var onAddClickListener: (() -> Unit)? = null

    /**
     * When not in visitor mode, the login link shows and the create and add panels are hidden. In
     * visitor mode only the login link is hidden, and the panels keep whatever visibility callers
     * gave them.
     */
    fun refreshLoginState(isVisitorModel: Boolean) {
        SELog.logInfo("refreshLoginState $isVisitorModel ${Thread.currentThread()}")
        tvToLogin.visibility = if (!isVisitorModel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (tvToLogin.visibility == VISIBLE) {
            layoutToCreate.visibility = View.GONE
            layoutToAdd.visibility = View.GONE
        }
    }

    private fun applyThemeColors() {
        // All three panels use the same icon resource.
        ivToCreateIcon.setImageResource(R.drawable.empty_to_create)
        ivToAddIcon.setImageResource(R.drawable.empty_to_create)
        ivVisitorModelIcon.setImageResource(R.drawable.empty_to_create)
        tvToLogin.setTextColor(context.getColor(R.color.customize_scenarios_card_item_color))
        tvToCreate.setTextColor(context.getColor(R.color.customize_scenario_color_go_create_txt))
        tvToAdd.setTextColor(context.getColor(R.color.customize_scenario_color_go_create_txt))
        tvToCreateTips.setTextColor(context.getColor(R.color.customize_scenario_no_scene))
        tvToAddTips.setTextColor(context.getColor(R.color.customize_scenario_no_scene))
        tvVisitorModelTips.setTextColor(context.getColor(R.color.customize_scenario_no_scene))
        tvToCreate.background = AppCompatResources.getDrawable(context, R.drawable.shape_go_add_selector)
        tvToAdd.background = AppCompatResources.getDrawable(context, R.drawable.shape_go_add_selector)
        // Colors part of the login text. By default the span runs from index 2 to the end. If the
        // text contains "account", it runs from 6 to five characters before the end, e.g. a
        // 30-character text gives 6..25.
        var index2 = tvToLogin.text.length
        var index1 = 2
        if (tvToLogin.text.contains("account")) {
            index1 = 6
            index2 = tvToLogin.text.length - 5
        }
        val msp = SpannableString.valueOf(tvToLogin.text)
        msp.setSpan(
            ForegroundColorSpan(context.getColor(R.color.customize_scenario_yellow)),
            index1,
            index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvToLogin.text = msp
    }

    /**
     * Reloads colors and drawables for the new configuration and rebuilds the login highlight from
     * the current text.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyThemeColors()
    }

}
