/*
 * Sets up a screen whose whole layout comes from the inflated view binding, with no behaviour of
 * its own beyond that.
 */
package com.zallezo.component.unit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zallezo.component.databinding.ActivityUnitTestBinding

class UnitTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityUnitTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
