/*
 * Shows an energy-consumption chart card whose toggle switches between 10 km and 100 km data.
 * Attaching to a window registers a CardManager data listener, a click flow and the toggle's tab
 * listener, and detaching removes them. Tab changes and window focus call getData, which only asks
 * CardManager for data for the selected km. The data comes back later through onEnergyChanged,
 * which caches it in mEnergy and calls showData. showData draws only data whose km matches the
 * current toggle position.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.annotation.Km
import com.jallatec.mycar.card.bean.DataSource
import com.jallatec.mycar.card.bean.EnergyCard
import com.jallatec.mycar.card.databinding.LayoutCardEnergyBinding
import com.jallatec.mycar.card.listener.IDayNightView
import com.jallatec.mycar.card.listener.OnCardTabChangeListener
import com.jallatec.mycar.card.manager.CardManager
import com.jallatec.mycar.card.util.CardToggleHelper
import com.jallatec.mycar.card.util.CardUtils
import com.jallatec.mycar.card.util.LogUtils
import com.jallatec.mycar.card.util.ResUtils
import com.jallatec.mycar.card.util.TimeUtils
import com.jallatec.mycar.card.util.TrackUtils
import com.jallatec.mycar.card.util.clickFlow
import com.jallatec.mycar.card.util.clickTrigger
import com.zallezo.component.extention.applyTheme as applyDayNight
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 能耗卡
 */
class CardEnergyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDayNightView {

    private lateinit var binding: LayoutCardEnergyBinding

    /** 协程scope */
    private var lifecycleScope: LifecycleCoroutineScope? = null

    private var mEnergy: EnergyCard? = null

    /**
     * Last index accepted from the toggle listener, so a repeated callback for the same index is
     * ignored.
     */
    private var mSelectIndex: Int = 0

    /** 监听卡片切换 */
    private var mOnCardTabChangeListener: OnCardTabChangeListener? = null

    /**
     * Reused for every track call and cleared first, so it holds at most the one key just set.
     */
    private val mTrackMap: HashMap<String, Any> = HashMap(1)

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so that addView can attach the root exactly once.
        binding = LayoutCardEnergyBinding.inflate(inflater, this, false)
        addView(binding.root)
        CardToggleHelper.initCardSwitch(binding.toggleEnergyMode, R.array.energy_tab)
    }

    /**
     * 监听
     */
    private fun listening() {
        // 1 data
        CardManager.getInstance().addEnergyListener(CardDataChangeDispatcher(this, 0))
        // 2 click
        lifecycleScope?.let {
            // Runs in the lifecycle owner's scope and stops with it; if no owner was found on
            // attach, no click handling is set up.
            binding.viewClickArea.clickFlow()
                .clickTrigger(300, action = { view ->
                    if (view.isShown) {
                        CardUtils.jump(view, "key_from_launcher_card_energy")
                    }
                }).launchIn(it)
        }
        // 3 change tab
        binding.toggleEnergyMode.setSelectIndexListener {
            // Only a real change notifies the listener, refetches and tracks.
            if (mSelectIndex != it) {
                LogUtils.d("CardEnergyView--setSelectIndexListener--index:$it")
                mSelectIndex = it
                mOnCardTabChangeListener?.onCardChange(1, mSelectIndex)
                // Only requests the data; the chart updates when CardManager later pushes it
                // through onEnergyChanged.
                getData()
                // track
                trackTab()
            }
        }
    }

    /**
     * 取消监听
     */
    private fun removeListening() {
        CardManager.getInstance().removeEnergyListener()
        binding.viewClickArea.setOnClickListener(null)
        // An empty lambda replaces the tab handler, so later toggle changes do nothing until
        // listening runs again.
        binding.toggleEnergyMode.setSelectIndexListener { }
    }

    /**
     * 显示数据
     */
    private fun showData() {
        mEnergy?.let { energy ->
            if ((energy.km == Km.KM_10 && binding.toggleEnergyMode.selectIndex == 0) || (energy.km == Km.KM_100 && binding.toggleEnergyMode.selectIndex == 1)) {
                binding.chartView.setData(energy.km, energy.xValues, energy.yValues)
            }
        }
    }

    /**
     * track
     */
    private fun trackTab() {
        // Tracking is skipped while the card is not shown.
        if (!isShown) {
            return
        }
        val path = if (binding.toggleEnergyMode.selectIndex == 0) {
            "launcher_desk_mini_card_10km"
        } else {
            "launcher_desk_mini_card_100km"
        }
        val key = if (binding.toggleEnergyMode.selectIndex == 0) {
            "button_10km"
        } else {
            "button_100km"
        }
        mTrackMap.clear()
        // The event value is the current time, formatted by TimeUtils.
        mTrackMap[key] = TimeUtils.millis2String(System.currentTimeMillis())
        TrackUtils.track(path, mTrackMap)
    }

    /**
     * 获取数据
     */
    private fun getData() {
        LogUtils.d("CardEnergyView--getData")
        // Index 0 maps to KM_10, and any other index maps to KM_100.
        val km = if (binding.toggleEnergyMode.selectIndex == 0) {
            Km.KM_10
        } else {
            Km.KM_100
        }
        CardManager.getInstance().getEnergyCardData(km)
    }

    /**
     * day/night
     */
    override fun dayNightApply() {
        // Returns early if the binding has not been inflated yet.
        if (!this::binding.isInitialized)
            return
        // toggle
        binding.toggleEnergyMode.reloadTexts()
        binding.tvChartDesc.setText(R.string.card_energy_chart_desc)
        binding.toggleEnergyMode.applyDayNight()
        binding.chartView.dayNightApply()
        binding.tvChartDesc.setTextColor(ResUtils.getColor(context, R.color.card_text_color_alpha))
        // Redraws the cached data with the new theme without fetching again.
        showData()
    }

    /**
     * 简洁模式隐藏Toggle，并调整顶部间距
     * */
    fun layoutParamsSwitch(simple: Boolean) {
        // Simple mode hides the toggle and uses the simple top padding, while full mode shows it
        // with the full-card padding.
        if (simple) {
            binding.toggleEnergyMode.visibility = GONE
            val textTopPadding = resources
                .getDimensionPixelOffset(R.dimen.card_segment_space_top)
            binding.cardEnergyRoot.setPadding(0, textTopPadding, 0, 0)
        } else {
            binding.toggleEnergyMode.visibility = VISIBLE
            val textTopPadding = resources
                .getDimensionPixelOffset(R.dimen.card_full_energy_space_top)
            binding.cardEnergyRoot.setPadding(0, textTopPadding, 0, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null when the view tree has no lifecycle owner; listening then skips the click flow.
        lifecycleScope = binding.root.findViewTreeLifecycleOwner()?.lifecycleScope
        LogUtils.d("CardEnergyView--onAttachedToWindow--lifecycleScope:$lifecycleScope")
        listening()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("CardEnergyView--onDetachedFromWindow--removeListening")
        removeListening()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Every time the window regains focus, the data for the selected km is requested again.
        if (hasWindowFocus) {
            getData()
        }
    }

    fun setOnCardTabChangeListener(listener: OnCardTabChangeListener?) {
        mOnCardTabChangeListener = listener
    }

    /**
     * 设置tab前值
     */
    fun setSelectIndex(selectIndex: Int) {
        // Only moves the toggle, and the tab handling in listening reacts to any resulting index
        // change.
        if (binding.toggleEnergyMode.selectIndex != selectIndex) {
            LogUtils.d("CardEnergyView--setSelectIndex--selectIndex:$selectIndex")
            binding.toggleEnergyMode.slideTo(selectIndex)
        }
    }

    companion object {
        /** The card manager's data push for this view, run through CardDataChangeDispatcher. */
        @JvmStatic
        fun onEnergyChanged(view: CardEnergyView, data: Any?, dataSource: DataSource?) {
            if (data != null) {
                // data must be an EnergyCard or the cast throws; null data keeps the previous
                // data, and dataSource is not used.
                view.mEnergy = data as EnergyCard
                view.showData()
            }
        }
    }
}
