/*
 * Handles clicks on the charging card's buttons, choosing what to do from the mode fixed at
 * construction. Modes 0 and 1 report the button's label to SensorAPICompat under one event name.
 * They then call the energy center service's operate with the mode number and an empty string. Any
 * other mode builds a nested PageJump, turns it into JSON and starts an activity from a car
 * settings jump intent that carries it.
 */
package com.jallaza.pma.chargecard

import android.content.Intent
import android.util.Log
import android.view.View
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zallezo.dataprovider.compat.SensorAPICompat

class ChargeClickListener(private val fragment: ChargeFragment, private val mMode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mMode) {
            0 -> {
                with(fragment) {
                    // In mode 0 the chargeBook button is hidden while the fragment's checked flag
                    // is false, and this happens before the label is read for tracking.
                    if (!checked) {
                        binding!!.chargeBook.visibility = View.INVISIBLE
                    }
                    // trace
                    val btnName = binding!!.chargeBook.text.toString()
                    val data = HashMap<String, String>()
                    data.put("button_name", btnName)
                    SensorAPICompat.track("launcher_desk_minicard_charging_button", data)

                    CarSettingsRemote.create<Any>().getEnergyCenterService().operate(0, "").apply()
                    Log.d(logTag, "getEnergyCenterService().operate\$0")
                }
            }
            1 -> {
                with(fragment) {
                    // trace
                    val btnName = binding!!.chargeDis.text.toString()
                    val data = HashMap<String, String>()
                    data.put("button_name", btnName)
                    SensorAPICompat.track("launcher_desk_minicard_charging_button", data)

                    CarSettingsRemote.create<Any>().getEnergyCenterService().operate(1, "").apply()
                    Log.d(logTag, "getEnergyCenterService().operate\$1")
                }
            }
            else -> {
                with(fragment) {
                    // The outer page is always "energy". The sub-page is "externalPowerSupply"
                    // when the charge progress colour is DISCHARGING, and "vehicleCharging"
                    // otherwise, including when chargeProgress is null.
                    val pageJump = PageJump().apply {
                        page = "energy"
                        subPage = PageJump().apply {
                            if (ChargeCardSingleton.getInstance().chargeCard.chargeProgress?.color == BatteryColor.DISCHARGING)
                                page = "externalPowerSupply"
                            else
                                page = "vehicleCharging"
                        }
                    }

                    val intent = Intent().apply {
                        action = "zallezo.intent.action.jump.CAR_SETTINGS"
                        // NEW_TASK lets the activity start whether or not the fragment's context
                        // is itself an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also { it ->
                        val data = try {
                            // Plain Gson leaves out null fields, and the parsed tree is written
                            // again by the configured Gson. Its naming policy renames only
                            // reflected fields, not tree keys, so
                            // {"page":"energy","subPage":{"page":"vehicleCharging"}} comes out
                            // unchanged. On JsonParseException the exception's message is sent
                            // instead.
                            val json = GsonUtils.GsonHolder.gson.toJson(pageJump)
                            val element = JsonParser.parseString(json)
                            GsonUtils.JsonConvertor.getGson().toJson(element)
                        }
                        catch (e: JsonParseException) {
                            e.message
                        }
                        it.putExtra("extraPageJumpData", data)
                    }

                    context!!.startActivity(intent)
                }
            }
        }
    }
}
