/*
 * A FrameLayout that tracks one child index as the current card, wrapping it around the child
 * count so that showNext cycles through the children; currentView and getBaseline read that index.
 * Switching only moves the index and, when a child holds focus, moves focus forward; it does not
 * change any child's visibility. Each touch-down posts an optional runnable before the event is
 * dispatched normally. Two helpers reach into a fixed child layout to toggle title visibility and
 * log any NullPointerException from a missing view instead of failing.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewAnimator

import androidx.recyclerview.widget.RecyclerView

import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.util.LogUtils

class CardViewSwitcher @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index of the current child, kept in 0..childCount-1 by setDisplayedChild, or 0 when there
     * are no children.
     */
    private var mWhichChild = 0

    init {
        // At construction childCount is 0, so this leaves the index at 0.
        setDisplayedChild(mWhichChild)
    }

    fun showNext() {
        // With 2 children, calling this at index 1 asks for 2, which wraps to 0.
        setDisplayedChild(mWhichChild + 1)
    }

    private fun setDisplayedChild(whichChild: Int) {
        mWhichChild = whichChild
        // With 3 children, a request for 3 becomes 0 and a request for -1 becomes 2.
        if (whichChild >= childCount) {
            mWhichChild = 0
        } else if (whichChild < 0) {
            mWhichChild = childCount - 1
        }
        // Focus moves forward only if some child currently holds focus.
        if (focusedChild != null) {
            requestFocus(View.FOCUS_FORWARD)
        }
    }

    /**
     * Null when no child exists at the index.
     */
    val currentView: View?
        get() = getChildAt(mWhichChild)

    /**
     * Set from outside; dispatchTouchEvent checks isInitialized before using it.
     */
    private lateinit var suggestionVisibilityRunnable: Runnable
    fun setTirePressureSuggestionVisibilityRunnable(runnable: Runnable) {
        suggestionVisibilityRunnable = runnable
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The runnable is posted, so it runs after this event is dispatched; the event still
        // reaches the children and the result is unchanged.
        if (::suggestionVisibilityRunnable.isInitialized && ev != null &&
                ev.action == MotionEvent.ACTION_DOWN) {
            post(suggestionVisibilityRunnable)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Accessibility services see this view as a ViewAnimator.
        return ViewAnimator::class.java.name
    }

    override fun getBaseline(): Int {
        // Uses the current child's baseline, or this layout's own when there is no child.
        var currentView = currentView
        return if (currentView != null) {
            currentView.baseline
        } else {// no view - pick our own
            super.baseline
        }
    }

    fun setFullCardTitleVisibility(visibility: Int) {
        try {
            // Takes the first child of the second card; a missing second card or an empty one
            // throws NullPointerException, which is caught below.
            val BCard = (getChildAt(1) as ViewGroup).getChildAt(0)
            // Visibility is written only when it differs.
            if (BCard.visibility != visibility) BCard.visibility = visibility
        } catch (e: NullPointerException) {
            LogUtils.d("setFullCardTitleVisibility--NullPointerException:${e}")
        }
    }

    fun setSimpleCardTitleVisibility(visibility: Int) {
        // Posted, so the pager lookup happens later on the main thread.
        this.post {
            try {
                // The first card must contain a LoopPager with id loop_pager; if it is missing,
                // the !! throws and the exception is logged.
                val ACard = getChildAt(0).findViewById<LoopPager>(R.id.loop_pager)!!.viewPager2
                // ViewPager2 holds its pages in an internal RecyclerView as its first child.
                val recyclerView = ACard.getChildAt(0) as RecyclerView
                val currentItem = ACard.currentItem
                // Title container of the page currently shown in the pager
                val ASimpleCard = (recyclerView.layoutManager!!.findViewByPosition(currentItem) as ViewGroup?)!!
                // findViewByPosition gives null when the current page has not been laid out, which
                // ends in the caught exception; the title is the page's first child.
                val BSimpleCard = (ASimpleCard.getChildAt(0)) as ViewGroup
                if (BSimpleCard.visibility != visibility) BSimpleCard.visibility = visibility
            } catch (e: NullPointerException) {
                LogUtils.d("setSimpleCardTitleVisibility--NullPointerException:${e}")
            }
        }
    }

}
