/*
 * Shows a weather card built from a WeatherInfoBean. setWeather stores the bean in weatherInfo and
 * then fills the city, description, temperature, range, altitude, AQI and UV labels and picks a
 * background. The update methods read the stored bean and return early when it or its current part
 * is null, so before setWeather they do nothing. Temperatures go through
 * SignalAdapter.convertTemp, and SignalAdapter.temperatureUnit picks the unit symbol.
 * onConfigurationChanged resolves colours, drawables and label states again from the stored bean.
 */
package com.zallezo.weather

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.jallatec.xui.adaptapi.device.Device
import com.google.gson.Gson
import com.zallezo.sdk.weather.bean.WeatherInfoBean
import com.zallezo.weather.databinding.LayoutWeatherViewBinding
import com.zallezo.weather.ext.colorText
import com.zallezo.weather.ext.concatText
import com.zallezo.weather.model.SignalAdapter
import com.zallezo.weather.model.Weather

class WeatherView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    companion object {
        fun log(message: String) {
            Log.d("WeatherView", message)
        }

        @Suppress("SameParameterValue")
        private fun TextView.setTextColorRes(@ColorRes idRes: Int) {
            setTextColor(ContextCompat.getColor(context, idRes))
        }
    }

    private val binding: LayoutWeatherViewBinding
    var weatherInfo: WeatherInfoBean? = null

    init {
        log("WeatherView init")
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = LayoutWeatherViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The type is uppercased before the lookup, so letter case in the device value does not
        // matter. Nothing else in this class makes these labels visible again, although setWeather
        // still writes their text.
        val vehicleType = Device.create(this.context).vehicleType.uppercase()
        log("vehicleType=$vehicleType")
        //不显示空气质量、紫外线指数、海拔
        if (vehicleType in arrayOf("EF1E-M-R","CX1E-EU")){
            binding.aqsTxt.isVisible = false
            binding.uviTxt.isVisible = false
            binding.altitudeTxt.isVisible = false
        }
    }

    /**
     * Each threshold is an exclusive upper bound, e.g. 150 gives texts[2] with level 2, and 151
     * gives texts[3] with level 3. Negative values fall into the first bucket, and 501 or more
     * uses texts[6], so aqi_levels needs at least seven entries.
     */
    private fun setAQILevel(value: Int?) {
        log("空气质量: $value")
        val texts = resources.getStringArray(R.array.aqi_levels)
        val drawable = getDrawableCompat(R.drawable.label_aqi_level)
        binding.aqsTxt.apply {
            setTextColorRes(R.color.weather_txt_dark)
            when {
                value == null -> {
                    text = "--"
                    drawable?.level = 1
                }

                value < 51 -> {
                    text = texts[0]
                    drawable?.level = 1
                }

                value < 101 -> {
                    text = texts[1]
                    drawable?.level = 1
                }

                value < 151 -> {
                    text = texts[2]
                    drawable?.level = 2
                }

                value < 201 -> {
                    text = texts[3]
                    drawable?.level = 3
                }

                value < 301 -> {
                    text = texts[4]
                    drawable?.level = 3
                }

                value < 501 -> {
                    text = texts[5]
                    drawable?.level = 4
                }

                else -> {
                    text = texts[6]
                    drawable?.level = 4
                }
            }
        }.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * Uses the same scheme as the AQI label, e.g. 6 gives texts[2] with level 2, and 10 or more
     * gives texts[4], so uvi_levels needs at least five entries.
     */
    private fun setUVILevel(value: Int?) {
        log("紫外线: $value")
        val texts = resources.getStringArray(R.array.uvi_levels)
        val drawable = getDrawableCompat(R.drawable.label_uv_level)
        binding.uviTxt.apply {
            setTextColorRes(R.color.weather_txt_dark)
            when {
                value == null -> {
                    text = "--"
                    drawable?.level = 1
                }

                value < 3 -> {
                    text = texts[0]
                    drawable?.level = 1
                }

                value < 5 -> {
                    text = texts[1]
                    drawable?.level = 1
                }

                value < 7 -> {
                    text = texts[2]
                    drawable?.level = 2
                }

                value < 10 -> {
                    text = texts[3]
                    drawable?.level = 3
                }

                else -> {
                    text = texts[4]
                    drawable?.level = 4
                }
            }
        }.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    fun getDrawableCompat(@DrawableRes resId: Int): Drawable? {
        // Passing a null theme resolves the drawable from resources alone.
        return ResourcesCompat.getDrawable(resources, resId, null)
    }

    fun updateTemperature() {
        // When there is no bean or no current temperature, the label keeps its previous text.
        val weatherInfo = this.weatherInfo ?: return
        val temperature = weatherInfo.current?.temp ?: return

        binding.tmpTxt.apply {
            text = SignalAdapter.convertTemp(temperature.toFloat()).toString()
        }
        // 620823298 selects Fahrenheit, anything else Celsius
        when (SignalAdapter.temperatureUnit.value ?: 620823297) {
            620823298 -> binding.centigradeTxt.text = "℉"
            else -> binding.centigradeTxt.text = "℃"
        }
    }

    /**
     * This is called from both setWeather and onConfigurationChanged, so label colours and
     * backgrounds are resolved again after a configuration change.
     */
    fun applyElementColors() {
        log("setElementColor")
        binding.cityTxt.setTextColorRes(R.color.weather_txt_light)
        binding.weatherTxt.setTextColorRes(R.color.weather_txt_light)
        binding.tmpTxt.setTextColorRes(R.color.weather_txt_dark)
        binding.tmpRangeTxt.setTextColorRes(R.color.weather_txt_dark)
        binding.centigradeTxt.setTextColorRes(R.color.weather_unit)
        binding.aqsTxt.setTextColorRes(R.color.weather_txt_dark)
        binding.uviTxt.setTextColorRes(R.color.weather_txt_dark)
        binding.altitudeTxt.setTextColorRes(R.color.weather_txt_dark)

        binding.aqsTxt.background = getDrawableCompat(R.drawable.weather_label_bg)
        binding.uviTxt.background = getDrawableCompat(R.drawable.weather_label_bg)
        binding.altitudeTxt.background = getDrawableCompat(R.drawable.weather_label_bg)
    }

    /**
     * Writes the converted low and high as "low/high" and passes the unit through colorText in the
     * weather_unit colour, e.g. 12/20 followed by ℃.
     */
    fun updateTempRange() {
        val weatherInfo = this.weatherInfo ?: return
        val current = weatherInfo.current ?: return

        val minTemperature = SignalAdapter.convertTemp(current.tempLow.toFloat())
        val maxTemperature = SignalAdapter.convertTemp(current.tempHigh.toFloat())
        val unit = when (SignalAdapter.temperatureUnit.value ?: 620823297) {
            620823298 -> "℉"
            else -> "℃"
        }
        binding.tmpRangeTxt.concatText("$minTemperature/$maxTemperature", colorText(
            color = ContextCompat.getColor(context, R.color.weather_unit),
            other = unit))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateBackground() {
        val weatherInfo = this.weatherInfo ?: return
        val weather = weatherInfo.current?.weatherId ?: return
        // The first Weather constant whose weatherIds contains the id wins, and ids that no
        // constant lists show the SUNNY background.
        val w = Weather.values().find {
            weather in it.weatherIds
        } ?: Weather.SUNNY
        // Background picked by the position of the Weather constant
        val res = when (w.ordinal) {
            // The mapping depends on the declaration order in Weather, so reordering or inserting
            // constants changes which background each one gets.
            0 -> R.drawable.weather_bg_sunny
            1 -> R.drawable.weather_bg_cloudy
            2, 13, 14, 15, 16 -> R.drawable.weather_bg_overcast
            3, 17 -> R.drawable.weather_bg_haze
            in 4..8, in 22..26 -> R.drawable.weather_bg_rain
            in 9..12 -> R.drawable.weather_bg_snow
            in 18..21 -> R.drawable.weather_bg_thunder
            else -> throw NoWhenBranchMatchedException()
        }
        // The drawable becomes the background of this whole view, not of a child.
        setBackground(getDrawableCompat(res))
    }

    /**
     * The background and colours are reapplied even with no bean, because updateBackground returns
     * on its own. Only the label texts and drawables below need the stored bean.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged: isDarkTheme=${(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES},weather=${weatherInfo}")
        updateBackground()
        // The altitude icon is fetched again so it is resolved under the new configuration.
        binding.altitudeTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableCompat(R.drawable.label_altitude), null, null, null)
        applyElementColors()
        val weatherInfo = this.weatherInfo ?: return
        updateTempRange()
        setAQILevel(weatherInfo.aqi?.aqi)
        setUVILevel(weatherInfo.current?.uvi)
    }

    @SuppressLint("SetTextI18n")
    fun setWeather(weather: WeatherInfoBean) {
        // Gson serialises the whole bean so the log shows every field received.
        log("setWeather:${Gson().toJson(weather)}")
        // This must be assigned first, because updateBackground, updateTemperature and
        // updateTempRange read this.weatherInfo rather than the parameter.
        weatherInfo = weather
        updateBackground()
        applyElementColors()

        // City and area are joined with a middle dot when both are present, e.g. "A" and "B" give
        // "A·B". Either one alone is used as is, and an empty pair or a null location yields "".
        binding.cityTxt.concatText(weather.location?.run {
            when {
                city.isNotEmpty() && area.isNotEmpty() -> "$city·$area"
                city.isNotEmpty() -> city
                area.isNotEmpty() -> area
                else -> ""
            }
        } ?: "")
        binding.weatherTxt.apply {
            // The text becomes null when current is missing.
            text = weather.current?.weather
        }
        updateTemperature()
        updateTempRange()
        binding.altitudeTxt.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableCompat(R.drawable.label_altitude), null, null, null)
            // toInt drops the fractional part, e.g. an altitude of 45.8 shows "45m".
            text = "${weather.location?.altitude?.toInt()}m"
        }
        setAQILevel(weather.aqi?.aqi)
        setUVILevel(weather.current?.uvi)
    }
}
