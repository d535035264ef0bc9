/*
 * Tests the debug server connection screen. A saved address is read back into the screen's fields
 * when the screen is built. The cancel button clears those fields. The connect button either
 * closes the screen or shows one toast and leaves it open.
 */
package com.dalvebex.cube.cubedebug.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.rubik.RKSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug connection screen: it shows the debug server's last saved address, and connecting
 * needs an address and a port. The engine's native debug socket does nothing here (instrumented
 * packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
public class InputAccoreServerActivityTest {

    // Reads a text box's current content by view id. Every id passed here must be an EditText in
    // the screen's layout, or the cast throws.
    private static String text(InputAccoreServerActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** The saved address fills the fields; connecting closes the screen. */
    @Test
    public void theSavedAddressFillsTheFieldsAndConnectCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The address is saved before the screen is built because the fields are filled from the
        // stored address while the screen is set up.
        RKSocket.saveAddress(app, "127.0.0.1", "9000");
        InputAccoreServerActivity activity = Robolectric.buildActivity(InputAccoreServerActivity.class).setup().get();
        assertEquals("127", text(activity, R.id.cb_editTextIp1));
        assertEquals("1", text(activity, R.id.cb_editTextIp4));
        assertEquals("9000", text(activity, R.id.cb_editTextPort));

        // With a full address and a port filled in, connecting finishes the activity.
        activity.findViewById(R.id.cb_btn_connect).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Cleared, the screen refuses to connect without a port and stays open. */
    @Test
    public void withoutAPortItStaysOpen() {
        InputAccoreServerActivity activity = Robolectric.buildActivity(InputAccoreServerActivity.class).setup().get();
        // The cancel button empties the fields, as the port check below confirms, so connect runs
        // against empty input whatever was saved.
        activity.findViewById(R.id.cb_cancel_input).performClick();
        assertEquals("", text(activity, R.id.cb_editTextPort));
        activity.findViewById(R.id.cb_btn_connect).performClick();
        assertFalse(activity.isFinishing());
        // Exactly one toast is shown when connecting is refused.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** With a port but empty address boxes, the screen refuses to connect and stays open. */
    @Test
    public void withoutAnAddressItStaysOpen() {
        InputAccoreServerActivity activity = Robolectric.buildActivity(InputAccoreServerActivity.class).setup().get();
        // The fields are cleared first, so once the port is typed in, only the address boxes are
        // empty.
        activity.findViewById(R.id.cb_cancel_input).performClick();
        ((EditText) activity.findViewById(R.id.cb_editTextPort)).setText("9000");
        activity.findViewById(R.id.cb_btn_connect).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
