/*
 * Insertion sort in place on the caller's list; a view shifts right only past a neighbour that it
 * is strictly closer than, so ties keep their order.
 */
package com.dalvebex.cube.cubecore.component.animation.threedimens;

import android.view.View;

import java.util.List;

/**
 * Orders sibling views for drawing by their 3D distance: farther views first, closer ones last, so
 * that closer views are drawn on top. Views without a 3D transform keep their place relative to
 * each other (the sort is stable).
 */
public class LayerSortHelper {

    public static void sortViews(List<View> views) {
        for (int i = 1; i < views.size(); i++) {
            View view = views.get(i);
            int j = i - 1;
            // Stops at the first neighbour that is not closer, including any view without a
            // transformer, so no view moves across an untransformed one.
            while (j >= 0 && isCloser(views.get(j), view)) {
                views.set(j + 1, views.get(j));
                j--;
            }
            views.set(j + 1, view);
        }
    }

    private static boolean isCloser(View a, View b) {
        CK3DTransformer ta = CK3DTransformer.get3DTransformer(a);
        CK3DTransformer tb = CK3DTransformer.get3DTransformer(b);
        if (ta == null || tb == null) {
            return false;
        }
        // isCloserThan returns an int, and only a positive result counts, so equal distances keep
        // their order.
        return ta.getDistanceToCamera().isCloserThan(tb.getDistanceToCamera()) > 0;
    }
}
