/*
 * Stand-in for the car-connection service's Android Auto session callback
 * (ts.car.service.androidauto, not served).
 */
package ts.car.service.androidauto;

public interface IAndroidAutoSessionStatusListener {
    void onSessionStatusChanged(int linkStatus, int errorCode, String message);
}
