/*
 * A function object that returns a new default MaterialShapeDrawable on every call.
 */
package com.zallezo.component.tv.segment

import com.google.android.material.shape.MaterialShapeDrawable

internal class SegmentDrawableInitializer : () -> MaterialShapeDrawable {
    override fun invoke(): MaterialShapeDrawable = MaterialShapeDrawable()
}
