package com.zallezo.appcore.mode

/** 左驾、右驾 */
data object DriveSide : CCProperties(8)
