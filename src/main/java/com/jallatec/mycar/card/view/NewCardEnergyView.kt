/*
 * A FrameLayout that inflates the energy card layout into itself when it is built and keeps the
 * resulting binding. Its day/night hook is empty, and its window attach, detach and focus
 * overrides only call the superclass. The energy, selection, tracking and lifecycle scope fields
 * are only declared here and are not read in this file.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleCoroutineScope

import com.jallatec.mycar.card.bean.EnergyCard
import com.jallatec.mycar.card.databinding.LayoutNewCardEnergyBinding
import com.jallatec.mycar.card.listener.IDayNightView

import java.util.HashMap

class NewCardEnergyView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr), IDayNightView {

    private lateinit var binding: LayoutNewCardEnergyBinding
    private var mEnergy: EnergyCard? = null

    private val mTrackMap = HashMap<String, Any>(1)
    private var mSelectIndex = 0
    private var lifecycleScope: LifecycleCoroutineScope? = null

    init {
        initView()
    }

    private fun initView() {
        val inflate = LayoutNewCardEnergyBinding.inflate(
                LayoutInflater.from(context), this, false)
        addView(inflate.root)
        // Set during init, so every later member can use the binding safely.
        binding = inflate
    }


    override fun dayNightApply() {

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

}
