package com.zallezo.weather.model;

import com.zallezo.sdk.weather.bean.ForecastBean;
import com.zallezo.sdk.weather.bean.WeatherInfoBean;
import com.zallezo.sdk.weather.callback.ForecastListener;
import com.zallezo.sdk.weather.callback.WeatherListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The type Weather service callback.
 */
public final class WeatherServiceCallback implements WeatherListener, ForecastListener {

    /**
     * The Service.
     */
    public final WeatherService service;


    /**
     * Instantiates a new Weather service callback.
     *
     * @param service the service
     */
    public WeatherServiceCallback(WeatherService service) {
        this.service = service;
    }

    @Override
    public void callback(int code, String msg, ForecastBean result) {

        WeatherService $this = service;
        $this.log("onForecastCallback: code=" + code + ",msg=" + msg + "," + result);
        // result must be non-null, since getDaily is read without a check. forecasts is assigned
        // on the calling thread before the main-dispatcher work is launched, so that work sees the
        // new list.
        $this.forecasts = CollectionsKt.take(CollectionsKt.sortedWith(result.getDaily(), new ForecastDateComparator<>()), 5);
        BuildersKt.launch($this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            new ForecastCallbackTask($this).run();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void callback(int code, String msg, WeatherInfoBean result) {

        WeatherService $this = service;
        $this.log("onWeatherCallback: code=" + code + ",msg=" + msg + "," + result);
        // A null refreshJob means none is pending; an existing one is cancelled before the weather
        // result is handed to the main dispatcher.
        Job job = $this.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        BuildersKt.launch($this, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            new WeatherResultTask(code, $this, result).run();
            return Unit.INSTANCE;
        });
    }
}
