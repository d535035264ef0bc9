/*
 * ScaleAlphaAnimator reads the four corner values as pivots, with ScaleAlphaFromCenter taking its
 * central default. TranslateAnimator reads the Translate values as edges, and ScrollScaleAnimator
 * reads the ScrollAlpha values as edges or corners.
 */
package com.zallezo.dialog.enums

/**
 * The built-in show/hide animations of a popup's content.
 */
enum class PopupAnimation {
    // scale + alpha
    ScaleAlphaFromCenter,
    LeftTop,
    RightTop,
    LeftBottom,
    RightBottom,

    // translate
    TranslateFromLeft,
    TranslateFromRight,
    TranslateFromTop,
    TranslateFromBottom,

    // translate + alpha
    TranslateAlphaFromLeft,
    TranslateAlphaFromRight,
    TranslateAlphaFromTop,
    TranslateAlphaFromBottom,

    // scroll + scale
    ScrollAlphaFromLeft,
    ScrollAlphaFromLeftTop,
    ScrollAlphaFromTop,
    ScrollAlphaFromRightTop,
    ScrollAlphaFromRight,
    ScrollAlphaFromRightBottom,
    ScrollAlphaFromBottom,
    ScrollAlphaFromLeftBottom,

    NoAnimation
}
