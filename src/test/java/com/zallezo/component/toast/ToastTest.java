/*
 * Checks the kit's toast helpers through ShadowToast. showToast shows the message in the kit's
 * custom layout at top centre for the short duration, and showCenterToast shows one centred. Each
 * call shows a new toast, so two calls count two.
 */
package com.zallezo.component.toast;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.zallezo.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {

    /** The kit's toast shows its message in the zallezo_toast_layout card, at the top by default. */
    @Test
    public void toastShowsTheMessageInTheKitCard() {
        Application app = RuntimeEnvironment.getApplication();
        ToastKt.showToast(app, "App is installing");
        Toast toast = ShadowToast.getLatestToast();
        // getView() returns the custom layout set on the toast, so the message is found by the
        // kit's own id.
        TextView message = toast.getView().findViewById(R.id.zallezo_toast_message);
        assertEquals("App is installing", message.getText().toString());
        // TOP | CENTER_HORIZONTAL combines both gravity flags into one int, so both must be set.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        ToastKt.showCenterToast(app, "At most 8 apps");
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        // shownToastCount counts every toast shown in this test, one for each helper call.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
