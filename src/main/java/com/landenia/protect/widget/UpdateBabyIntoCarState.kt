/*
 * Applies a baby-into-car state code to the card, restyling one layout, then syncing the open flag
 * and logo.
 */
package com.landenia.protect.widget

import android.view.View
import android.widget.ImageView

// state: 0 closed, 1 loading, 2 opened
internal fun updateBabyIntoCarState(
    view: WidgetCardView,
    state: Int
) {
    // A selected check box picks the single layout, else the view-pager one.
    val layoutBabyIntoCar = if (view.findViewById<ImageView>(R.id.check_box)!!.isSelected) {
        view.findViewById<View>(R.id.layout_baby_into_car)!!
    } else {
        view.findViewById<View>(R.id.layout_baby_into_car_view_pager)!!
    }

    when (state) {
        0 -> view.closeBabyIntoCar(layoutBabyIntoCar)
        1 -> view.loadingBabyIntoCar(layoutBabyIntoCar)
        2 -> view.openedBabyIntoCar(layoutBabyIntoCar)
    }

    // Loading (1) and unlisted codes such as 3 leave the flag false.
    view.isBabyIntoCarOpen = state == 2
    view.initTurnOnLogoBabyIntoCar()
    LogHelper.d("initBabyIntoCar---isBabyIntoCarOpen ---> ${view.isBabyIntoCarOpen}")
}
