/*
 * Stand-in for the car-connection service's connection callback (ts.car.service, not served).
 */
package ts.car.service;

public interface IServiceConnectionListener {
    void onServiceConnected(IPlatformService service);

    void onServiceDisconnected(IPlatformService service);
}
