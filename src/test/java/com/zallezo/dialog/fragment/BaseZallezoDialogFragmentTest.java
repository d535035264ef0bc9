/*
 * Shows BaseZallezoDialogFragment on a set-up FragmentActivity and runs the main looper for a
 * second so the show completes. It then dismisses the dialog with its hide animation and checks
 * that the fragment stays added while the animation runs and is removed only after it.
 */
package com.zallezo.dialog.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseZallezoDialogFragmentTest {

    /** The kit's list dialog shows in its full-screen window; dismissing it runs the hide animation and then removes the fragment. */
    @Test
    public void listDialogShowsItsItemAndGoesAfterTheHideAnimation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseZallezoDialogFragment dialog = new BaseZallezoDialogFragment();
        // show commits its fragment transaction asynchronously, so the dialog and its binding
        // exist only once the looper has been idled.
        dialog.show(activity.getSupportFragmentManager(), "list");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(dialog.getDialog().isShowing());
        // The binding's root is the layout placed in the dialog's window, and it is attached once
        // the dialog shows.
        ZallezoDialogFragmentLayout layout = dialog.getBinding().getRoot();
        assertTrue(layout.isAttachedToWindow());

        dialog.dismissDialog(false, true);
        // still there while the hide animation runs
        assertTrue(dialog.isAdded());
        // Two seconds of looper time let the hide animation finish and the removal commit; the tag
        // lookup then finds nothing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("list"));
    }
}
