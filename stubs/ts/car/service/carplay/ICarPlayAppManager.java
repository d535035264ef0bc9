/*
 * Stand-in for the car-connection service's CarPlay manager (ts.car.service.carplay, not served):
 * the session status (2 = connected) and its listeners.
 */
package ts.car.service.carplay;

import ts.car.service.IPlatformService;

public interface ICarPlayAppManager extends IPlatformService {
    int getCarPlaySessionStatus();

    void registerCarPlayStateListener(ICarPlayStateListener listener);

    void unregisterCarPlayStateListener(ICarPlayStateListener listener);
}
