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
    public void stopBackend() {
        backend.stop();
    }
}
