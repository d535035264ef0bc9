/*
 * Checked-change listener that plays the click sound when a press changes a button's checked state
 * and no click listener is attached. kind must match the stored button's real class, because each
 * branch casts it and a mismatch throws ClassCastException.
 */
package com.zallezo.component.button

import android.view.SoundEffectConstants
import com.google.android.material.button.MaterialButton
import com.zallezo.component.tv.button.ZallezoTVButton

/**
 * kind picks the cast: 0 is ZallezoButton, 1 is ZallezoToggleButton, anything else is ZallezoTVButton.
 */
class CheckedSoundListener(private val button: MaterialButton, private val kind: Int) :
    MaterialButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        when (kind) {
            0 -> (this.button as ZallezoButton).apply {
                // View.performClick already plays this sound when a click listener is set, so this
                // guard keeps it from playing twice.
                if (button.isPressed && !button.hasOnClickListeners()) {
                    playSoundEffect(SoundEffectConstants.CLICK)
                }
            }

            1 -> (this.button as ZallezoToggleButton).apply {
                if (button.isPressed && !button.hasOnClickListeners()) {
                    playSoundEffect(SoundEffectConstants.CLICK)
                }
            }

            else -> (this.button as ZallezoTVButton).apply {
                if (button.isPressed && !button.hasOnClickListeners()) {
                    playSoundEffect(SoundEffectConstants.CLICK)
                }
            }
        }
    }
}
