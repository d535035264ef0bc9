/*
 * Stand-in for the car-connection service's base interface (ts.car.service, the phone-projection
 * platform of the head unit, not served). Each service tells its connection listeners when it is
 * reachable.
 */
package ts.car.service;

public interface IPlatformService {
    void registerConnectionListener(IServiceConnectionListener listener);
}
