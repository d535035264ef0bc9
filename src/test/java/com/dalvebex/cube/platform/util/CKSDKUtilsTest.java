package com.dalvebex.cube.platform.util;

import static org.junit.Assert.assertEquals;

import com.dalvebex.cube.platform.context.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's directory helpers, answered from the app's context. */
@RunWith(RobolectricTestRunner.class)
public class CKSDKUtilsTest {

    /** The external file directory is the app's external files folder, not its purgeable cache. */
    @Test
    public void theExternalFileDirectoryIsTheExternalFilesFolder() {
        ContextHolder.initApplicationContext(RuntimeEnvironment.getApplication());

        assertEquals(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toString(),
                CKSDKUtils.getExternalFileDirectory());
    }
}
