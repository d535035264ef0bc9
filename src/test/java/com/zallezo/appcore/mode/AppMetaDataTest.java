/*
 * Checks AppMetaData's update rules and its equality. A fresh application entry is updatable. A
 * task with state 3 makes it updating and still updatable, while state 10 makes it neither. A task
 * flagged isForcedUpdate leaves it not updatable. Lab apps are never updatable, and two entries
 * with the same component are equal whatever their title or type.
 */
package com.zallezo.appcore.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.graphics.drawable.Icon;

import com.raldeno.market.update.AppTaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The download rules of an app entry, which the app center's badges and clicks rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppMetaDataTest {

    private static AppMetaData app(String title, AppType type) {
        return new AppMetaData(new ComponentName("com.example.nav", "com.example.nav.Main"), title,
                Icon.createWithData(new byte[0], 0, 0), false, 0, type);
    }

    private static AppTaskInfo task(int state) {
        // Only the last argument, the state, varies between tasks; id, package, name and the other
        // fields stay fixed.
        return new AppTaskInfo("1", "com.example.nav", "Nav", "", "{}", state);
    }

    @Test
    public void taskStatesDecideUpdatingAndUpdatable() {
        AppMetaData data = app("Nav", AppType.APPLICATION);
        assertTrue(data.canUpdate());
        data.setTaskInfo(task(3));
        assertTrue(data.isUpdating());
        assertTrue(data.canUpdate());
        data.setTaskInfo(task(10));
        assertFalse(data.isUpdating());
        assertFalse(data.canUpdate());
        AppTaskInfo forced = task(5);
        // isForcedUpdate is a public field set after construction; with it set, state 5 leaves the
        // entry not updatable.
        forced.isForcedUpdate = true;
        data.setTaskInfo(forced);
        assertFalse(data.canUpdate());
    }

    @Test
    public void labAppsNeverUpdateAndIdentityIsTheComponent() {
        assertFalse(app("Lab", AppType.ZALLEZO_LAB).canUpdate());
        // assertEquals uses equals, so this passes only if equality compares the component and
        // ignores both title and type.
        assertEquals(app("Nav", AppType.APPLICATION), app("Other title", AppType.MINI_APP));
    }
}
