/*
 * Gives Java and Kotlin callers the single DependencyGraph instance, through a static field and
 * three getters that all return it; the private constructor keeps the class from being
 * instantiated.
 */
package app.di;

import di.DependencyGraph;

/** The app's dependency graph under the names its callers use. */
public final class AppInjector {
    public static final DependencyGraph injector = DependencyGraph.INSTANCE;

    private AppInjector() {
    }

    public static DependencyGraph injector() {
        return injector;
    }

    public static DependencyGraph getInjector() {
        return injector;
    }

    public static DependencyGraph getComponent() {
        return injector;
    }
}
