/*
 * Stand-in for the car-connection service's CarPlay session callback (ts.car.service.carplay, not
 * served).
 */
package ts.car.service.carplay;

public interface ICarPlayStateListener {
    void onSessionStateChanged(int status);
}
