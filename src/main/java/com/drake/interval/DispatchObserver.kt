package com.drake.interval

import androidx.lifecycle.Observer
import com.zallezo.weather.WeatherFragment

/**
 * Observer shared by several call sites: kind 0 forwards the value to a function,
 * any other kind refreshes the weather fragment's list and weather view.
 */
class DispatchObserver<T>(val target: Any, val kind: Int) :
    Observer<T> {
    override fun onChanged(value: T) {
        when(kind){
            // Unchecked cast: for kind 0 the target must be a one-argument function, otherwise
            // ClassCastException is thrown when a value arrives.
            0->(target as Function1<Any?,Any?>).invoke(value)
            else->(target as WeatherFragment).run {
                value as Int?
                weatherAdapter.notifyDataSetChanged()
                binding.value.weatherView.run {
                    updateTemperature()
                    updateTempRange()
                }
            }
        }

    }

}
