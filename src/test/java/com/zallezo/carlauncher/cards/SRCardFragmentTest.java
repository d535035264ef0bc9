/*
 * Adds SRCardFragment to a plain FragmentActivity and checks that its view is a FrameLayout
 * attached to the window.
 */
package com.zallezo.carlauncher.cards;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SR card (left off on the home, see AppUtils.enabled) as a host adds it. */
@RunWith(RobolectricTestRunner.class)
public class SRCardFragmentTest {

    @Test
    public void theCardInflatesItsLayout() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SRCardFragment card = new SRCardFragment();

        // commitNow runs the transaction synchronously, so the fragment's view exists as soon as
        // this line returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();

        assertTrue(card.requireView() instanceof FrameLayout);
        // The activity is already resumed by setup(), so the added view is attached to its window
        // at once.
        assertTrue(card.requireView().isAttachedToWindow());
    }
}
