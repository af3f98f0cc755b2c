package com.raltevex.tech.shengpai;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Robolectric with the backend stand-in running in this JVM. The stand-in (and Gson, whose trees
 * it hands out) is loaded once, outside Robolectric's sandbox, so tests see the state it serves.
 * A service the app binds is created and bound as on a device (Robolectric's default connects no
 * service).
 */
public class AppRunner extends RobolectricTestRunner {

    static {
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
