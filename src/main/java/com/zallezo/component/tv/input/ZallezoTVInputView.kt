/*
 * A vertical-stack input widget that inflates a layout holding a Material TextInputLayout, its
 * edit text and three image icons. Getters and setters pass text, hint, error tip, drawables and
 * visibility straight to those inflated views. Key handling sends D-pad center or Enter into the
 * edit text when focus sits elsewhere in the widget. Every other key event is forwarded to the
 * edit text. Because the views are bound in init, the layout resource must provide all five ids.
 */
package com.zallezo.component.tv.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zallezo.component.tv.R
import com.zallezo.zui_common.tv.tool.logInfo

/**
 * 电视 Component [TextInputLayout]
 */
open class ZallezoTVInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** 最终渲染的EditText */
    val editText get() = textInputEditText

    /**
     * Bound once in init from the inflated layout; the ids must exist in layout_zallezotv_input.
     */
    private val textInputLayout: TextInputLayout
    private val textInputEditText: TextInputEditText

    //   属性    //////////////////////////////////////////////////////////////

    /** 最近一次设置的提示文字 */
    private var currentTextHint: String? = null

    /**
     * Null when the edit text's editable is null; otherwise a snapshot copy of its current
     * content.
     */
    val text: String?
        get() = editText.text?.toString()

    val textHint: String?
        get() = currentTextHint

    /**
     * The getter returns the last value set here, not icon1View's live visibility, so changing
     * icon1View.visibility directly leaves this property stale.
     */
    var icon1Visibility: Int = VISIBLE
        get() = field
        set(value) {
            field = value
            icon1View.visibility = value
        }

    /**
     * Unlike icon1Visibility, icon2 and icon3 read and write the view's visibility directly, so
     * they always match the view.
     */
    var icon2Visibility: Int
        get() = icon2View.visibility
        set(value) {
            icon2View.visibility = value
        }
    var icon3Visibility: Int
        get() = icon3View.visibility
        set(value) {
            icon3View.visibility = value
        }

    val icon1View: ShapeableImageView

    val icon2View: ShapeableImageView

    val icon3View: ShapeableImageView

    /**
     * Icon1点击监听器
     */
    private var onIcon1ClickerListener: ZallezoTVOnClickerListener? = null

    init {
        // Passing attachToRoot true adds the layout under this view and returns this view, so the
        // lookups search its children. requireViewById throws if an id is absent.
        val rootView = LayoutInflater.from(context).inflate(com.zallezo.common.R.layout.layout_zallezotv_input, this, true)

        textInputLayout = rootView.requireViewById<TextInputLayout>(com.zallezo.common.R.id.zallezotv_input_layout)
        textInputEditText = rootView.requireViewById<TextInputEditText>(com.zallezo.common.R.id.zallezotv_input_edit_text)
        icon1View = rootView.requireViewById<ShapeableImageView>(com.zallezo.common.R.id.zallezotv_input_icon1)
        icon2View = rootView.requireViewById<ShapeableImageView>(com.zallezo.common.R.id.zallezotv_input_icon2)
        icon3View = rootView.requireViewById<ShapeableImageView>(com.zallezo.common.R.id.zallezotv_input_icon3)
    }

    /**
     * The log line runs for every key event, both down and up, before any handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        logInfo("dispatchKeyEvent: ${event.keyCode}, action: ${event.action}, " +
                "container has focus: ${this.hasFocus()}, edit text has focus (for type keys): ${editText.hasFocus()}," +
                " edit text click keys: ${event.action == KeyEvent.ACTION_DOWN && event.keyCode in intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)}")

        // 接收/处理/回收 点击Event
        if (hasFocus() && editText.findFocus() == null) {
            // This branch is reached when focus is inside the widget but not on the edit text, for
            // example on an icon or the container. Only the down event of center or Enter is taken
            // here; the matching up event falls through to the edit text.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode in intArrayOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER)) {
                // 可获取焦点的EditText
                editText.requestFocus()
                // Consuming the event keeps the key press from also acting on the view that held
                // focus.
                return true
            }
        }

        // Every other key goes to the EditText. Keys it does not consume fall through to the
        // parent's handling, such as focus navigation.
        return editText.dispatchKeyEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        // requestLayout follows so the inflated children are measured and laid out again under the
        // new enabled state.
        super.setEnabled(enabled)
        requestLayout()
    }

    //   方法

    fun setText(text: String) {
        textInputEditText.setText(text)
    }

    fun setTextHint(hint: String) {
        // Stored separately so textHint returns the value given here, rather than one read back
        // from the edit text.
        currentTextHint = hint
        textInputEditText.hint = hint
    }

    fun setOnIconClickerListener(listener: ZallezoTVOnClickerListener) {
        onIcon1ClickerListener = listener
    }

    fun setIcon1Drawable(iconDrawable: Drawable) {
        icon1View.setImageDrawable(iconDrawable)
    }

    fun setIcon2Drawable(iconDrawable: Drawable) {
        icon2View.setImageDrawable(iconDrawable)
    }

    fun setIcon3Drawable(iconDrawable: Drawable) {
        icon3View.setImageDrawable(iconDrawable)
    }

    /**
     * 输入框错误信息
     */
    fun setTextErrorTip(tip: String) {
        textInputLayout.apply {
            // Setting a non-null error turns on the layout's error display; the null icon drawable
            // removes the trailing error icon so only the text shows.
            error = tip
            errorIconDrawable = null
        }
    }

    companion object
}
