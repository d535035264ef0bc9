/*
 * Shows one of three states inside a frame inflated from a layout binding: an animated loading
 * indicator with loading text, a load-failed state, or a GPS-permission error. Both error states
 * show an icon, a message and a button. Callers switch states with showLoading, setLoadFailed and
 * setGPSError, and supply onRefreshListener and onGpsSettingListener for the buttons. The last
 * icon, text and button-label resources are kept in fields so that onConfigurationChanged can
 * reapply them along with backgrounds and colours. Construction starts in the loading state.
 */
package com.zallezo.weather.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zallezo.weather.R
import com.zallezo.weather.databinding.LayoutLoadingViewBinding
import com.zallezo.weather.ext.setDebouncedClick

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding = LayoutLoadingViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var onRefreshListener: (() -> Unit)? = null
    var onGpsSettingListener: (() -> Unit)? = null

    /**
     * These hold the last resources shown, and onConfigurationChanged sets them again under the
     * new configuration.
     */
    private var iconRes = R.drawable.icon_net_unavailable
    private var textRes = R.string.weather_loading
    private var buttonTextRes = R.string.weather_refresh

    private fun setIcon(@DrawableRes iconRes: Int) {
        this@LoadingView.iconRes = iconRes
        binding.loadIcon.visibility = VISIBLE
        binding.loadIcon.setImageResource(iconRes)
    }

    private fun setText(@StringRes textRes: Int) {
        this@LoadingView.textRes = textRes
        binding.loadingTxt.setText(textRes)
    }

    fun setButton(@StringRes textRes: Int, onClick: () -> Unit) {
        this@LoadingView.buttonTextRes = textRes
        binding.refreshBtn.visibility = VISIBLE
        binding.refreshBtn.setText(textRes)
        binding.refreshBtn.setDebouncedClick { onClick() }
    }

    fun setGPSError() {
        setLoadingVisible(false)
        setIcon(R.drawable.icon_gps_error)
        setText(R.string.gps_permission_denied)
        // The listener is read when the button is clicked, so it may be assigned after setGPSError
        // has run.
        setButton(R.string.gps_permission_setting) {
            onGpsSettingListener?.invoke()
        }
    }

    fun setLoadFailed() {
        setLoadingVisible(false)
        setIcon(R.drawable.icon_load_error)
        setText(R.string.weather_failed)
        // The view switches back to the loading state before the listener is notified, so the
        // indicator shows while the caller reloads.
        setButton(R.string.weather_refresh) {
            showLoading()
            onRefreshListener?.invoke()
        }
    }

    /**
     * Only textRes changes here, so iconRes and buttonTextRes keep the last error state's values,
     * and onConfigurationChanged reapplies them to the hidden icon and button.
     */
    fun showLoading() {
        setLoadingVisible(true)
        setText(R.string.weather_loading)
        binding.loadIcon.visibility = GONE
        binding.refreshBtn.visibility = GONE
    }

    /**
     * The animation is started only when it isn't running, and cancelled only when it is.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding.loadingView.isVisible = visible
        if (visible && !binding.loadingView.isAnimating) {
            binding.loadingView.playAnimation()
        }
        if (!visible && binding.loadingView.isAnimating) {
            binding.loadingView.cancelAnimation()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // View.setBackgroundResource ignores a call with the id it already holds, so resetting to
        // 0 first makes the next call load the drawable again for the new configuration.
        binding.refreshBtn.setBackgroundResource(0)
        binding.refreshBtn.setBackgroundResource(R.drawable.bg_refresh_btn)
        binding.loadingTxt.setTextColor(ContextCompat.getColor(context, R.color.weather_txt_dark))
        binding.refreshBtn.setTextColor(ContextCompat.getColor(context, R.color.weather_refresh_btn))
        binding.loadIcon.setImageResource(iconRes)
        binding.refreshBtn.setText(buttonTextRes)
        binding.loadingTxt.setText(textRes)
    }

    /**
     * Hiding the whole view also cancels a running animation, because setLoadingVisible is not
     * called on this path.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != VISIBLE) {
            if (binding.loadingView.isAnimating) {
                binding.loadingView.cancelAnimation()
            }
        }
    }

    /**
     * Kotlin runs initialisers in declaration order, so this block runs after binding and the
     * resource fields exist; placed above them, it would touch an uninitialised binding.
     */
    init {
        showLoading()
    }
}
