/*
 * Card layout that shows a config's text, sub text and two button labels, reports clicks and
 * hot-word actions to the config's callback, and works with the nearest ancestor
 * LauncherWidgetContainer. onFinishInflate must run first to find the child views and wire the
 * click listeners. bind then fills those views, applies the theme, sends the button labels up as
 * hot words and stores the context. Later clicks, registerHotWords and hot-word actions all read
 * that stored context, so until bind has run they do nothing.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zallezo.component.color.getQuaternaryTextColor
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.component.extention.applyTheme
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardConfigContext
import com.zallezo.scenarioengine.service.launcher_card.LauncherWidgetContainer
import com.zallezo.scenarioengine.service.launcher_card.R
import com.zallezo.scenarioengine.service.launcher_card.utils.isDarkMode
import com.zallezo.scenarioengine.service.launcher_card.utils.safelyCall
import com.zallezo.scenarioengine.service.launcher_card.utils.setSafeClickListener
import com.zallezo.scenarioengine.toolkit.log.SELog

open class LauncherCardContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ILauncherCardView {

    companion object {
        private const val TAG = "LauncherCardContainer"
    }

    private var textView: TextView? = null
    private var subTextView: TextView? = null

    private var positiveButton: Button? = null
    private var negativeButton: Button? = null

    private var cardConfigContext: LauncherCardConfigContext? = null

    /**
     * Walks up the parent chain and returns the nearest LauncherWidgetContainer, or null when a
     * parent is missing or is not a View, in which case hot words and dismissal are skipped.
     */
    private fun findWidgetContainer(view: View): LauncherWidgetContainer? {
        val parent = view.parent

        if (parent is LauncherWidgetContainer)
            return parent

        return if (parent is View) {
            findWidgetContainer(parent)
        } else null
    }

    final override fun bind(configContext: LauncherCardConfigContext) {
        val config = configContext.config
        textView?.text = config?.text.orEmpty()
        subTextView?.text = config?.subText.orEmpty()

        positiveButton?.text = config?.positiveButton.orEmpty()
        negativeButton?.text = config?.negativeButton.orEmpty()

        val hasText = (config?.text ?: "").isNotEmpty()
        val hasSubText = (config?.subText ?: "").isNotEmpty()

        // The main text gets a single line only when a sub text is shown too; e.g. text "Hi" with
        // an empty subText gives 2 lines and hides the sub text.
        val lineCount = if (hasText && hasSubText) 1 else 2

        textView?.apply {
            visibility = if (hasText) {
                VISIBLE
            } else {
                GONE
            }
            this.setLines(lineCount)
        }

        subTextView?.apply {
            visibility = if (hasSubText) {
                VISIBLE
            } else {
                GONE
            }
        }

        updateTheme(context.isDarkMode())

        pushHotWords(configContext)

        // Stored last; pushHotWords uses the argument, while clicks and registerHotWords read this
        // field.
        this.cardConfigContext = configContext
    }

    final override fun registerHotWords() {
        SELog.debug(TAG, " registerHotWords(), context=${cardConfigContext}")
        cardConfigContext?.let {
            pushHotWords(it)
        }
    }

    /**
     * The main text takes the secondary text color and the sub text the quaternary one; both
     * buttons restyle through applyTheme.
     */
    override fun updateTheme(dark: Boolean) {
        val subTextColor = getSecondaryTextColor()

        val attentionTextColor = getQuaternaryTextColor()

        textView?.setTextColor(subTextColor)
        subTextView?.setTextColor(attentionTextColor)
        positiveButton?.applyTheme()
        negativeButton?.applyTheme()
    }

    final override fun onHotWordTriggered(action: String) {
        SELog.warn(TAG, " onHotWordTriggered(), action=$action")
        // Only the two keys that pushHotWords registers are handled; any other action is logged
        // and ignored.
        if (action == "TYPE_EVENT_POSITIVE" || action == "TYPE_EVENT_NEGATIVE") {
            handleClickEvent(action)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SELog.warn(TAG, " onAttachedToWindow() .... ")
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SELog.warn(TAG, " onDetachedFromWindow() .... ")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        SELog.warn(TAG, " onFinishInflate() .... ")

        textView = findViewById(R.id.tv_card_text)
        subTextView = findViewById(R.id.tv_card_subtext)

        positiveButton = findViewById<Button?>(R.id.btn_card_positive)?.also {

            it.setSafeClickListener {
                handleClickEvent("TYPE_EVENT_POSITIVE")
            }
        }

        negativeButton = findViewById<Button?>(R.id.btn_card_negative)?.apply {
            setSafeClickListener {
                handleClickEvent("TYPE_EVENT_NEGATIVE")
            }
        }

        val clickLayer = findViewById<View>(R.id.view_click_layer)

        // The click layer only reports TYPE_EVENT_HOT to the callback and, unlike the buttons,
        // never asks the container to dismiss the card.
        clickLayer?.setSafeClickListener {
            cardConfigContext?.callback?.safelyCall {
                val cardId = cardConfigContext?.config?.uniqueId ?: ""
                SELog.debug(TAG, " doEventCallback(), event=TYPE_EVENT_HOT ,card=$cardId")
                onEvent("TYPE_EVENT_HOT")
            }
        }
    }

    /**
     * Reports the event to the callback first. Then, unless defaultDisplay is true, it asks the
     * enclosing container to dismiss the card through dismissNoEvent. With no stored context,
     * neither step runs.
     */
    private fun handleClickEvent(event: String) {
        SELog.debug(TAG, " handleClickEvent(), event=$event")
        cardConfigContext?.callback?.safelyCall {
            val cardId = cardConfigContext?.config?.uniqueId ?: ""
            SELog.debug(TAG, " doEventCallback(), event=$event ,card=$cardId")
            onEvent(event)
        }

        val noEvent = cardConfigContext?.defaultDisplay == true

        if (noEvent.not()) {
            cardConfigContext?.let {
                val parentContainer = findWidgetContainer(this)
                parentContainer?.dismissNoEvent(it)
            }
        }
    }

    /**
     * Maps each event key to its non-empty button label; e.g. positive "OK" and negative "" give
     * {TYPE_EVENT_POSITIVE=OK}, and the map is sent even when it is empty.
     */
    private fun pushHotWords(context: LauncherCardConfigContext) {
        val hotWordMap = HashMap<String, String>()
        context.config?.positiveButton.orEmpty().let {
            it.ifEmpty { null }
        }?.let {
            hotWordMap["TYPE_EVENT_POSITIVE"] = it
        }
        context.config?.negativeButton.orEmpty().let {
            it.ifEmpty { null }
        }?.let {
            hotWordMap["TYPE_EVENT_NEGATIVE"] = it
        }
        val parentContainer = findWidgetContainer(this@LauncherCardContainer)

        parentContainer?.onHotWordsReceived(hotWordMap)
    }
}
