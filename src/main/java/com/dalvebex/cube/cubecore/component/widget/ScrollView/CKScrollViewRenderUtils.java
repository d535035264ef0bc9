/*
 * Plain mutable holders with public fields and no checks. CKRange counts items from a start index,
 * and CKScrollRange bounds scroll offsets as floats. Nothing here checks order, so begin may
 * exceed end and length may be negative.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

/** Ranges of a scroll view: the rendered item range and the scroll window it stays valid for. */
public class CKScrollViewRenderUtils {

    /** Items from location, length of them. */
    public static class CKRange {
        public int location;
        public int length;

        public CKRange(int location, int length) {
            this.location = location;
            this.length = length;
        }
    }

    /** Scroll offsets from begin up to end; -1 means not set. */
    public static class CKScrollRange {
        public float begin;
        public float end;

        public CKScrollRange(float begin, float end) {
            this.begin = begin;
            this.end = end;
        }
    }
}
