/*
 * Robolectric asks the runner for a class-loader configuration for each test method. This one
 * starts from the default for that method and adds a single exclusion before building.
 */
package android.car;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the vendor car lib's CarManagerBase interface (stubs/) in place of android-all's
 * abstract class of that name: the sandbox leaves that one class to the test class path, so the
 * tree's car managers, which implement it, load and run.
 */
public class CarLibTestRunner extends RobolectricTestRunner {

    public CarLibTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Passing the default configuration into the Builder keeps all of its settings, and
        // doNotAcquireClass makes the sandbox loader hand that one name to its parent loader
        // instead of loading it itself.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("android.car.CarManagerBase")
                .build();
    }
}
