/*
 * Gives each test class the Backend lifecycle: the URLs are set once before the class, a new
 * seeded Backend is built before each test, and it is torn down after each test.
 */
package com.selnotor.cavalier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/** A test against the backend replacement: the app is pointed at it before it starts, and each test gets it freshly seeded. */
public abstract class BackendTest {
    protected Backend backend;

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        Backend.pointAppHere();
    }

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
    }

    @After
    public void stopBackend() throws Exception {
        // This test's screens stay registered on the default EventBus; a fresh bus keeps the events
        // of the link closing (posted from its own thread) from reaching them during the next test.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() creates a new bus.
        bus.set(null, null);
        // The bus is replaced before the servers stop, because stopping closes the link.
        backend.stop();
    }
}
