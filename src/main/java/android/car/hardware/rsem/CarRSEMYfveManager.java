/*
 * Wraps a CarPropertyManagerBase to read and write vehicle properties for rear-seat media and to
 * fan its property events out to any number of listeners. The constructor builds the underlying
 * manager from the service binder and handler, and the get and set methods forward to it directly.
 * Listener registration is lazy: the first registration installs one bridging callback on the
 * underlying manager, and removing the last listener uninstalls it. mLock guards the listener set,
 * and dispatch iterates a copied array, so listeners run outside the lock.
 */
package android.car.hardware.rsem;

import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManagerBase;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.util.ArraySet;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CarRSEMYfveManager implements CarManagerBase {
    public static final boolean DBG = true;
    /**
     * Boundary used by isZonedProperty: only ids strictly greater than this count as zoned. Every
     * ID_RSEM constant below lies between 327681 and 327815, so isZonedProperty returns false for
     * all of them.
     */
    private static final int ID_MAX_GLOBAL_PROPERTY_ID = 367001;
    /**
     * Property identifiers passed as the prop argument to getIntProperty, setIntProperty and
     * setProperty.
     */
    public static final int ID_RSEM_MEDIA_FUNCREQAUDSRC = 327762;
    public static final int ID_RSEM_MEDIA_FUNCREQCURRENTMUSICINFO = 327778;
    public static final int ID_RSEM_MEDIA_FUNCREQGETVOL = 327749;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDLISTCRC = 327763;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDLISTLISTTYPE = 327767;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDLISTMMEDINDEX = 327766;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDLISTMMEDLISTREQ = 327764;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDLISTMMEDSRCTYPE = 327765;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDSELECTCMDREQMMEDSELECIDX = 327783;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDSELECTCMDREQMMEDSELECSRC = 327782;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDSELECTCMDREQMMEDSELECTCRC = 327781;
    public static final int ID_RSEM_MEDIA_FUNCREQMMEDSELECTCMDREQMMEDSELECTLISTTYP = 327780;
    public static final int ID_RSEM_MEDIA_FUNCREQMUSICCTOLCMD = 327784;
    public static final int ID_RSEM_MEDIA_FUNCREQMUSICSTS = 327753;
    public static final int ID_RSEM_MEDIA_FUNCREQMUTESTS = 327751;
    public static final int ID_RSEM_MEDIA_FUNCREQRADIOCTRLCMD = 327779;
    public static final int ID_RSEM_MEDIA_FUNCREQRADIOINFO = 327760;
    public static final int ID_RSEM_MEDIA_FUNCREQRADIOSTS = 327761;
    public static final int ID_RSEM_MEDIA_FUNCREQSETMUTESTS = 327752;
    public static final int ID_RSEM_MEDIA_FUNCREQSETVOL = 327750;
    public static final int ID_RSEM_MEDIA_FUNCRESPMMEDLISTCNTFBLISTTYPE = 327777;
    public static final int ID_RSEM_MEDIA_FUNCRESPMMEDLISTCNTFBMMEDINDEX = 327768;
    public static final int ID_RSEM_MEDIA_FUNCRESPMMEDLISTCNTFBMMEDSRCTYPE = 327769;
    public static final int ID_RSEM_MEDIA_FUNCRESPMMEDLISTCNTFBRESPMMEDLISTCRC = 327776;
    public static final int ID_RSEM_MEDIA_RESPAUDSRC = 327696;
    public static final int ID_RSEM_MEDIA_RESPMMEDLISTCNTLISTTYPE = 327700;
    public static final int ID_RSEM_MEDIA_RESPMMEDLISTCNTMMEDINDEX = 327699;
    public static final int ID_RSEM_MEDIA_RESPMMEDLISTCNTMMEDSRCTYPE = 327701;
    public static final int ID_RSEM_MEDIA_RESPMMEDLISTCNTRESPMMEDLISTCRC = 327698;
    public static final int ID_RSEM_MEDIA_RESPMUSICIDX = 327697;
    public static final int ID_RSEM_MEDIA_RESPMUSICSTSRESPMUSICCYCSTS = 327683;
    public static final int ID_RSEM_MEDIA_RESPMUSICSTSRESPMUSICFAVORITESTS = 327684;
    public static final int ID_RSEM_MEDIA_RESPMUSICSTSRESPMUSICPLAYSTS = 327685;
    public static final int ID_RSEM_MEDIA_RESPMUTESTS = 327682;
    public static final int ID_RSEM_MEDIA_RESPRADIOIDX = 327686;
    public static final int ID_RSEM_MEDIA_RESPRADIOSTSRADIOAUTOSCANSTS = 327689;
    public static final int ID_RSEM_MEDIA_RESPRADIOSTSRADIOFAVORITESTS = 327688;
    public static final int ID_RSEM_MEDIA_RESPRADIOSTSRADIOPLAYSTS = 327687;
    public static final int ID_RSEM_MEDIA_RESPVOL = 327681;
    public static final int ID_RSEM_MMED_FUNCRESPMMEDLISTINFOFBCURRENTPAGE = 327795;
    public static final int ID_RSEM_MMED_FUNCRESPMMEDLISTINFOFBLISTTYPE = 327797;
    public static final int ID_RSEM_MMED_FUNCRESPMMEDLISTINFOFBMMEDDATA = 327799;
    public static final int ID_RSEM_MMED_FUNCRESPMMEDLISTINFOFBMMEDSRCTYPE = 327796;
    public static final int ID_RSEM_MMED_FUNCRESPMMEDLISTINFOFBPACKAGEIDX = 327800;
    public static final int ID_RSEM_MMED_FUNCRESPMMEDLISTINFOFBRESPMMEDCRC = 327798;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOCURRENTPAGE = 327733;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOLISTTYPE = 327732;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA = 327814;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA0 = 327718;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA1 = 327719;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA2 = 327720;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA3 = 327721;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA4 = 327728;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDDATA5 = 327729;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOMMEDSRCTYPE = 327731;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFOPACKAGEIDX = 327730;
    public static final int ID_RSEM_MMED_RESPMMEDLISTINFORESPMMEDCRC = 327717;
    public static final int ID_RSEM_MUSIC_FUNCRESPMUSICINFOFBMMEDDATA = 327809;
    public static final int ID_RSEM_MUSIC_FUNCRESPMUSICINFOFBMUSICINFOTYP = 327808;
    public static final int ID_RSEM_MUSIC_FUNCRESPMUSICINFOFBPACKAGEIDX = 327801;
    public static final int ID_RSEM_MUSIC_FUNCRESPMUSICINFOFBRESPMMEDINFOCRC = 327810;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA = 327813;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA0 = 327737;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA1 = 327744;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA2 = 327745;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA3 = 327746;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA4 = 327747;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMMEDDATA5 = 327748;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOMUSICINFOTYP = 327736;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFOPACKAGEIDX = 327734;
    public static final int ID_RSEM_MUSIC_RESPMUSICINFORESPMMEDINFOCRC = 327735;
    public static final int ID_RSEM_RADIO_FUNCRESPRADIOINFOFBPACKAGEIDX = 327792;
    public static final int ID_RSEM_RADIO_FUNCRESPRADIOINFOFBRADIOINFODATA = 327793;
    public static final int ID_RSEM_RADIO_FUNCRESPRADIOINFOFBRADIOINFOTYPE = 327785;
    public static final int ID_RSEM_RADIO_FUNCRESPRADIOINFOFBRESPRADIOINFOCRC = 327794;
    public static final int ID_RSEM_RADIO_RESPRADIOINFOCRC = 327716;
    public static final int ID_RSEM_RADIO_RESPRADIOINFOPACKAGEIDX = 327703;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA = 327812;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA0 = 327704;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA1 = 327705;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA2 = 327712;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA3 = 327713;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA4 = 327714;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFODATA5 = 327715;
    public static final int ID_RSEM_RADIO_RESPRADIOINFORADIOINFOTYPE = 327702;
    public static final int ID_RSEM_SWTOFKEYTONE = 327815;
    public static final int ID_RSEM_SYSLANGUAGE = 327811;
    public static final String TAG = "CarRSEMYfveManager";
    /**
     * Null whenever no listener is registered and no bridge callback is installed on mMgr. It is
     * created only after the bridge is installed. It is read and written only while holding mLock.
     */
    private ArraySet<CarRSEMYfveCallback> mCallbacks;
    /**
     * Assigned once in the constructor. Every property read, write and event subscription goes
     * through it.
     */
    private CarPropertyManagerBase mMgr = null;
    private final Object mLock = new Object();

    /**
     * Receives events relayed by the bridge that registerCallback installs. Each registered
     * listener gets every event, whatever property it concerns.
     */
    public interface CarRSEMYfveCallback {
        void onChangeEvent(CarPropertyValue carPropertyValue);

        void onErrorEvent(int propId, int zone);
    }

    /**
     * Source-only marker for parameters that expect one of the ID constants above. It is dropped
     * at compile time and does no checking at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }

    /**
     * Returns a copy of the listener set taken under mLock. Dispatch loops then iterate the copy
     * without holding the lock, so a listener may register or unregister during delivery without
     * changing the array being walked.
     */
    private CarRSEMYfveCallback[] getCallbacks() {
        CarRSEMYfveCallback[] carRSEMYfveCallbackArr;
        synchronized (this.mLock) {
            carRSEMYfveCallbackArr = this.mCallbacks.toArray(new CarRSEMYfveCallback[this.mCallbacks.size()]);
        }
        return carRSEMYfveCallbackArr;
    }

    /**
     * Creates the underlying property manager from the binder and handler, tagging it with the
     * class name.
     */
    public CarRSEMYfveManager(IBinder service, Context context, Handler handler) {
        this.mMgr = null;
        this.mMgr = new CarPropertyManagerBase(service, handler, true, "CarRSEMYfveManager");
    }

    /**
     * Passes the disconnect on to the underlying manager. The listener set is left as it is.
     */
    public void onCarDisconnected() {
        this.mMgr.onCarDisconnected();
    }

    /**
     * Reads a property's integer value for the given zone from the underlying manager.
     * CarNotConnectedException propagates from that call.
     */
    public int getIntProperty(int prop, int zone) throws CarNotConnectedException {
        return this.mMgr.getIntProperty(prop, zone);
    }

    public void setIntProperty(@PropertyId int propertId, int zone, int val) throws CarNotConnectedException {
        this.mMgr.setIntProperty(propertId, zone, val);
    }

    /**
     * Generic write in which cls names the value's type. The call is forwarded unchanged to the
     * underlying manager.
     */
    public <E> void setProperty(Class<E> cls, int prop, int zone, E val) throws CarNotConnectedException {
        this.mMgr.setProperty(cls, prop, zone, val);
    }

    /**
     * The first registration installs one bridge callback on mMgr, and later registrations only
     * add to the set. Because ArraySet ignores duplicates, registering the same listener twice
     * still delivers each event to it once. If mMgr.registerCallback throws, mCallbacks stays
     * null, so the next call tries to install the bridge again.
     */
    public void registerCallback(CarRSEMYfveCallback callback) throws CarNotConnectedException {
        synchronized (this.mLock) {
            if (this.mCallbacks == null) {
                this.mMgr.registerCallback(new CarPropertyManagerBase.CarPropertyEventCallback() {
                    public void onChangeEvent(CarPropertyValue value) {
                        // Each change event goes to every listener in the snapshot, in the set's
                        // iteration order.
                        for (CarRSEMYfveCallback c : CarRSEMYfveManager.this.getCallbacks()) {
                            c.onChangeEvent(value);
                        }
                    }

                    public void onErrorEvent(int propId, int zone) {
                        for (CarRSEMYfveCallback c : CarRSEMYfveManager.this.getCallbacks()) {
                            c.onErrorEvent(propId, zone);
                        }
                    }
                });
                // The set is created only after the bridge registered without throwing, so a
                // non-null set always means a bridge is installed.
                this.mCallbacks = new ArraySet(1);
            }
            this.mCallbacks.add(callback);
        }
    }

    /**
     * Example: with listeners A and B registered, removing A leaves B and keeps the bridge.
     * Removing B then empties the set, which unregisters the bridge from mMgr and resets
     * mCallbacks to null, so a later registerCallback installs a fresh bridge. Removing a listener
     * that was never added leaves a non-empty set unchanged.
     */
    public void unregisterCallback(CarRSEMYfveCallback callback) {
        synchronized (this.mLock) {
            if (this.mCallbacks == null) {
                // Reached when nothing is registered, including a second unregister after the last
                // listener was removed. It only logs.
                Log.e(TAG, "unregisterCallback: mCallbacks is null!");
                return;
            }
            this.mCallbacks.remove(callback);
            if (this.mCallbacks.isEmpty()) {
                this.mMgr.unregisterCallback();
                this.mCallbacks = null;
            }
        }
    }

    /**
     * Compares the id against ID_MAX_GLOBAL_PROPERTY_ID. For example 327681 gives false, 367001
     * gives false because the test is strict, and 367002 gives true.
     */
    public static boolean isZonedProperty(int propertyId) {
        return propertyId > ID_MAX_GLOBAL_PROPERTY_ID;
    }

    /**
     * Returns the property configurations reported by the underlying manager, unfiltered.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return this.mMgr.getPropertyList();
    }
}
