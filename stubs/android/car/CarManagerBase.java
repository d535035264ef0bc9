/*
 * Stand-in for the vendor car-lib's CarManagerBase, an interface in that library. android-all 15
 * holds an abstract class of the same name, so this source copy wins at compile time; at run time
 * Robolectric must be told not to acquire android.car.CarManagerBase (see
 * android.car.CarLibTestRunner under src/test), so that this interface is loaded instead.
 */
package android.car;

/** Common interface of the car managers: told when the car service goes away. */
public interface CarManagerBase {
    void onCarDisconnected();
}
