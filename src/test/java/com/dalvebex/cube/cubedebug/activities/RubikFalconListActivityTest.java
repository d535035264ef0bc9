/*
 * Robolectric tests that wait for the debug kit's set-up to finish, then start the two falcon list
 * screens. The first test only checks that each screen stays open once started. The second writes
 * a small template file into the app's files directory, wraps two templates that point at it into
 * a page object, and hands that page to the not-reuse screen through HugeUtil and the "tplData"
 * extra. It then idles the main looper until the list has rows. Both tests open with the same
 * bounded poll on CubeDebug's init flag.
 */
package com.dalvebex.cube.cubedebug.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.utils.HugeUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine's debug list screens, started by their components once the app, as it starts, has set the
 * debug kit up (on a worker thread). The engine's native libraries do nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
public class RubikFalconListActivityTest {

    @Test
    public void bothFalconListScreensOpenOnceTheAppHasSetTheKitUp() throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, so a set-up that never finishes fails the
        // assertion below instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!CubeDebug.isIsInited() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(CubeDebug.isIsInited());

        // A screen that calls finish while it is being set up would report isFinishing as true, so
        // both screens must get past their own start checks.
        assertFalse(Robolectric.buildActivity(RubikFalconListActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(RubikFalconListNotReuseActivity.class).setup().get().isFinishing());
    }

    /** A template without data is left out of the not-reuse list, so each row keeps its own data. */
    @Test
    public void aTemplateWithoutDataIsLeftOutOfTheNotReuseList() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!CubeDebug.isIsInited() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The template bytes go into a real file because the page refers to them through a rubik
        // local-file URI built from the file's absolute path.
        File bin = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tpl.bin");
        try (FileOutputStream out = new FileOutputStream(bin)) {
            out.write("{\"type\":\"view\"}".getBytes("UTF-8"));
        }
        String file = "rubik://local/file?path=" + bin.getAbsolutePath();
        // Both templates share that file: the first has an empty datas array and the second has
        // one data entry, so an item count of 1 shows that the empty one was dropped.
        JSONObject page = new JSONObject().fluentPut("templates", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("file_bin", file).fluentPut("datas", new JSONArray()))
                .fluentAdd(new JSONObject().fluentPut("file_bin", file).fluentPut("datas", new JSONArray()
                        .fluentAdd(new JSONObject().fluentPut("data", "{\"title\":\"hello\"}")))));
        // The page is not placed in the intent directly; the value HugeUtil.put returns is what
        // goes into the tplData extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RubikFalconListNotReuseActivity.class)
                .putExtra("tplData", HugeUtil.put(page));

        // Only create is run and the adapter is read straight away, so rows can only arrive later
        // through work posted to the main looper.
        RecyclerView list = Robolectric.buildActivity(RubikFalconListNotReuseActivity.class, intent).create().get()
                .findViewById(R.id.cb_recyclerView);
        // Reuses end for a fresh 10-second window; each pass idles the main looper so posted work
        // can add rows, and the loop stops as soon as any row appears.
        end = System.currentTimeMillis() + 10_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
