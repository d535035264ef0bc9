package com.zallezo.carlauncher.bean

/**
 * One NZP pilot status as the card shows it: the icon drawable's name, the halo around it
 * (NzpAnimationHelper.HALO_ICON_*), the text, a raw Lottie animation (-1 for none) and whether the
 * expanded background is shown.
 */
data class NZPBean(
    val iconName: String,
    val haloType: Int,
    val description: String,
    val animRes: Int,
    val showExpandBg: Boolean
)
