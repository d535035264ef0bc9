/*
 * Shows a weather card that folds and expands, with a current-conditions view on top and a daily
 * forecast list below. Once the view exists, the fragment builds a WeatherService and wires its
 * three callbacks into the card. A weather result reveals the content, a forecast result refills
 * the list adapter, and an error switches back to the loading panel with a GPS or generic failure
 * message. A screen-on broadcast asks the service for a scheduled refresh. The vehicle connection
 * kept in SignalAdapter is opened in onCreate, and its watcher is removed in onDestroy. Folding
 * and expanding run three animators together, and each list row is formatted from one forecast
 * entry using the current temperature unit.
 */
package com.zallezo.weather

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.drake.interval.DispatchObserver
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.Car
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.common.CommonInitializer
import com.zallezo.dock.ext.ExpandHitAreaRunnable
import com.zallezo.sdk.weather.bean.ForecastBean
import com.zallezo.sdk.weather.bean.WeatherInfoBean
import com.zallezo.sdk.weather.impl.WeatherAPI
import com.zallezo.weather.databinding.LayoutWeatherFragmentBinding
import com.zallezo.weather.databinding.LayoutWeatherItemBinding
import com.zallezo.weather.ext.BaseDataAdapter
import com.zallezo.weather.ext.SetCornerOutlineProvider
import com.zallezo.weather.ext.colorText
import com.zallezo.weather.ext.concatText
import com.zallezo.weather.ext.getDimensionFromRes
import com.zallezo.weather.ext.setDebouncedClick
import com.zallezo.weather.model.STRReceiver
import com.zallezo.weather.model.SignalAdapter
import com.zallezo.weather.model.Weather
import com.zallezo.weather.model.WeatherService
import com.zallezo.weather.widgets.ItemLineDecoration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.cancel

/**
 * The lint warning is suppressed for the whole class because forecast and configuration updates
 * refresh the full list with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class WeatherFragment : BaseCardFragmentV2() {

    companion object {
        const val dummy = 0
    }

    /**
     * Inflated on first access from the fragment's layoutInflater, which first happens in
     * onCreateView; every later access on this instance returns that same binding.
     */
    val binding = lazy {
        LayoutWeatherFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onViewCreated. onDestroy checks isInitialized before cancelling it, and the
     * loading-panel listeners read it only when they are invoked.
     */
    lateinit var service: WeatherService

    /**
     * Rows are filled by bindAdapter, and onForecastUpdate replaces the items list.
     */
    val weatherAdapter = BaseDataAdapter<LayoutWeatherItemBinding, ForecastBean.DailyDTO>()
        .also {
            // Item bindings are inflated reflectively through the generated static inflate method
            it.viewBindingFactory = { parent: ViewGroup ->
                LayoutWeatherItemBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(LayoutWeatherItemBinding::class.java, LayoutInflater.from(parent.context), parent, false)
                        as LayoutWeatherItemBinding
            }
            it.bindAction = ::bindAdapter
        }

    /**
     * These lazies read dimensions through requireContext, so they must not be touched before
     * attach; onViewCreated is the first reader. The two heights are truncated to Int, while
     * listHeight and cornerRadius stay Float pixels.
     */
    private val maxHeight by lazy { getDimensionFromRes(requireContext(), R.dimen.weather_card_max_height).toInt() }
    private val minHeight by lazy { getDimensionFromRes(requireContext(), R.dimen.weather_card_min_height).toInt() }
    private val listHeight by lazy { getDimensionFromRes(requireContext(), R.dimen.card_list_height) }
    private val cornerRadius by lazy { getDimensionFromRes(requireContext(), R.dimen.card_radius) }

    /**
     * Registered in onViewCreated for screen on and off actions and unregistered in onDestroy.
     */
    private val screenReceiver = STRReceiver()

    fun log(msg: String) {
        Log.d("WeatherFragment", msg)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        log("onAttach")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("onConfigurationChanged")
        // Clearing to 0 first matters because setBackgroundResource returns early when given the
        // id that is already set, so re-setting the same color alone would not reload it for the
        // new configuration.
        binding.value.weatherView.setBackgroundResource(0)
        binding.value.root.setBackgroundResource(0)
        binding.value.weatherView.setBackgroundResource(R.color.weather_card_bg)
        binding.value.root.setBackgroundResource(R.color.weather_card_bg)
        binding.value.expandImg.setImageResource(R.drawable.icon_arrow_down)
        binding.value.cardTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.weather_txt_light))
        // Rebinding every row makes bindAdapter resolve the row text colors again under the new
        // configuration.
        weatherAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")
        // Inside apply, this is SignalAdapter, so SignalAdapter itself is registered as the
        // connect watcher, and that happens before connect() is called.
        SignalAdapter.apply {
            logMessage("init")
            val car = Car.create(CommonInitializer.getApplication())
            SignalAdapter.car = car
            (car as IConnectable).also {
                it.registerConnectWatcher(this)
                it.connect()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.value.root
    }

    override fun onDestroy() {
        SignalAdapter.apply {
            // Removes SignalAdapter as a function value watcher; the safe calls skip this when no
            // car or car function is present.
            SignalAdapter.car?.iCarFunction?.unregisterFunctionValueWatcher(this)
        }
        // The service and the receiver are set up together in onViewCreated, so this lateinit
        // check guards both the cancel and the unregister.
        if (::service.isInitialized) {
            service.cancel()
            context?.unregisterReceiver(screenReceiver)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        log("onPause")
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardConfig = CardConfig(maxHeight, minHeight, false, true)

        // The card starts with the loading panel shown and the content hidden until the first
        // weather callback calls setLoading(false).
        setLoading(true)
        requireContext().getColor(R.color.color_line).also {
            binding.value.recyclerView.addItemDecoration(ItemLineDecoration(it))
        }
        binding.value.recyclerView.adapter = weatherAdapter

        binding.value.root.run {
            // If the root has no layoutParams yet, its height is left unchanged; otherwise the
            // card starts at minHeight.
            layoutParams?.let {
                it.height = minHeight
                layoutParams = it
                requestLayout()
            }
            // Clipping to the outline rounds the card corners with cornerRadius.
            clipToOutline = true
            outlineProvider = SetCornerOutlineProvider(this, cornerRadius)
        }

        binding.value.expandImg.run {
            val left = binding.value.expandImg.context.resources.getDimension(R.dimen.btn_expand_left).toInt()
            val right = binding.value.expandImg.context.resources.getDimension(R.dimen.btn_expand_right).toInt()
            val top = binding.value.expandImg.context.resources.getDimension(R.dimen.btn_expand_vertical).toInt()
            // Posted, so the hit-area enlargement runs on a later main-thread pass rather than
            // immediately.
            post(ExpandHitAreaRunnable(this, left, top, right, top, 2))
            setDebouncedClick {
                // State 0 folds the card and state 1 expands it; any other state makes the click
                // do nothing.
                when (getCurrentCardState()) {
                    0 -> smoothFoldCard()
                    1 -> smoothExpandCard()
                }
            }
        }

        binding.value.loading.apply {
            // service is assigned a few lines below; these lambdas read it only when the loading
            // panel calls them.
            onRefreshListener = { service.refresh() }
            onGpsSettingListener = {
                service.let {
                    it.log("requestPermission: isApiReady=${it.apiReady}")
                    // Permission is requested only when the service reports its API as ready;
                    // otherwise the tap is just logged.
                    if (it.apiReady) {
                        WeatherAPI.get().requestPermission()
                    }
                }
            }
        }

        // Routes the service's weather, forecast and error results to the three handlers below.
        service = WeatherService(requireContext()).apply {
            weatherCallback = ::onWeatherUpdate
            forecastCallback = ::onForecastUpdate
            errorCallback = ::onWeatherFailed
        }

        // Only a screen-on event triggers a refresh; screen-off is received but ignored.
        screenReceiver.screenStateListener = {
            if (it) {
                service.scheduleRandomRefresh()
            }
        }

        requireContext().registerReceiver(screenReceiver, IntentFilter().also {
            it.addAction(Intent.ACTION_SCREEN_ON)
            it.addAction(Intent.ACTION_SCREEN_OFF)
        })

        // Bound to viewLifecycleOwner, so this observation ends with the fragment's view.
        SignalAdapter.temperatureUnit.observe(viewLifecycleOwner, DispatchObserver(this, 1))
    }

    private fun onWeatherUpdate(weatherInfoBean: WeatherInfoBean) {
        log("onWeatherUpdate: $weatherInfoBean")
        binding.value.weatherView.setWeather(weatherInfoBean)
        // A successful weather result is what reveals the content; a forecast arriving on its own
        // leaves the loading panel in place.
        setLoading(false)
    }

    private fun onForecastUpdate(forecastList: List<ForecastBean.DailyDTO>) {
        log("onForecastUpdate: ${forecastList.size}")
        with(weatherAdapter) {
            with(items) {
                // The list is replaced wholesale, so an empty forecast leaves the list empty.
                clear()
                addAll(forecastList)
            }
            notifyDataSetChanged()
        }
    }

    private fun onWeatherFailed(erro: Int) {
        log("onWeatherFailed: $erro")
        // Hides the content again, then picks the message: error code 402 shows the GPS error and
        // every other code shows the generic load failure.
        setLoading(true)
        if (erro == 402) {
            binding.value.loading.setGPSError()
        } else {
            binding.value.loading.setLoadFailed()
        }
        // Clears the weather view's stored weather after any failure.
        binding.value.weatherView.weatherInfo = null
    }

    override fun smoothExpandCard() {
        super.smoothExpandCard()
        playAnim(true)
    }

    override fun smoothFoldCard() {
        super.smoothFoldCard()
        playAnim(false)
    }

    private fun playAnim(isExpandOrFold: Boolean) {
        // s and e run 0 to 1 when expanding and 1 to 0 when folding; all three animators start
        // together in one AnimatorSet.
        val s = if (isExpandOrFold) 0f else 1f
        val e = if (isExpandOrFold) 1f else 0f
        // Runs for 150 ms and drives the ROTATE updater.
        val headerAlphaAnimator = ValueAnimator.ofFloat(s, e).also {
            it.duration = 150L
            it.addUpdateListener(WeatherAnimationUpdater(this, WeatherAnimationUpdater.ROTATE))
        }
        // Runs for 450 ms after a 50 ms delay, so it ends at 500 ms together with the list
        // animator. Its listeners show the list when an expand starts, and set it GONE when a fold
        // ends, but only if the card state is 1 at that moment.
        val weatherAlphaAnimator = ValueAnimator.ofFloat(s, e).also {
            it.duration = 450L
            it.startDelay = 50L
            it.addUpdateListener(WeatherAnimationUpdater(this, WeatherAnimationUpdater.ALPHA))
        }.also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (isExpandOrFold) {
                        binding.value.recyclerView.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isExpandOrFold && getCurrentCardState() == 1) {
                        binding.value.recyclerView.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        // The offset moves from -listHeight to 0 when expanding and back when folding. For
        // example, with listHeight 300 px an expand goes from -300 to 0 over 500 ms, decelerating
        // sharply.
        val listAlphaAnimator = ValueAnimator.ofFloat(
            if (isExpandOrFold) -listHeight else 0f,
            if (isExpandOrFold) 0f else -listHeight,
        ).also {
            it.duration = 500
            it.interpolator = DecelerateInterpolator(3f)
            it.addUpdateListener(WeatherAnimationUpdater(this, WeatherAnimationUpdater.TRANSLATE))
        }
        AnimatorSet().also {
            it.playTogether(
                headerAlphaAnimator,
                weatherAlphaAnimator,
                listAlphaAnimator
            )
        }.start()
    }

    /**
     * true hides the weather view and the list and shows the loading panel and cardTxt. false
     * reverses this, except that the list stays INVISIBLE while the card is in state 1, the state
     * the expand button expands from.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.value.weatherView.visibility = View.INVISIBLE
            binding.value.recyclerView.visibility = View.INVISIBLE
            binding.value.loading.visibility = View.VISIBLE
            binding.value.cardTxt.visibility = View.VISIBLE
        } else {
            binding.value.weatherView.visibility = View.VISIBLE
            binding.value.recyclerView.visibility =
                if (getCurrentCardState() != 1) View.VISIBLE else View.INVISIBLE
            binding.value.loading.visibility = View.GONE
            binding.value.cardTxt.visibility = View.GONE
        }
    }

    private fun bindAdapter(viewBinding: LayoutWeatherItemBinding, position: Int, item: ForecastBean.DailyDTO) {
        // An unparsable date yields null, which leaves both the date text and the weekday text
        // empty; a yyyy-MM-dd date is shown as MM/dd, without the year.
        val predictDate = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(item.predictDate)
        } catch (e: ParseException) {
            null
        }

        with(viewBinding.dateTxt) {
            text = if (predictDate != null) SimpleDateFormat("MM/dd", Locale.getDefault()).format(predictDate) else null
            setTextColor(ContextCompat.getColor(context, R.color.weather_txt_dark))
        }

        with(viewBinding.weekTxt) {
            text = if (predictDate != null) Calendar.getInstance().also {
                it.time = predictDate
            }.run {
                val context = viewBinding.root.context
                // Maps the weekday to a localized string resource; the else branch returns an
                // empty string.
                when (get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> context.getString(R.string.day_sunday)
                    Calendar.MONDAY -> context.getString(R.string.day_monday)
                    Calendar.TUESDAY -> context.getString(R.string.day_tuesday)
                    Calendar.WEDNESDAY -> context.getString(R.string.day_wednesday)
                    Calendar.THURSDAY -> context.getString(R.string.day_thursday)
                    Calendar.FRIDAY -> context.getString(R.string.day_friday)
                    Calendar.SATURDAY -> context.getString(R.string.day_saturday)
                    else -> ""
                }
            } else null
            setTextColor(ContextCompat.getColor(context, R.color.weather_txt_dark))
        }

        with(viewBinding.tempRangeTxt) {
            // The low and high values are converted by SignalAdapter.convertTemp, and a null input
            // stays null.
            val int1 = item.tempLow?.toFloat()?.let { SignalAdapter.convertTemp(it) }
            val int2 = item.tempHigh?.toFloat()?.let { SignalAdapter.convertTemp(it) }
            val unit = SignalAdapter.temperatureUnit.value
                .let { if ((it ?: 620823297) == 620823298) "℉" else "℃" }
            concatText(
                colorText(
                    ContextCompat.getColor(context, R.color.weather_txt_dark),
                    "$int1/$int2"
                ),
                colorText(
                    ContextCompat.getColor(context, R.color.weather_unit),
                    unit)
            )
        }

        with(viewBinding.icon) {
            // Uses the first Weather entry whose weatherIds contain weatherIdDay, falling back to
            // SUNNY, and builds the drawable name from weather_ plus that entry's iconName.
            Weather.values().firstOrNull { item.weatherIdDay in it.weatherIds }.let {
                "weather_${(it ?: Weather.SUNNY).iconName}"
            }.run {
                // getIdentifier returns 0 for an unknown name, and an exception also maps to 0, so
                // a missing drawable leaves the icon with no image.
                setImageResource(runCatching {
                    context.resources.getIdentifier(this, "drawable", context.packageName)
                }.getOrNull() ?: 0)
            }
        }
    }

}
