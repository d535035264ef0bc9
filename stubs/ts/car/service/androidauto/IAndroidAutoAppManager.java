/*
 * Stand-in for the car-connection service's Android Auto manager (ts.car.service.androidauto, not
 * served): the session status (4 = active) and its listeners.
 */
package ts.car.service.androidauto;

import ts.car.service.IPlatformService;

public interface IAndroidAutoAppManager extends IPlatformService {
    int getAndroidAutoSessionStatus();

    void registerAndroidAutoSessionStatusListener(IAndroidAutoSessionStatusListener listener);

    void unregisterAndroidAutoSessionStatusListener(IAndroidAutoSessionStatusListener listener);
}
