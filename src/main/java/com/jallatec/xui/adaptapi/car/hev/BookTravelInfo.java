/*
 * Holds a booked-travel settings snapshot as plain public fields with no behavior beyond string
 * formatting: per-day travel times, a charge valley window, battery preheat state and level,
 * climate state and a temporary booking. Callers fill and read the fields directly, and nothing is
 * validated or synchronized.
 */
package com.jallatec.xui.adaptapi.car.hev;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BookTravelInfo {
    public IBookTravel.State mBooktravelCycleSwitch;
    /**
     * Starts empty, since the 7 is only an initial capacity, so callers must add entries
     * themselves and the list can hold any number of days.
     */
    public List<BookTravelOneDay> mBookTravelTimeSet = new ArrayList<>(7);

    public IBookTravel.State mBookTravelChargeValleyTimeSwitch;
    public BookTravelChargeValleyTime mBookTravelChargeValleyTime;

    public IBookTravel.State mBattPreHeatgSts;
    public IBookTravel.BattPreHeatgLevel mBattPreHeatgLevel;

    public IBookTravel.State mBooktravelClimaSts;

    public boolean isCycle;
    public BookTravelTemporary mBooktravelTemporary;


    public static class BookTravelOneDay {
        public IBookTravel.SelectedDay mDay;
        public boolean mSelectedSts;
        public Calendar mTravelTime;

        @Override
        public String toString() {
            return "BookTravelOneDay{" +
                    "mDay=" + mDay +
                    ", mSelectedSts=" + mSelectedSts +
                    ", mTravelTime=" + mTravelTime +
                    '}';
        }
    }

    public static class BookTravelChargeValleyTime {
        public Calendar mStartTime;
        public Calendar mEndTime;

        @Override
        public String toString() {
            return "BookTravelChargeValleyTime{" +
                    "mStartTime=" + mStartTime +
                    ", mEndTime=" + mEndTime +
                    '}';
        }
    }

    /**
     * Has no toString override, and the outer toString does not include this field.
     */
    public static class BookTravelTemporary {
        public IBookTravel.State mTemporarySwitch;
        public Calendar mTemporaryTime;
    }

    @Override
    public String toString() {
        // Both nested summaries appear here through their own toString, and null fields print as
        // null.
        return "BookTravelInfo{" +
                "mBooktravelCycleSwitch=" + mBooktravelCycleSwitch +
                ", mBookTravelTimeSet=" + mBookTravelTimeSet +
                ", mBookTravelChargeValleyTimeSwitch=" + mBookTravelChargeValleyTimeSwitch +
                ", mBookTravelChargeValleyTime=" + mBookTravelChargeValleyTime +
                ", mBattPreHeatgSts=" + mBattPreHeatgSts +
                ", mBattPreHeatgLevel=" + mBattPreHeatgLevel +
                ", mBooktravelClimaSts=" + mBooktravelClimaSts +
                ", isCycle=" + isCycle +
                '}';
    }


}
