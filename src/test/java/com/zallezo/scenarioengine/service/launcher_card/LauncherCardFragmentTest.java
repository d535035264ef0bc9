/*
 * Hosts LauncherCardFragment in a MaskFrameLayout inside a bare activity. It pushes a card through
 * the service's binder via an AIDL proxy, then reads the fragment's views. After each step, settle
 * advances the main looper so the fades finish before anything is measured. The case checks the
 * shown text, the fixed card height and the top-to-bottom order of title, text and button, then
 * dismisses the card and expects it gone.
 */
package com.zallezo.scenarioengine.service.launcher_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zallezo.carlauncher.cards.MaskFrameLayout;
import com.zallezo.scenarioengine.service.launcher_card.service.LauncherCardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The smart card on the home shows the card the scenario engine pushes through LauncherCardService. */
@RunWith(RobolectricTestRunner.class)
public class LauncherCardFragmentTest {

    /**
     * Advancing the clock 500 ms, more than one fade, lets a swap finish before views are read.
     */
    private static void settle() {
        // The containers swap with 350 ms fades.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aPushedCardShowsOnTheSmartCard() throws Exception {
        // The theme is set on get() before setup(), so it is in place when the activity is created
        // and the fragment's views are inflated.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The card's buttons are Material buttons, which need a Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        // The home's card column puts the card in a frame as high as its content.
        MaskFrameLayout frame = new MaskFrameLayout(activity);
        // The fragment transaction adds by container id, so the frame needs one; generateViewId
        // avoids clashing with ids already in the layout.
        frame.setId(View.generateViewId());
        // With WRAP_CONTENT height, the frame takes the fragment's height, so the later height
        // check measures the card itself.
        activity.<ViewGroup>findViewById(android.R.id.content).addView(frame,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LauncherCardFragment fragment = new LauncherCardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        settle();

        // Wrapping the binder in a Proxy sends every call through parcel marshalling, as a caller
        // in another process would.
        ILauncherCardService service = new ILauncherCardService.Stub.Proxy(
                Robolectric.buildService(LauncherCardService.class).create().get().onBind(new Intent()));
        // A one-button card with id PARKING, title "Parking", text "Space on level 2" and positive
        // label "Go". show returns true when the card is accepted.
        assertTrue(service.show(new LauncherCardConfig("PARKING", "TYPE_CARD_ONE_BUTTON", "Parking", "Space on level 2",
                "", "Go", "", 5, 60_000L), null));
        settle();

        View card = fragment.requireView();
        assertEquals("Parking", ((TextView) card.findViewById(R.id.tv_card_title)).getText().toString());
        TextView positive = card.findViewById(R.id.btn_card_positive);
        assertEquals("Go", positive.getText().toString());
        // isShown is true only if the button and all its ancestors are visible, so the button is
        // really on screen.
        assertTrue(positive.isShown());
        assertEquals("Space on level 2", ((TextView) card.findViewById(R.id.tv_card_text)).getText().toString());
        assertTrue(service.isShown("PARKING"));
        // The card keeps its height, and its title, text and button lie whole inside it, the text above the button.
        assertEquals(card.getResources().getDimensionPixelSize(R.dimen.scenario_launcher_card_height), card.getHeight());
        assertTrue(top(card, R.id.tv_card_title) >= 0);
        assertTrue(top(card, R.id.tv_card_text) + card.findViewById(R.id.tv_card_text).getHeight() <= top(card, R.id.btn_card_positive));
        assertTrue(top(card, R.id.btn_card_positive) + positive.getHeight() <= card.getHeight());

        // The dismiss is accepted; after the fade, isShown reports the card gone.
        assertTrue(service.dismiss("PARKING"));
        settle();
        assertFalse(service.isShown("PARKING"));
    }

    /**
     * Gives a child's top relative to the card's top in window coordinates. With the card at y=100
     * and the view at y=140, it returns 40.
     */
    private static int top(View card, int id) {
        int[] at = new int[2];
        int[] base = new int[2];
        card.findViewById(id).getLocationInWindow(at);
        card.getLocationInWindow(base);
        return at[1] - base[1];
    }
}
