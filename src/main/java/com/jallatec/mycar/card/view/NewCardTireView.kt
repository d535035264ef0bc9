/*
 * Shows the tire card: a RelativeLayout that inflates its layout once during construction and adds
 * it as a child. It stores an optional tire error listener supplied through setTyreErrorListener.
 * When the view is detached from the window, it asks the shared CardManager to drop its tire
 * listener. The day/night hook and the other lifecycle overrides only log or do nothing.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.jallatec.mycar.card.base.CardFragment
import com.jallatec.mycar.card.bean.DataSource
import com.jallatec.mycar.card.bean.TireCard
import com.jallatec.mycar.card.databinding.LayoutNewCardTireBinding
import com.jallatec.mycar.card.listener.IDayNightView
import com.jallatec.mycar.card.listener.OnTyreErrorListener
import com.jallatec.mycar.card.manager.CardManager
import com.jallatec.mycar.card.util.CardUtils
import com.jallatec.mycar.card.util.LogUtils

private const val TAG = "NewCardTireView"

class NewCardTireView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IDayNightView {

    private lateinit var binding: LayoutNewCardTireBinding
    private var isGot = false
    private var listener: OnTyreErrorListener? = null
    private var mTire: TireCard? = null
    /**
     * Starts as CALLBACK until it is changed.
     */
    private var mDataSource: DataSource? = DataSource.CALLBACK
    /**
     * Created on first use and bound to the main thread's looper.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Resolved lazily from binding.root, so it can only be read after initView has assigned
     * binding; reading it earlier would throw because binding is lateinit.
     */
    private val mCardFragment: CardFragment by lazy { CardUtils.getCardFragment(binding.root) }

    init {
        initView()
    }

    private fun initView() {
        val binding =
            LayoutNewCardTireBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        this.binding = binding

    }


    /**
     * 移除监听器
     */
    private fun removeListening() {
        // Goes through the CardManager singleton rather than any state held by this view.
        CardManager.getInstance().removeTireListener()
    }

    override fun dayNightApply() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("$TAG--onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("$TAG--onDetachedFromWindow--removeListening")
        // Runs on every detach, so the tire listener is removed each time the card leaves the
        // window.
        removeListening()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        LogUtils.d(TAG, "onWindowFocusChanged hasWindowFocus:$hasWindowFocus isGot:$isGot")

    }

    fun setTyreErrorListener(listener:OnTyreErrorListener?){
        // Passing null clears the stored listener.
        this.listener = listener
    }
}
