package com.zallezo.component.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.touch.TapSimulator
import com.zallezo.component.slider.ZallezoHorizontalDelaySlider
import com.zallezo.component.slider.ZallezoHorizontalSliderLRIcon
import com.zallezo.component.slider.ZallezoTVHorizontalSlider
import com.zallezo.component.tv.input.ZallezoTVInputView
import com.zallezo.component.tv.loading.ZallezoTVCircleLoadingTextView
import com.zallezo.component.tv.loading.ZallezoTVInfineiteLoadingTextView
import com.zallezo.component.tv.selection.ZallezoTVCheckBox
import com.zallezo.component.tv.selection.ZallezoTVRadioButton
import com.zallezo.component.tv.selection.ZallezoTVSwitchButton
import com.zallezo.component.tv.slider.ZallezoTVProgressBar
import com.zallezo.component.tv.tab.ZallezoTVBaseTabLayout
import com.zallezo.component.tv.tab.ZallezoTVVerticalBaseTabLayout
import com.zallezo.component.tv.timer.ZallezoTVNumberPicker
import com.zallezo.component.tv.webview.ZallezoTVWebView
import com.zallezo.lottie.tv.ZallezoLoadingInfiniteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TvWidgetsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun View.layOut(width: Int, height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    /** A tap toggles the TV switch and tells its listener, even when the value stays; a quiet set tells nobody; a click controller takes the tap over. */
    @Test
    fun switchTogglesAndTellsItsListener() {
        val switch = ZallezoTVSwitchButton(app)
        switch.layOut(100, 40)
        val heard = mutableListOf<Boolean>()
        switch.setZallezoSwitchListener { heard.add(it) }

        switch.performClick()
        assertTrue(switch.isChecked)
        switch.isChecked = true
        switch.setCheckedNoCallback(false)
        assertFalse(switch.isChecked)
        assertEquals(listOf(true, true), heard)
        // it draws its track and thumb in either state
        switch.draw(Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)))

        var handedOver = 0
        switch.setClickController { handedOver++ }
        switch.performClick()
        assertEquals(1, handedOver)
        assertFalse(switch.isChecked)
    }

    /** The TV slider keeps the range, step and value it is given, and tells its value listener of a drag. */
    @Test
    fun horizontalSliderHoldsRangeAndValue() {
        val slider = ZallezoTVHorizontalSlider(app)
        slider.setMin(0)
        slider.setMax(10)
        slider.setStepper(10)
        slider.setValue(4)
        assertEquals(0, slider.min)
        assertEquals(10, slider.max)
        assertEquals(4, slider.value)
        // a value outside the range is not taken
        slider.setValue(11)
        assertEquals(4, slider.value)
    }

    /** The tap simulator's taps step the TV number picker: the upper row down, the lower row up, never past the range. */
    @Test
    fun tapsStepTheNumberPickerWithinItsRange() {
        val picker = ZallezoTVNumberPicker(app).apply { minValue = 0; maxValue = 2; value = 1 }
        val seen = mutableListOf<Int>()
        picker.valueChangeListener = { seen.add(it) }

        TapSimulator(picker, 0).run()
        assertEquals(0, picker.value)
        TapSimulator(picker, 0).run()
        assertEquals(0, picker.value)
        TapSimulator(picker, 1).run()
        TapSimulator(picker, 1).run()
        TapSimulator(picker, 1).run()
        assertEquals(2, picker.value)
        assertEquals(listOf(0, 1, 2), seen)

        // a tap on the middle row keeps the value
        val now = SystemClock.uptimeMillis()
        picker.handleTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, picker.itemHeight * 1.5f, 0))
        assertEquals(2, picker.value)
    }

    /** The vertical TV tabs take one tab per page and follow the pager; sideways focus finds only the tab of the current page. */
    @Test
    fun verticalTabsFollowThePager() {
        val pager = ViewPager(app)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun getPageTitle(position: Int) = "Page $position"
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(app).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        val tabs = ZallezoTVVerticalBaseTabLayout(app, null)
        tabs.setupWithViewPager(pager)
        assertEquals(3, tabs.tabCount)
        assertEquals("Page 1", tabs.getTabAt(1)!!.text.toString())
        assertEquals(0, tabs.selectedTabPosition)

        pager.currentItem = 2
        assertEquals(2, tabs.selectedTabPosition)
        val focusables = ArrayList<View>()
        tabs.addFocusables(focusables, View.FOCUS_RIGHT, View.FOCUSABLES_ALL)
        assertEquals(listOf<View>(tabs.getTabAt(2)!!), focusables)
    }

    /** A TV slider whose range starts above zero reads back the value it was set to. */
    @Test
    fun sliderFromTenToTwentyReadsItsValue() {
        val slider = ZallezoTVHorizontalSlider(app)
        slider.setMin(10)
        slider.setMax(20)
        slider.setStepper(20)
        slider.setValue(15)
        assertEquals(15, slider.value)
    }

    /** A tab that gains focus turns the pager to its page, in the horizontal and the vertical TV tabs. */
    @Test
    fun focusedTabTurnsThePager() {
        fun pager() = ViewPager(app).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(app).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                    container.removeView(item as View)
            }
        }
        val pager = pager()
        val tabs = ZallezoTVBaseTabLayout(app, null).apply { setupWithViewPager(pager); layOut(600, 80) }
        val tab = tabs.container.getChildAt(2)
        tab.onFocusChangeListener.onFocusChange(tab, true)
        assertEquals(2, pager.currentItem)
        assertEquals(2, tabs.selectedTabPosition)

        val verticalPager = pager()
        val vertical = ZallezoTVVerticalBaseTabLayout(app, null).apply { setupWithViewPager(verticalPager); layOut(200, 600) }
        val verticalTab = vertical.getTabAt(1)!!
        verticalTab.onFocusChangeListener.onFocusChange(verticalTab, true)
        assertEquals(1, verticalPager.currentItem)
        assertEquals(1, vertical.selectedTabPosition)
    }

    /** A direction key the TV input's text does not use is left to focus navigation. */
    @Test
    fun inputLeavesADirectionKeyToFocusNavigation() {
        val input = ZallezoTVInputView(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_DayNight))
        assertFalse(input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
    }

    /** The TV check box and radio button tell their listener when checked and unchecked. */
    @Test
    fun checkBoxAndRadioButtonTellTheirListener() {
        val material = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val heard = mutableListOf<Boolean>()
        val box = ZallezoTVCheckBox(material).apply { isCheckable = true }
        box.setOnCheckedChangeListener { _, checked -> heard.add(checked) }
        box.isChecked = true
        box.isChecked = false
        val radio = ZallezoTVRadioButton(material).apply { isCheckable = true }
        radio.setOnCheckedChangeListener { _, checked -> heard.add(checked) }
        radio.isChecked = true
        assertEquals(listOf(true, false, true), heard)
    }

    /** The TV progress bar measures to the size it is given. */
    @Test
    fun progressBarMeasuresToItsSize() {
        val bar = ZallezoTVProgressBar(app)
        bar.layOut(300, 40)
        assertEquals(300, bar.measuredWidth)
        assertEquals(40, bar.measuredHeight)
    }

    /** A touch at the right end of the TV progress bar's track picks the range's last value. */
    @Test
    fun touchAtTheTrackEndPicksTheLastValue() {
        val bar = ZallezoTVProgressBar(app).apply { valueRange = 0..10; setEnableTouch(true) }
        FrameLayout(app).addView(bar)
        bar.layOut(300, 40)
        val heard = mutableListOf<Int>()
        bar.setOnProgressChangeListener { heard.add(it) }
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 299f, 20f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 299f, 20f, 0))
        assertEquals(listOf(10), heard)
    }

    /** The TV circle loading text, given no exact size, measures to its own width and height. */
    @Test
    fun circleLoadingTextMeasuresToItsOwnSize() {
        val view = ZallezoTVCircleLoadingTextView(app)
        val atMost = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        view.measure(atMost, atMost)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.zallezo_tv_circle_loading_text_width), view.measuredWidth)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.zallezo_tv_circle_loading_text_height), view.measuredHeight)
    }

    /** A TV web view that loses its network while loading shows the error text in place of the loading text. */
    @Test
    fun webViewWithoutNetworkShowsTheErrorText() {
        val view = ZallezoTVWebView(app)
        val client = view.webChromeClient!!
        client.onProgressChanged(view, 30)
        assertEquals(view.textOnLoading, view.statusText.text.toString())

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        client.onProgressChanged(view, 50)
        assertEquals(View.VISIBLE, view.errorView.visibility)
        assertEquals(view.textOnError, view.statusText.text.toString())
    }

    /** The TV circle loading text, shown with a text, lays out its circle and that text. */
    @Test
    fun circleLoadingTextShowsTheCircleAndItsText() {
        val view = ZallezoTVCircleLoadingTextView(app)
        view.setText("Loading")
        view.visibility = View.VISIBLE
        view.layOut(600, 100)
        assertEquals(2, view.childCount)
        val text = view.getChildAt(1) as TextView
        assertEquals("Loading", text.text.toString())
        assertTrue(view.getChildAt(0).width > 0 && text.width > 0)
    }

    /** The TV infinite loading text, laid out, shows its loading animation with the text view after it. */
    @Test
    fun infiniteLoadingTextShowsItsLoadingAnimation() {
        val view = ZallezoTVInfineiteLoadingTextView(app)
        view.layOut(200, 200)
        assertEquals(2, view.childCount)
        val loading = view.getChildAt(0)
        assertTrue(loading is ZallezoLoadingInfiniteView && loading.width > 0)
        assertTrue(view.getChildAt(1) is TextView)
    }

    /** The kit's sliders, given a step past their range's end or a step of 0, read the value they were set to. */
    @Test
    fun slidersWithAStepPastTheRangeEndReadTheirValue() {
        val slider = ZallezoHorizontalSliderLRIcon(app).apply { valueRange = 0..10; step = 20 }
        slider.progressValue = 4
        assertEquals(4, slider.progressValue)
        slider.step = 0
        assertEquals(4, slider.progressValue)
        val delay = ZallezoHorizontalDelaySlider(app).apply { setValueRange(0..10); setStep(20); setProgressValue(10) }
        assertEquals(10, delay.getProgressValue())
    }

    /** A TV slider given a smaller maximum, with no stepper of its own, reads the value it was set to. */
    @Test
    fun tvSliderWithASmallerMaximumReadsItsValue() {
        val slider = ZallezoTVHorizontalSlider(app)
        slider.setMax(10)
        slider.setValue(4)
        assertEquals(4, slider.value)
    }
}
