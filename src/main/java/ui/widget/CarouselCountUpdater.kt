/*
 * Runnable that applies a new item count to a carousel when it runs. Kind 0 hands the count to
 * ZallezoCarousel.applyPosted, and any other kind sets itemCount, calls onCountChanged, recomputes
 * contentWidth from the new count, then requests layout and a redraw.
 */
package ui.widget

import com.zallezo.component.carousel.ZallezoCarousel
import com.zallezo.zui_common.ktx.logViewDebug

class CarouselCountUpdater(carousel: ZallezoCarousel, count: Int, kind: Int) : Runnable {

    @JvmField val carousel: ZallezoCarousel
    @JvmField val count: Int
    @JvmField val kind: Int

    init {
        this.carousel = carousel
        this.count = count
        this.kind = kind
    }

    override fun run() {
        when (this.kind) {
            0 -> ZallezoCarousel.applyPosted(carousel, this.count)
            else -> {
                carousel.logViewDebug("setCount: " + this.count)
                carousel.itemCount = this.count
                // itemCount is assigned first so that onCountChanged and the width formula below
                // both see the new count.
                carousel.onCountChanged()
                // full width: spacing between items plus one item
                carousel.contentWidth = (carousel.itemCount - 1) * carousel.itemSpacing + carousel.itemWidth
                carousel.requestLayout()
                carousel.invalidate()
            }
        }
    }
}
