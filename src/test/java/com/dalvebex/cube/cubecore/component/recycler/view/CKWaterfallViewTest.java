/*
 * Drives a CKWaterfallView backed by a CKSectionedRecyclerViewAdapter the way the engine does,
 * with section maps and reload lists. It then checks the adapter's observer notifications after
 * removeSection, and the adapter's section keys and row count after reloadAll skips a malformed
 * entry.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.component.recycler.adapter.CKSectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A sectioned list changed section by section, as the engine does. The engine's native calls do
 * nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
public class CKWaterfallViewTest {

    // Describes a section of cells cells plus one header and one footer, so it takes cells + 2
    // rows.
    private static Map<String, Object> section(int cells) {
        Map<String, Object> section = new HashMap<>();
        section.put("cellCount", cells);
        section.put("headCount", 1);
        section.put("footCount", 1);
        return section;
    }

    /** Removing the second section with animation reports its own rows (header, cells, footer) gone. */
    @Test
    public void removingASectionReportsItsOwnRowsRemoved() {
        CKWaterfallView list = new CKWaterfallView(RuntimeEnvironment.getApplication());
        CKSectionedRecyclerViewAdapter adapter = new CKSectionedRecyclerViewAdapter();
        list.setAdapter(adapter);
        ArrayList<Object> sections = new ArrayList<>();
        sections.add(section(2));
        sections.add(section(3));
        // section(2) fills rows 0 to 3 and section(3) fills rows 4 to 8, nine rows in all.
        list.parseListData(sections);
        final int[] removed = new int[2];
        // Registered after parseListData, so the initial load is not seen.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] = positionStart;
                // Counts are summed, so a removal reported in several range calls still adds up to
                // the full total.
                removed[1] += itemCount;
            }
        });

        list.removeSection(1, true);

        // Section 1 starts after section 0's 4 rows and covers 1 + 3 + 1 = 5 rows.
        assertArrayEquals(new int[]{4, 5}, removed);
    }

    /** A reload entry with fewer than three values is skipped; the entries around it are still loaded. */
    @Test
    public void aShortReloadEntryIsSkipped() {
        CKWaterfallView list = new CKWaterfallView(RuntimeEnvironment.getApplication());
        CKSectionedRecyclerViewAdapter adapter = new CKSectionedRecyclerViewAdapter();
        list.setAdapter(adapter);
        ArrayList<Object> sections = new ArrayList<>();
        // Each reload entry is a list of two booleans and a count, and the middle one holds only
        // one value.
        sections.add(new ArrayList<>(Arrays.asList(true, false, 2)));
        sections.add(new ArrayList<>(Arrays.asList(true)));
        sections.add(new ArrayList<>(Arrays.asList(false, true, 3)));

        list.reloadAll(sections);

        // The short entry gets no key, so the third entry becomes section "1".
        assertEquals(Arrays.asList("0", "1"), new ArrayList<>(adapter.getSectionsMap().keySet()));
        // The two kept entries carry counts 2 and 3, and the adapter is expected to hold 7 rows in
        // total.
        assertEquals(7, adapter.getItemCount());
    }
}
