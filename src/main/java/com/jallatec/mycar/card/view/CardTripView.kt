/*
 * Shows one of two trip summaries (duration, distance, average energy) in a card, with a toggle
 * switch choosing trip 1 or trip 2. When attached, the view takes the lifecycle scope of its view
 * tree owner, registers a dispatcher with CardManager, and wires the click area and the tab
 * listener. When detached, it unregisters. Data is requested from CardManager when the window
 * gains focus and when the tab changes. Pushed data comes back through forwardTripData into
 * showData, which reads the switch's current index to pick which trip's fields to render.
 * dayNightApply reloads labels and colours and does nothing until the binding exists.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.bean.DataSource
import com.jallatec.mycar.card.bean.TripCard
import com.jallatec.mycar.card.databinding.LayoutCardTripBinding
import com.jallatec.mycar.card.listener.IDayNightView
import com.jallatec.mycar.card.listener.OnCardTabChangeListener
import com.jallatec.mycar.card.manager.CardManager
import com.jallatec.mycar.card.util.CardToggleHelper
import com.jallatec.mycar.card.util.CardUtils
import com.jallatec.mycar.card.util.LogUtils
import com.jallatec.mycar.card.util.ResUtils
import com.jallatec.mycar.card.util.TimeUtils
import com.jallatec.mycar.card.util.TrackUtils
import com.jallatec.mycar.card.util.clickTrigger
import com.zallezo.component.extention.applyTheme
import kotlinx.coroutines.flow.launchIn

class CardTripView
@JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr),
    IDayNightView {

    // Set by initView during init. dayNightApply still checks isInitialized before touching it.
    private lateinit var binding: LayoutCardTripBinding
    // Null until attached. It stays null if no view tree lifecycle owner is found, and then the
    // click-area flow is never launched.
    private var lifecycleScope: LifecycleCoroutineScope? = null
    private var mOnCardTabChangeListener: OnCardTabChangeListener? = null
    // Last tab index acted on. The select listener compares against it, so repeated reports of the
    // same index do not refetch or track.
    private var mSelectIndex = 0
    private val mProxy by lazy { CardTripViewProxy() }
    // Reused for every tracking call and cleared first, so it only ever holds the current button's
    // entry.
    private val mTrackMap = HashMap<String, Any>(1)

    init {
        initView()
    }

    private fun getData() {
        LogUtils.d("$TAG--getData")
        CardManager.getInstance().getTripCardData()
    }

    private fun initView() {
        // Inflated with attachToRoot false and then added explicitly with addView.
        binding = LayoutCardTripBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.toggleTripSwitch.apply {
            // Tab labels come from R.array.trip_tab.
            CardToggleHelper.initCardSwitch(this, R.array.trip_tab)
        }
    }

    private fun listening() {
        // A new dispatcher is registered on every attach, and removeListening drops it on detach.
        CardManager.getInstance().addTripListener(CardDataChangeDispatcher(this, 2))
        // The click flow is collected in the found scope, so click handling ends with that scope
        // and is skipped when there is none.
        lifecycleScope?.let {
            binding.viewClickArea
                .clickTrigger(300, {
                    // Jumps only while the view is visible. Index 0 sends the trip1 key and any
                    // other index sends the trip2 key.
                    if (it.isShown) {
                        CardUtils.jump(
                            it,
                            if (binding.toggleTripSwitch.selectIndex == 0)
                                "key_from_launcher_card_trip1" else "key_from_launcher_card_trip2"
                        )
                    }
                })
                .launchIn(it)
        }
        binding.toggleTripSwitch.setSelectIndexListener {
            LogUtils.d("$TAG -- setSelectIndexListener--index:${it} $mSelectIndex")
            // Example: mSelectIndex is 0 and the switch reports 1. The listener is told (0, 1),
            // data is requested and the tab is tracked. A second report of 1 changes nothing.
            if (mSelectIndex != it) {
                mSelectIndex = it
                mOnCardTabChangeListener?.onCardChange(0, it)
                // This only requests data. The card re-renders when CardManager pushes the result
                // through forwardTripData.
                getData()
                trackTab()
            }
        }
    }

    private fun removeListening() {
        CardManager.getInstance().removeTripListener()
        binding.viewClickArea.setOnClickListener(null)
        // An empty lambda replaces the tab listener, so tab changes after detach trigger nothing.
        binding.toggleTripSwitch.setSelectIndexListener {

        }
    }

    private fun showData(mTrip: TripCard) {
        // Index 0 selects the trip1 fields and any other index selects the trip2 fields, matching
        // the keys used for jump and tracking.
        val isCard1 = binding.toggleTripSwitch.selectIndex == 0
        val hour = if (isCard1) mTrip.trip1DurationHour.toInt() else mTrip.trip2DurationHour.toInt()
        val minute = if (isCard1) mTrip.trip1DurationMinute else mTrip.trip2DurationMinute
        val distance = if (isCard1) mTrip.trip1Distance.toInt() else mTrip.trip2Distance.toInt()
        val avgEngery = if (isCard1) mTrip.trip1AverageEnergy else mTrip.trip2AverageEnergy
        // hour value and its unit are hidden when the trip took less than an hour
        val hourVisibility = if (hour > 0) View.VISIBLE else View.GONE
        binding.cardTripDurationHour.visibility = hourVisibility
        binding.cardTripDurationHourUnit.visibility = hourVisibility
        binding.cardTripDurationHour.text = hour.toString()
        binding.cardTripDurationMin.text = minute
        // Distance is formatted by the proxy, while minutes and average energy are shown exactly
        // as they arrive.
        binding.cardTripTotalMileage.text = mProxy.getDistance(distance)
        binding.cardTripAvgEnergyValue.text = avgEngery
        LogUtils.d(
            TAG,
            "[showData] ${isCard1} ${hourVisibility} $hour $minute $distance $avgEngery"
        )
    }

    private fun trackTab() {
        // Skips tracking when the view is not shown or is entirely clipped, because
        // getLocalVisibleRect returns false when no part is visible.
        if (!isShown || !getLocalVisibleRect(Rect())) {
            return
        }
        val key = if (binding.toggleTripSwitch.selectIndex == 0)
            "launcher_desk_mini_card_trip1"
        else
            "launcher_desk_mini_card_trip2"
        val btnName =
            if (binding.toggleTripSwitch.selectIndex == 0) "trip1_button" else "trip2_button"
        mTrackMap.clear()
        // The value is the current time formatted by TimeUtils, keyed by the selected tab's button
        // name.
        mTrackMap[btnName] = TimeUtils.millis2String(System.currentTimeMillis())
        TrackUtils.track(key, mTrackMap)
    }

    override fun dayNightApply() {
        if (!::binding.isInitialized) {
            return
        }
        binding.toggleTripSwitch.apply {
            // Reloads the switch labels and reapplies the theme so they follow the new mode.
            reloadTexts()
            applyTheme()
        }
        binding.cardTripDurationDesc.setText(R.string.trips_elapsed_time)
        binding.cardTripDisDesc.setText(R.string.trips_distance)
        binding.cardTripAvgEnergyDesc.setText(R.string.trips_avg_energy)
        // Descriptions and units use card_text_color_alpha, while the numeric values use
        // card_text_color.
        binding.cardTripDurationDesc.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )

        binding.cardTripDurationHour.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color
            )
        )
        binding.cardTripDurationHourUnit.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )
        binding.cardTripDurationMin.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color
            )
        )
        binding.cardTripDurationMinUnit.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )
        binding.cardTripDisDesc.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )
        binding.cardTripTotalMileage.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color
            )
        )
        binding.cardTripDisUnit.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )
        binding.cardTripAvgEnergyDesc.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )
        binding.cardTripAvgEnergyValue.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color
            )
        )
        binding.cardTripAvgEnergyUnit.setTextColor(
            ResUtils.getColor(
                context,
                R.color.card_text_color_alpha
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up at attach time because findViewTreeLifecycleOwner walks up the parent views,
        // which are only in place once the view is attached.
        lifecycleScope = binding.root.findViewTreeLifecycleOwner()?.lifecycleScope
        LogUtils.d("$TAG--onAttachedToWindow--lifecycleScope:${lifecycleScope}")
        listening()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("$TAG--onDetachedFromWindow--removeListening")
        removeListening()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Each focus gain requests fresh trip data. Losing focus does nothing.
        if (hasWindowFocus) {
            getData()
        }
    }

    fun setOnCardTabChangeListener(listener: OnCardTabChangeListener?) {
        mOnCardTabChangeListener = listener
    }

    fun setSelectIndex(selectIndex: Int) {
        binding.toggleTripSwitch.apply {
            // Slides only when the requested index differs from the switch's current one.
            if (this.selectIndex != selectIndex) {
                LogUtils.d("$TAG--setSelectIndex--selectIndex:$selectIndex")
                slideTo(selectIndex)
            }
        }
    }

    companion object {
        /** The card manager's data push for this view, run through CardDataChangeDispatcher. */
        @JvmStatic
        fun forwardTripData(view: CardTripView, data: Any?, dataSource: DataSource?) {
            // Null data is ignored. Non-null data is cast to TripCard, so any other type throws
            // ClassCastException. dataSource is not read.
            data?.let {
                view.showData(it as TripCard)
            }
        }
    }
}

/**
 * File-level tag used in every log line of this view.
 */
private const val TAG = "CardTripView"
