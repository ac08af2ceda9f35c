/*
 * Each instance serves one freshly seeded ServerState over REST and the long link on loopback. The
 * two ports are picked once and kept in static fields, and every later instance reuses them, so
 * the URLs already written to AppConfig stay valid. Build one per test and stop it afterwards.
 */
package com.selnotor.cavalier;

import android.os.Looper;

import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.server.LongLinkServer;
import com.selnotor.cavalier.server.RestServer;
import com.selnotor.cavalier.server.ServerState;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend replacement (stubs/server) for one test, freshly seeded, on loopback ports that stay the
 * same for the whole run: the app reads its long-link address once, so AppConfig points at these ports
 * before the application starts (call {@link #pointAppHere()} from a @BeforeClass).
 */
public final class Backend {
    private static int restPort;
    private static int longLinkPort;

    public final ServerState state = ServerState.fromSeed();
    public final RestServer rest;
    public final LongLinkServer longLink;

    public Backend() throws IOException {
        pointAppHere();
        rest = new RestServer(state, restPort).start();
        longLink = new LongLinkServer(state, longLinkPort).start();
    }

    public static synchronized void pointAppHere() throws IOException {
        // Synchronized so that two first calls cannot pick different ports; later calls only
        // rewrite the same URLs.
        if (restPort == 0) {
            restPort = freePort();
            longLinkPort = freePort();
        }
        AppConfig.setBaseUrl("http://127.0.0.1:" + restPort + "/");
        AppConfig.setLongLinkUrl("ws://127.0.0.1:" + longLinkPort + AppConfig.LONG_LINK_PATH);
    }

    public void stop() {
        longLink.stop();
        rest.stop();
    }

    private static int freePort() throws IOException {
        // Port 0 makes the OS choose a free port, and the socket is closed before returning so the
        // server can bind that port.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper (and lets the app's background threads answer) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Each round advances the main looper by 50 ms and sleeps 20 ms of real time so background
        // threads can post their results; after 30 s of real time it fails.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
