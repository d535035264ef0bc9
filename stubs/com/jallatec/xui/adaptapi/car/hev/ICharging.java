/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.car.hev;

import java.util.Calendar;

/** Charging functions of a hybrid/electric car. */
public interface ICharging {

    /** Results of reading and writing the reserved (scheduled) charging window. */
    interface IReservationChargeCallback {
        void onGetReservationChrgnCb(int chrgnSwich, Calendar start, Calendar end, int priFullSwitch);

        void onSetReservationChrgnCb(int result);
    }
}
