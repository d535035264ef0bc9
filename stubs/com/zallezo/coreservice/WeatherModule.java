package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.weather.bean.ForecastBean;
import com.zallezo.sdk.weather.bean.LifeIndexList;
import com.zallezo.sdk.weather.bean.WeatherInfoBean;
import com.zallezo.sdk.weather.callback.IForecastAPICallback;
import com.zallezo.sdk.weather.callback.ILifeIndexAPICallback;
import com.zallezo.sdk.weather.callback.IWeatherAPICallback;
import com.zallezo.sdk.weather.callback.RaldeNoIndexListener;
import com.zallezo.sdk.weather.callback.ZallezoForecastListener;
import com.zallezo.sdk.weather.callback.ZallezoWeatherListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Part of the core-service STAND-IN: the "weather" service. The real one fetches the weather at the
 * vehicle's position; this one keeps what it was given (setWeather, setForecast, setLifeIndex) and
 * answers each request through the caller's callback binder: 200 with the data, 402 while location
 * permission is off (requestPermission turns it on), 404 while it has nothing. On refresh it pushes what
 * it holds (nothing while it has none or permission is off) to the listeners of getWeather, getForecast
 * and getLifeIndex, as the platform pushes the weather it has fetched again.
 */
public final class WeatherModule implements CoreService.Module {
    private volatile WeatherInfoBean weather;
    private volatile ForecastBean forecast;
    private volatile LifeIndexList lifeIndex;
    private volatile boolean permission = true;
    private final Set<IBinder> weatherListeners = new CopyOnWriteArraySet<>();
    private final Set<IBinder> forecastListeners = new CopyOnWriteArraySet<>();
    private final Set<IBinder> lifeIndexListeners = new CopyOnWriteArraySet<>();

    public void setWeather(WeatherInfoBean weather) {
        this.weather = weather;
    }

    public void setForecast(ForecastBean forecast) {
        this.forecast = forecast;
    }

    public void setLifeIndex(LifeIndexList lifeIndex) {
        this.lifeIndex = lifeIndex;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        switch (method) {
            case "getWeather":
                ZallezoWeatherListener.Stub.asInterface(binder).callback(code(weather), text(weather), weatherOrEmpty());
                weatherListeners.add(binder);
                return Replies.ok(true);
            case "getWeatherByLocation":
                IWeatherAPICallback.Stub.asInterface(binder).callback(code(weather), text(weather), weatherOrEmpty());
                return Replies.ok(true);
            case "getForecast":
                ZallezoForecastListener.Stub.asInterface(binder).callback(code(forecast), text(forecast), forecastOrEmpty());
                forecastListeners.add(binder);
                return Replies.ok(true);
            case "getRecentWeather":
                IForecastAPICallback.Stub.asInterface(binder).callback(code(forecast), text(forecast), forecastOrEmpty());
                return Replies.ok(true);
            case "getLifeIndex":
                RaldeNoIndexListener.Stub.asInterface(binder).callback(code(lifeIndex), text(lifeIndex), lifeIndexOrEmpty());
                lifeIndexListeners.add(binder);
                return Replies.ok(true);
            case "queryIndex":
                ILifeIndexAPICallback.Stub.asInterface(binder).callback(code(lifeIndex), text(lifeIndex), lifeIndexOrEmpty());
                return Replies.ok(true);
            case "requestPermission":
                permission = true;
                return Replies.ok(true);
            case "refresh":
                if (code(weather) == 200) {
                    for (IBinder listener : weatherListeners) {
                        ZallezoWeatherListener.Stub.asInterface(listener).callback(200, text(weather), weatherOrEmpty());
                    }
                }
                if (code(forecast) == 200) {
                    for (IBinder listener : forecastListeners) {
                        ZallezoForecastListener.Stub.asInterface(listener).callback(200, text(forecast), forecastOrEmpty());
                    }
                }
                if (code(lifeIndex) == 200) {
                    for (IBinder listener : lifeIndexListeners) {
                        RaldeNoIndexListener.Stub.asInterface(listener).callback(200, text(lifeIndex), lifeIndexOrEmpty());
                    }
                }
                return Replies.ok(true);
            default:
                return Replies.unknown("weather", method);
        }
    }

    private int code(Object data) {
        return !permission ? 402 : data == null ? 404 : 200;
    }

    private String text(Object data) {
        return !permission ? "location permission denied" : data == null ? "no weather data" : "success";
    }

    private WeatherInfoBean weatherOrEmpty() {
        WeatherInfoBean known = weather;
        return permission && known != null ? known : new WeatherInfoBean();
    }

    private ForecastBean forecastOrEmpty() {
        ForecastBean known = forecast;
        return permission && known != null ? known : new ForecastBean();
    }

    private LifeIndexList lifeIndexOrEmpty() {
        LifeIndexList known = lifeIndex;
        return permission && known != null ? known : new LifeIndexList();
    }
}
