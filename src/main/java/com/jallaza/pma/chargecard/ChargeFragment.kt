/*
 * Shows a vehicle charging card: plug and battery status, estimated time, scheduled charge window,
 * discharge energy, a progress view and a start/stop button. Data arrives as JSON strings from
 * CarSettingsRemote, both as one initial getEnergyData(0) result and as pushes on function-value
 * id 16. Both paths go through handleCardData, which merges each non-null field into
 * ChargeCardSingleton's chargeCard, redraws that part of the card and then recomputes the status
 * line. onConfigurationChanged redraws from those stored values, so the singleton is the state
 * shared across all three paths. Pushes that come before the initial result are also kept and
 * applied again after it, so the snapshot does not overwrite them.
 */
package com.jallaza.pma.chargecard

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.jallaza.pma.chargecard.databinding.FragmentChargeBinding
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig

class ChargeFragment : BaseCardFragmentV2() {


    /**
     * Display-scaled context built in onCreateView and rebuilt in onConfigurationChanged. Inside
     * this class `context` means this field, which is why onConfigurationChanged calls
     * super.getContext() to reach the host context. It is set to null in onDestroy, after which
     * every `context!!` here throws.
     */
    private var context: Context? = null
    /**
     * Backing field for binding. It is non-null only from onCreateView until onDestroy, and
     * binding throws outside that window.
     */
    private var _binding: FragmentChargeBinding? = null
    val binding: FragmentChargeBinding
        get() = _binding!!
    /**
     * Also read by handleCardData through the fragment reference, so companion logs share this
     * tag.
     */
    val logTag = "charge_card20241028"
    /**
     * Mirrors the last chargeButton.check received. The same flag picks the stop or start label in
     * updateChargeButton.
     */
    var checked = false
    /**
     * Stays -1 until the initial energy-data request succeeds. While it is -1, every push is
     * copied into earlyPushes.
     */
    private var firstGetTime : Long = -1L
    /**
     * Set on every push. Here it is only written to the log in onSuccess.
     */
    private var valueChangeTime : Long = -1L
    /**
     * Pushed data received before the initial energy-data result, applied again on top of it.
     */
    private val earlyPushes = mutableListOf<String>()
    /**
     * Below API R the context from onCreateView is kept. From R on it is rebuilt for the current
     * display, so the colours and templates below resolve against the new configuration, for
     * example a day/night switch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val baseContext = this.requireContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null display falls back to display id 0.
            context = DensityUtils.createScaledDisplayContext(baseContext, baseContext.display?.displayId ?: 0)
        }
        // SpanText keeps a context of its own, so it is pointed at the new one before the update
        // methods below call SpanText.fromHtml.
        SpanText.context = context!!

        // Only fields already received are redrawn. A field that is still null in the singleton
        // leaves its view as inflated.
        if(ChargeCardSingleton.getInstance().chargeCard.estimatedTime != null){
            updateEstimatedTime(ChargeCardSingleton.getInstance().chargeCard.estimatedTime!!)
        }
        if(ChargeCardSingleton.getInstance().chargeCard.disEnergy != null){
            updateDisEnergy(ChargeCardSingleton.getInstance().chargeCard.disEnergy!!)
        }
        if(ChargeCardSingleton.getInstance().chargeCard.preTime != null){
            updatePreTime(ChargeCardSingleton.getInstance().chargeCard.preTime!!)
        }
        if(ChargeCardSingleton.getInstance().chargeCard.chargeButton != null){
            updateChargeButton(ChargeCardSingleton.getInstance().chargeCard.chargeButton!!)
        }
        // Passed without a null check because updatePreNewTime does nothing on null.
        updatePreNewTime(ChargeCardSingleton.getInstance().chargeCard.preNewTime)
        // Runs after the field updates and rebuilds the status text, icon and tip visibility from
        // the stored battery and plug status.
        updateChargeStatus()

        // Skipped when the fragment is detached. Otherwise button, card and text colours are
        // re-read from the new context, because values set in code do not follow a configuration
        // change on their own.
        if (super.getContext() != null) context!!.run {
            binding.chargeProgressView.applyContext(this)
            binding.chargeBook.rippleColor = getColorStateList(R.color.charge_button_color_ripple)
            binding.chargeBook.backgroundTintList = getColorStateList(R.color.charge_button_bg)
            binding.chargeBook.setTextColor(getColor(R.color.charge_button_text))
            binding.chargeDis.rippleColor = getColorStateList(R.color.charge_button_color_ripple)
            binding.chargeDis.backgroundTintList = getColorStateList(R.color.charge_button_bg)
            binding.chargeDis.setTextColor(getColor(R.color.charge_button_text))
            binding.chargeCard.background = ContextCompat.getDrawable(this, R.drawable.charge_card_bg)
            binding.chargeStatus.setTextColor(getColor(R.color.charge_status_text_color))
            binding.preTimeChargeNo.setTextColor(getColor(R.color.charge_tips))
            binding.chargeEstimated.setTextColor(getColor(R.color.charge_tips))
        }
    }

    /**
     * Puts the drawable on the start side of the text and clears the other three compound
     * drawables.
     */
    private fun setStatusIcon(view: TextView, @DrawableRes ds: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context!!, ds), null, null, null)
    }

    /**
     * Handles pushes for id 16. Each push is rendered at once if the view is alive. Before the
     * initial result it is also buffered. Example: a push arrives at t=1 and the older snapshot at
     * t=2. The snapshot is drawn first and the push is then replayed, so the push's fields win.
     */
    private val functionValueListener: OnFunctionValueChangedListener = object : OnFunctionValueChangedListener {
        override fun onFunctionValueChanged(functionValueChangedId: Int, version: Int, data: String) {
            Log.d(logTag, "onFunctionValueChanged" + data)
            valueChangeTime = System.currentTimeMillis()
            if (firstGetTime == -1L) {
                // The buffer is kept even when context is null, so a push received before the view
                // exists still reaches the screen through the replay.
                earlyPushes.add(data)
            }
            // context is null after onDestroy, and touching binding then would throw, so the data
            // is dropped.
            if (context != null) {
                handleCardData(this@ChargeFragment, data)
            }
        }
    }

    /**
     * Requires API R because Context.display is used. The layout is inflated through the scaled
     * context so its dimensions and resources follow that display.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val baseContext = this.requireContext()
        context = DensityUtils.createScaledDisplayContext(baseContext, baseContext.display?.displayId ?: 0)
        // The view is inflated first and then bound, so the binding comes from the view built with
        // the scaled context rather than the host inflater.
        _binding = DataBindingUtil.bind<FragmentChargeBinding>(LayoutInflater.from(context).inflate(R.layout.fragment_charge, container, false))
        // getDimension returns pixels for the scaled context. toInt truncates, so 412.8 px becomes
        // 412.
        val width = context!!.resources.getDimension(R.dimen.charge_card_width).toInt()
        val height = context!!.resources.getDimension(R.dimen.charge_card_height).toInt()
        val layoutParams = ViewGroup.LayoutParams(width, height)
        // Gives the card root a fixed size, replacing any layout params it was inflated with.
        binding.chargeCard.layoutParams = layoutParams

        SpanText.context = context!!
        return binding.root
    }

    /**
     * binding and context are cleared before the listener is unregistered. A push landing in
     * between finds context null and is skipped.
     */
    override fun onDestroy() {
        binding.unbind()
        _binding = null
        context = null
        Log.d(logTag, "onDestroy")
        CarSettingsRemote.create<Any>().unregisterFunctionValueChangedListener(16,
            functionValueListener)
        super.onDestroy()
    }

    /**
     * onCreateView must have run, since context and binding are dereferenced here without checks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The integer comes from the fragment's resources, but inside run `resources` is the
        // scaled context's, so the density is the scaled one. Adding 0.5 then truncating rounds to
        // nearest: 300 × 1.5 + 0.5 = 450.5 gives 450.
        val maxHeight = context!!.run {
            (this@ChargeFragment.resources.getInteger(R.integer.charge_card_max_height) * resources.displayMetrics.density + 0.5f).toInt()
        }
        cardConfig = CardConfig(maxHeight, 0, true, true)

        Log.d(logTag, "onViewCreated")
        // The codes 0, 1 and 2 tell ChargeClickListener which view was tapped: booking button,
        // discharge button or the whole card.
        binding.chargeBook.setOnClickListener(ChargeClickListener(this, 0))
        binding.chargeDis.setOnClickListener(ChargeClickListener(this, 1))
        binding.chargeCard.setOnClickListener(ChargeClickListener(this, 2))

        // Fetches the first snapshot. A push can overtake it, so any value change already received
        // is applied again on top of the result.
        CarSettingsRemote.create<String>().getEnergyCenterService().getEnergyData(0).apply(object : OnRemoteResponseListener<String> {
            // May run before or after pushes. The handling below relies on firstGetTime still
            // being -1 for any push that came first.
            override fun onSuccess(data: String) {
                Log.w(logTag, "OnRemoteResponseListener" + data + "firstGetTime" + firstGetTime + "valueChangeTime" + valueChangeTime)
                // Set to now, so pushes from here on are no longer kept for replay.
                firstGetTime = System.currentTimeMillis()
                // With the view gone the snapshot is not drawn, but firstGetTime is still set and
                // the buffer is still cleared below.
                if (context != null) {
                    handleCardData(this@ChargeFragment, data)
                }
                // A value change already arrived before this initial result, so it is newer and is applied again
                if (earlyPushes.isNotEmpty()) {
                    Log.w(logTag, "hit the issue.")
                    if (context != null) {
                        // Replayed in arrival order, so for each field the last push received
                        // wins.
                        earlyPushes.forEach { handleCardData(this@ChargeFragment, it) }
                    }
                    // Cleared whether or not it was replayed. Later pushes are no longer buffered
                    // because firstGetTime is set.
                    earlyPushes.clear()
                }
            }
        })
        // Registered after the request is sent, with the same id 16 that onDestroy unregisters.
        CarSettingsRemote.create<Any>().registerFunctionValueChangedListener(16, 8193, functionValueListener)
    }


    /**
     * Draws the newer schedule format. Null does nothing. With fullSwitch the end time and
     * next-day label are blanked and the limit text fills the second tip. Otherwise the end time
     * is shown, with the next-day label only when nextDayShow is set. Text colours are reset on
     * every call.
     */
    private fun updatePreNewTime(preTimeData: PreTimeData?) {
        preTimeData?.run {
            binding.startTime.text = startTime
            binding.preTimeChargeTips1.text = getString(R.string.charge_daily)
            binding.endTime.text = ""
            binding.preTimeChargeTips2.text = ""
            if (fullSwitch) {
                binding.preTimeChargeTips2.text = getText(R.string.charge_charging_limit)
                binding.nextDay.text = ""
            } else {
                binding.endTime.text = endTime
                if(nextDayShow){
                    binding.nextDay.text = getText(R.string.charge_next_day)
                } else {
                    binding.nextDay.text = ""
                }

            }
            // context must be non-null here. Callers reach this only from handleCardData, which is
            // guarded, or from onConfigurationChanged.
            context!!.run {
                binding.startTime.setTextColor(getColor(R.color.charge_button_text))
                binding.endTime.setTextColor(getColor(R.color.charge_button_text))
                binding.preTimeChargeTips2.setTextColor(getColor(R.color.charge_button_text))
                binding.nextDay.setTextColor(getColor(R.color.charge_button_text))
                binding.preTimeChargeTips1.setTextColor(getColor(R.color.charge_button_text))
                binding.preTimeChargeTips3.setTextColor(getColor(R.color.charge_button_text))
            }
        }

    }

    /**
     * Parses the older schedule text. Empty text leaves the previous tip unchanged, and null text
     * throws. Text holding the daily marker is stripped of it and then split on a second marker to
     * pick a template. Example: "<daily>22:00<next>06:00" gives strs "22:00<next>06:00" and split
     * gives ["22:00", "06:00"].
     */
    private fun updatePreTime(data: SimpleData) {
        data.text!!.run {
            if (this == "") {
                return@run
            }

            if (contains(getString(R.string.charge_daily))) {
                val strs = replace(getString(R.string.charge_daily), "")
                if (strs.contains(getString(R.string.charge_next_day))) {
                    // contains has just matched, so split returns at least two parts and a[1]
                    // exists. Anything after a second occurrence of the marker is not used.
                    val a = strs.split(getString(R.string.charge_next_day))
                    binding.preTimeChargeNoTips.text = SpanText.fromHtml(String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_pre_time_next_day)
                        } else {
                            getString(R.string.charge_pre_time_next)
                        }),
                        a[0], a[1]))

                } else if (strs.contains(getString(R.string.charge_charging_limit))) {
                    // Only the text before the limit marker is used.
                    val a = strs.split(getString(R.string.charge_charging_limit))
                    binding.preTimeChargeNoTips.text = SpanText.fromHtml(String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_pre_time_limit_day)
                        } else {
                            getString(R.string.charge_pre_time_limit)
                        }),
                        a[0]))
                } else if (strs.contains(getString(R.string.charge_charging_full))) {
                    val a = strs.split(getString(R.string.charge_charging_full))
                    binding.preTimeChargeNoTips.text = SpanText.fromHtml(String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_pre_time_full_day)
                        } else {
                            getString(R.string.charge_pre_time_full)
                        }),
                        a[0]))

                } else {
                    binding.preTimeChargeNoTips.text = SpanText.fromHtml(String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_pre_time_day)
                        } else {
                            getString(R.string.charge_pre_time)
                        }),
                        strs))
                }
            } else {
                // Text without the daily marker is shown whole in the plain template.
                binding.preTimeChargeNoTips.text = SpanText.fromHtml(String.format(
                    (if (isDayMode) {
                        getString(R.string.charge_pre_time_day)
                    } else {
                        getString(R.string.charge_pre_time)
                    }),
                    data.text))
            }

        }
    }

    /**
     * Visibility is copied from the data every time, but the text is rebuilt only when VISIBLE.
     * `all` chooses the "_all" template, and isDayMode picks the day variant.
     */
    private fun updateDisEnergy(data: SimpleData) {
        binding.chargePowerSupplyCapacity.visibility = data.visibility
        if (data.visibility == View.VISIBLE) {
            if (data.all) {
                binding.chargePowerSupplyCapacity.text = SpanText.fromHtml(String.format((if (isDayMode) {
                    getString(R.string.charge_power_supply_capacity_all_day)
                } else {
                    getString(R.string.charge_power_supply_capacity_all)
                }), data.text))
            } else {
                binding.chargePowerSupplyCapacity.text = SpanText.fromHtml(String.format(
                    (if (isDayMode) {
                        getString(R.string.charge_power_supply_capacity_day)
                    } else {
                        getString(R.string.charge_power_supply_capacity)
                    }),
                    data.text))
            }
        }

    }

    /**
     * A visible or hidden state is taken as sent. The label reads stop when check is true and
     * start otherwise.
     */
    private fun updateChargeButton(data: SimpleData) {
        binding.chargeBook.visibility = data.visibility
        checked = data.check
        binding.chargeBook.text = context!!.getText(if (data.check) {
            R.string.charge_stop
        } else {
            R.string.charge_start
        })
    }

    /**
     * The cases are checked in order full, more24, noHour, then hours and minutes, so full wins
     * even if more24 is also set. Example: hour=2, min=15 fills the charge_estimate template with
     * (2, 15). The text is rebuilt only when visible.
     */
    private fun updateEstimatedTime(time: EstimatedTime) {
        Log.d(logTag, "initEstimatedTime")
        binding.chargeEstimated.visibility = time.visible
        if (time.visible == View.VISIBLE) {
            if (time.full) {
                binding.chargeEstimated.text = getString(R.string.charge_fully)
            } else if (time.more24) {
                // The over-24-hour template takes no arguments.
                binding.chargeEstimated.text = SpanText.fromHtml(
                    String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_estimate_24_day)
                        } else {
                            getString(R.string.charge_estimate_24)
                        }))
                )
            } else if (time.noHour) {
                binding.chargeEstimated.text = SpanText.fromHtml(
                    String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_estimate_no_hour_day)
                        } else {
                            getString(R.string.charge_estimate_no_hour)
                        }), time.min)
                )
            } else {
                binding.chargeEstimated.text = SpanText.fromHtml(
                    String.format(
                        (if (isDayMode) {
                            getString(R.string.charge_estimate_day)
                        } else {
                            getString(R.string.charge_estimate)
                        }), time.hour, time.min)
                )
            }

        }
    }

    /**
     * First hides all three tip views and the discharge button, so each call starts clean and only
     * the matching branch shows one. Battery status takes precedence: plug status is read only
     * when battery status is null or NO_STATUS. Example: CHARGING with PLUG_AC shows the charging
     * text and icon, and the plug is ignored.
     */
    private fun updateChargeStatus() {
        val batteryStatus = ChargeCardSingleton.getInstance().chargeCard.batteryStatus
        val plugStatus = ChargeCardSingleton.getInstance().chargeCard.plugStatus
        binding.preTimeChargeNoTips.visibility = View.INVISIBLE
        binding.preTimeChargeNo.visibility = View.INVISIBLE
        binding.preTimeChargeTips.visibility = View.INVISIBLE
        binding.chargeDis.visibility = View.GONE

        // When both statuses are absent or "none", the status text and icon keep their previous
        // values and only the tips are hidden.
        if (batteryStatus != null && batteryStatus != BatteryStatus.NO_STATUS) {
            when (batteryStatus) {
                BatteryStatus.CHARGING -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_charging)
                }

                BatteryStatus.SUPER_CHARGING -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_super_fast_charging)
                }

                BatteryStatus.DISCHARGING -> {
                    // The discharge button is shown only in this state, and it offers stopping.
                    binding.chargeDis.visibility = View.VISIBLE
                    binding.chargeDis.text = context!!.getText(R.string.charge_dis_stop)
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_discharging)
                }

                BatteryStatus.CHARGE_STOP -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_charging_done)
                    binding.preTimeChargeNo.visibility = View.VISIBLE
                    binding.preTimeChargeNo.text = context!!.getText(R.string.charge_charging_done_tips)
                }

                BatteryStatus.CHARGE_FAULT -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_charging_fault)
                    binding.preTimeChargeNo.visibility = View.VISIBLE
                    binding.preTimeChargeNo.text = context!!.getText(R.string.charge_charge_error_big_tips)
                }

                BatteryStatus.DISCHARGE_STOP -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_discharging_done)
                }

                BatteryStatus.DISCHARGE_FAULT -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_discharging_fault)
                }

                BatteryStatus.CHARGE_BOOSTING -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_boosting)
                }

                // Shows the newer schedule tip when preNewTime is stored, else the older text tip
                // that updatePreTime fills.
                BatteryStatus.CHARGE_BOOK -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_booking)
                    if (ChargeCardSingleton.getInstance().chargeCard.preNewTime != null) {
                        binding.preTimeChargeTips.visibility = View.VISIBLE
                    } else {
                        binding.preTimeChargeNoTips.visibility = View.VISIBLE
                    }
                }

                BatteryStatus.TEMPERATURE -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_preheating)
                    binding.preTimeChargeNo.visibility = View.VISIBLE
                    binding.preTimeChargeNo.text = context!!.getText(R.string.charge_temperature_tips)
                }

                BatteryStatus.SYSTEM_ERROR -> {
                    binding.chargeStatus.text = context!!.getText(R.string.charge_status_battery_fault)
                }

                else -> {

                }
            }
            // The icon is chosen separately from the text. CHARGING, SUPER_CHARGING,
            // CHARGE_BOOSTING and any other status fall through to the charging icon.
            when(batteryStatus) {
                BatteryStatus.CHARGE_STOP, BatteryStatus.CHARGE_BOOK, BatteryStatus.DISCHARGE_STOP -> setStatusIcon(binding.chargeStatus, R.drawable.charge_default_icon)
                BatteryStatus.CHARGE_FAULT, BatteryStatus.SYSTEM_ERROR, BatteryStatus.DISCHARGE_FAULT -> setStatusIcon(binding.chargeStatus, R.drawable.charge_abnormal_icon)
                BatteryStatus.TEMPERATURE -> setStatusIcon(binding.chargeStatus, R.drawable.charge_temperature_icon)
                BatteryStatus.DISCHARGING -> setStatusIcon(binding.chargeStatus, R.drawable.charge_discharging_icon)
                else -> setStatusIcon(binding.chargeStatus, R.drawable.charge_charging_icon)
            }
        } else {
            // Each plug case sets its own text, icon and tip. Unlisted values leave the text and
            // icon as they were.
            if (plugStatus != null && plugStatus != PlugStatus.PLUG_NO) {
                when (plugStatus) {
                    PlugStatus.PLUG_NO_ACTIVE_AC,PlugStatus.PLUG_NO_ACTIVE_DC -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_plug_no_active)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_plug_no_active)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_plug_no_active)
                    }

                    PlugStatus.PLUG_AC, PlugStatus.PLUG_AC_DIS -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_plug_connect_ac)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_hint_circle_normal)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_plug_connect_tips)
                    }

                    PlugStatus.PLUG_DC, PlugStatus.PLUG_DC_DIS -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_plug_connect_dc)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_hint_circle_normal)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_plug_connect_tips)
                    }

                    PlugStatus.PLUG_MULTI -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_plug_no_double)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_hint_circle_error)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_plug_no_double_tips)
                    }

                    PlugStatus.PLUG_CONNECT -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_connect)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_hint_circle_normal)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_connect_tips)
                    }

                    PlugStatus.PLUG_ERROR -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_plug_connect_fault)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_hint_circle_error)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_plug_connect_fault_tips)
                    }
                    PlugStatus.PLUG_CONNECT_AC_WAITING -> {
                        binding.chargeStatus.text = context!!.getText(R.string.charge_plug_connect_waiting)
                        setStatusIcon(binding.chargeStatus, R.drawable.charge_plug_connect_waiting)
                        binding.preTimeChargeNo.visibility = View.VISIBLE
                        binding.preTimeChargeNo.text = context!!.getText(R.string.charge_plug_connect_waiting)
                    }

                    else -> {

                    }
                }
            }

        }

    }

    // Day mode when the night-mode bits of the display context say "not night"
    private val isDayMode: Boolean
        get() = (context!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO

    /**
     * Static, so the push and response listeners can call it with an explicit fragment reference.
     */
    companion object {
        /**
         * Merges one JSON message. Each non-null field overwrites the singleton and redraws its
         * view, and fields absent from the message keep their stored values, so a push may carry
         * only a part. Callers must have checked that context is non-null.
         */
        private fun handleCardData(fragment: ChargeFragment, data: String?) {
            val card = GsonUtils.GsonHolder.gson.fromJson(data, ChargeCard::class.java)
            val tag = fragment.logTag
            // Tracking happens only when plugStatus is present. A change to PLUG_NO logs the
            // no-plug string. A change to any other value logs the status text on screen, which is
            // still the text from before this message because updateChargeStatus runs further
            // down.
            card.plugStatus?.let {
                if(ChargeCardSingleton.getInstance().chargeCard.plugStatus != null) {
                    card.plugStatus?.let {
                        if (it != ChargeCardSingleton.getInstance().chargeCard.plugStatus) {
                            if (it == PlugStatus.PLUG_NO) {
                                ChargeBuryPointHelp.instance.trackChargingType(
                                    fragment.context!!.getString(R.string.charge_no_plug)
                                )
                            } else {
                                val chargeStatus = fragment.binding.chargeStatus.text.toString()
                                ChargeBuryPointHelp.instance.trackChargingType(chargeStatus)
                            }
                        }
                    }
                } else {
                    // The first plug status ever stored is tracked as the no-plug string, whatever
                    // its value.
                    ChargeBuryPointHelp.instance.trackChargingType(
                        fragment.context!!.getString(R.string.charge_no_plug)
                    )
                }


                ChargeCardSingleton.getInstance().chargeCard.plugStatus = card.plugStatus
                // Expands the card when any plug is present and folds it on PLUG_NO. Each move is
                // made only if the card is not already in or moving to that state.
                if (card.plugStatus != PlugStatus.PLUG_NO) {
                    Log.i(tag, "smoothExpandCard")
                    if (fragment.isFolded || fragment.isFolding) {
                        Log.i(tag, "smoothExpandCard000")
                        fragment.smoothExpandCard()
                    }
                } else {
                    Log.i(tag, "smoothFoldCard")
                    if (fragment.isExpanded || fragment.isExpanding) {
                        Log.i(tag, "smoothFoldCard000")
                        fragment.smoothFoldCard()
                    }
                }
            }

            card.batteryStatus?.let {
                // Only stored here. It is drawn later by updateChargeStatus.
                ChargeCardSingleton.getInstance().chargeCard.batteryStatus = card.batteryStatus
            }

            card.estimatedTime?.let {
                ChargeCardSingleton.getInstance().chargeCard.estimatedTime = card.estimatedTime
                fragment.updateEstimatedTime(it)
            }

            card.preNewTime?.let {
                Log.w(tag, "chargeCard.preNewTime" + it.startTime)
                ChargeCardSingleton.getInstance().chargeCard.preNewTime = card.preNewTime
                fragment.updatePreNewTime(card.preNewTime)
            }

            card.preTime?.let {
                // The older preTime is ignored when the same message carries preNewTime. A preTime
                // stored from an earlier message stays in the singleton.
                if(card.preNewTime == null){
                    Log.w(tag, "chargeCard.preTime" + it.text)
                    ChargeCardSingleton.getInstance().chargeCard.preTime = card.preTime
                    fragment.updatePreTime(card.preTime!!)
                }

            }

            card.disEnergy?.let {
                ChargeCardSingleton.getInstance().chargeCard.disEnergy = card.disEnergy
                fragment.updateDisEnergy(it)
            }

            card.chargeProgress?.let {
                ChargeCardSingleton.getInstance().chargeCard.chargeProgress = card.chargeProgress
                Log.w(tag, "initChargeProgress" + it.percentage)
                // The progress view takes percentage, limit, colour and limit visibility together
                // from the same message.
                fragment.binding.chargeProgressView.setProgressState(it.percentage, it.limit, it.color, it.limitVisible)
            }

            card.chargeButton?.let {
                ChargeCardSingleton.getInstance().chargeCard.chargeButton = card.chargeButton
                fragment.updateChargeButton(it)
            }
            // Runs once per message, after every field is merged, so the status reflects the
            // stored plug and battery state together.
            fragment.updateChargeStatus()


            // The status text is read after the redraw, so here it matches the new state. It is
            // tracked only with a plug connected and a real battery status.
            if(card.batteryStatus != null) {
                val s = ChargeCardSingleton.getInstance().chargeCard.plugStatus
                if (s != null && s != PlugStatus.PLUG_NO && card.batteryStatus != BatteryStatus.NO_STATUS) {
                    val chargeStatus = fragment.binding.chargeStatus.text.toString()
                    ChargeBuryPointHelp.instance.trackChargingType(chargeStatus)
                }

            }

        }
    }
}
