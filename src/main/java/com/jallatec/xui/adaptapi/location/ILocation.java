package com.jallatec.xui.adaptapi.location;

public interface ILocation {
    /**
     * Base of every property id below; each id adds an offset, e.g. 0x40000000 + 0x101 gives
     * 0x40000101.
     */
    int CAR_MOUDLE_LOCATION = 0x40000000;

    int LOCATION_LOCATION_EHP_HZNSEG = CAR_MOUDLE_LOCATION + 0x101;
    int LOCATION_LOCATION_EHP_HZNPOSN = CAR_MOUDLE_LOCATION + 0x102;
    int LOCATION_LOCATION_EHP_HZNDATA = CAR_MOUDLE_LOCATION + 0x103;
    int LOCATION_LOCATION_EHP_HZNPROFSHO = CAR_MOUDLE_LOCATION + 0x0104;
    int LOCATION_LOCATION_EHP_HZNSPLYELECTCSTS = CAR_MOUDLE_LOCATION + 0x0105;
    int LOCATION_LOCATION_EHP_HZNPROFLONG = CAR_MOUDLE_LOCATION + 0x0106;
    int LOCATION_LOCATION_EHP_HZNEDGE = CAR_MOUDLE_LOCATION + 0x0107;

    /**
     * GNSS ids use offsets from 0x200, apart from the 0x100 block of EHP ids.
     */
    int LOCATION_LOCATION_GNSS_DHU_BAISED_DATA = CAR_MOUDLE_LOCATION + 0x0204;

    class AdaptPropertyValue<T> {
        public int adaptId;
        public int area;
        public T value;

        @Override
        public String toString() {
            // The value field is left out of this text.
            return "AdaptId: " + adaptId + "; area: " + area + "; ";
        }
    }

    /**
     * Every callback defaults to a no-op, so implementers override only the ones they need.
     */
    interface IGPSListener {

        default void handleGPSEventChange(IGpsPos pos){}

        /**
         * Callback for IPCP service connection status notification
         */
        default void onIPCPServiceConnectStatus(boolean connected){}

        /**
         * Callback for GNSS Error Status notification
         * @param gnssErrorStatus
         */
        default void notifyGNSSErrorStatus(int gnssErrorStatus){}
    }

    interface IGpsPos{
        double getLat();

        double getLon();

        long getTime();
    }

    interface IEHPListener {

        default void handleEHPEventChange(AdaptPropertyValue property){}
    }

    /**
     * These default bodies do nothing; registering only has an effect where an implementation
     * overrides them.
     */
    default void unregisterGPSListener(IGPSListener GPSListener){}

    default void registerGPSEventListener(IGPSListener GPSListener){}

    default void unregisterEHPEventListener(IEHPListener EHPListener){}

    default void registerEHPEventListener(IEHPListener EHPListener){}

    /**
     * set TCAM vehicle position area
     * @param area
     */
    default void notifyTcamVehPositionArea(int area){}

    /**
     * Get property identified by global id (expect area)
     *
     * @param adaptId property ID
     * @param area area ID
     * @return value, otherwise null
     */
    default AdaptPropertyValue getFunctionPropertyValue(int adaptId, int area){
        // This default always returns null, so callers must check for it.
        return null;
    }

    /**
     * Update property identified by global id
     *
     * @param adaptId property ID
     * @param area area ID
     * @param value new value to be set
     * @return whether value was successfully set
     */
    default <T> boolean setFunctionPropertyValue(int adaptId, int area, T value){
        return false;
    }
}
