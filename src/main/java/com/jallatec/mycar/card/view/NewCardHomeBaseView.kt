/*
 * Builds a carousel card: a RelativeLayout that inflates its own layout and fills a ViewPager with
 * three pre-inflated pages (trip, tire and energy layouts). It keeps three indicator dots in step
 * with the page on screen. All setup happens once from init. The view registers itself as the
 * pager's page change listener, and onPageSelected passes the page position straight to
 * switchToPoint, so page index and dot index must match one to one. The other lifecycle and
 * day/night hooks only log, except a configuration change, which reloads the card background.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.databinding.LayoutNewCardHomeBaseViewBinding
import com.jallatec.mycar.card.listener.IDayNightView
import com.jallatec.mycar.card.util.LogUtils
import com.jallatec.mycar.card.util.ResUtils

private const val TAG = "NewCardHomeBaseView"

class NewCardHomeBaseView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IDayNightView,
    ViewPager.OnPageChangeListener {
    /**
     * Assigned in initView during construction; onConfigurationChanged checks that it is
     * initialized before reloading the background.
     */
    private lateinit var binding: LayoutNewCardHomeBaseViewBinding
    /**
     * Pages shown by the pager, in display order; the same list is handed to MyAdapter, which adds
     * and removes these exact View objects instead of creating new ones.
     */
    private lateinit var views: MutableList<View>
    /**
     * Indicator dots; entry i stands for page i, so this list must follow the page order in views.
     */
    private val mPoints = ArrayList<ImageView>()


    init {
        initView()
    }

    private fun initView() {
        // Inflated without attaching and then added by hand, so the binding root becomes the child
        // of this layout.
        val binding =
            LayoutNewCardHomeBaseViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        this.binding = binding
        // 添加轮播页面
        views = ArrayList()
        // Pages are inflated with no parent because the adapter adds each one to the pager
        // container when the pager asks for it.
        views.add(LayoutInflater.from(context).inflate(R.layout.layout_new_card_trip, null))
        views.add(LayoutInflater.from(context).inflate(R.layout.layout_new_card_tire, null))
        views.add(LayoutInflater.from(context).inflate(R.layout.layout_new_card_energy, null))
        // Order matters here: switchToPoint highlights mPoints[position], so ivPointOne marks the
        // trip page, ivPointTwo the tire page and ivPointThree the energy page.
        mPoints.add(binding.ivPointOne)
        mPoints.add(binding.ivPointTwo)
        mPoints.add(binding.ivPointThree)
        binding.viewPager.adapter = MyAdapter(views)
        // Jumps to the first page without a scroll animation.
        binding.viewPager.setCurrentItem(0, false)
        //设置滑动监听
        binding.viewPager.setOnPageChangeListener(this)

        // The listener is registered only after setCurrentItem, so the first dot is highlighted
        // directly here rather than through onPageSelected.
        switchToPoint(0)
    }

    /**
     * 获取一个非负模数
     *
     * @param x
     * @param m
     */
    private fun modulo(x: Int, m: Int): Int {
        var x = x
        x %= m
        if (x < 0) {
            x += m
        }
        return x
    }

    /**
     * 根据当前的position切换指示点
     *
     * @param currentPoint
     */
    private fun switchToPoint(currentPoint: Int) {
        LogUtils.d("----->> currentPoint  $currentPoint")
        // Every dot is redrawn on each call: the dot whose index equals currentPoint gets the
        // selected shape and the rest get the normal one. For example, position 2 selects
        // ivPointThree and resets the first two, while a value outside 0 to 2 leaves all three
        // normal.
        for (i in 0 until mPoints.size) {
            if (i == currentPoint) {
                mPoints[i].setImageDrawable(
                    ResUtils.getDrawable(
                        context, R.drawable.shape_point_select
                    )
                )
            } else {
                mPoints[i].setImageDrawable(
                    ResUtils.getDrawable(
                        context, R.drawable.shape_point_normal
                    )
                )
            }
        }
    }

    /**
     * 自定义适配器
     */
    class MyAdapter(private val views: List<View>) : PagerAdapter() {
        /**
         * One page per entry in views, which is three as initView fills it.
         */
        override fun getCount(): Int {
            return views.size
        }

        /**
         * instantiateItem returns the page View itself as its key, so a page matches a key only
         * when both are the same object.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return super.getPageTitle(position)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val newPosition = position % views.size

            // Adds the pre-built page for this position to the pager; the same view object is
            // reused each time the pager needs that page again.
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only detaches the page from the container; it stays in views so it can be added
            // again later.
            container.removeView(views[position])
        }
    }

    override fun dayNightApply() {
        LogUtils.d("$TAG --dayNightApply")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("$TAG--onAttachedToWindow")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d(TAG, "----->>111 onConfigurationChanged")
        // Fetches the card background drawable again after any configuration change; the guard
        // skips this if binding was never assigned.
        if (::binding.isInitialized) {
            background = ResUtils.getDrawable(context, R.drawable.shape_card_bg)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("$TAG--onDetachedFromWindow--removeListening")
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only logs the settled page once scrolling stops; the dots have already been updated in
        // onPageSelected.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            LogUtils.d("----->> currentItem " + binding.viewPager.currentItem)

        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The pager's page index doubles as the dot index.
     */
    override fun onPageSelected(position: Int) {
        switchToPoint(position)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        LogUtils.d(TAG, "onWindowFocusChanged hasWindowFocus:$hasWindowFocus ")
    }
}
