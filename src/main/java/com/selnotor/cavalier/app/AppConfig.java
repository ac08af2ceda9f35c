/*
 * Resolves which server URLs the app uses. An override set in this process through setBaseUrl or
 * setLongLinkUrl wins; otherwise the selected Environment's value is used. setEnvironment saves
 * the selection in SharedPreferences and init restores it, so it survives a restart, while
 * overrides last only for the process. All state is static and volatile, so every thread sees
 * changes, but only in getter calls made afterwards.
 */
package com.selnotor.cavalier.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Server addresses, held as a setting. Nothing here names a real server: the one environment
 * points at the local machine, and a setter (used by tests and the start command) points the app
 * at another address. The base URL always ends with "/" (paths are appended to it). The long-link
 * URL must carry an explicit port (TbbClient connects to host:port) and is read once, when
 * TbbClient is first loaded.
 */
public final class AppConfig {

    public static final String LONG_LINK_PATH = "/longlink";

    private static final String PREFS_NAME = "app_config";
    private static final String PREF_ENVIRONMENT = "environment";

    /** One selectable server: its name and its three URLs. */
    public static final class Environment {
        public final String name;
        public final String baseUrl;
        public final String longLinkUrl;
        public final String webSocketUrl;

        public Environment(String name, String baseUrl, String longLinkUrl, String webSocketUrl) {
            this.name = name;
            this.baseUrl = baseUrl;
            this.longLinkUrl = longLinkUrl;
            this.webSocketUrl = webSocketUrl;
        }

        @Override
        public String toString() {
            return name + " " + baseUrl;
        }
    }

    /**
     * A one-element list; setEnvironment and init accept a saved or given name only if it matches
     * an entry here.
     */
    private static final List<Environment> ENVIRONMENTS = Collections.singletonList(new Environment("local",
            "http://127.0.0.1:8080/", "ws://127.0.0.1:8080" + LONG_LINK_PATH, "ws://127.0.0.1:8080" + LONG_LINK_PATH));

    /**
     * Defaults to the first entry, so the getters work before init runs.
     */
    private static volatile Environment environment = ENVIRONMENTS.get(0);
    /**
     * null until setBaseUrl is called; no method here sets it back to null.
     */
    private static volatile String baseUrl;
    private static volatile String longLinkUrl;

    private AppConfig() {
    }

    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : environment.baseUrl;
    }

    public static String getLongLinkUrl() {
        return longLinkUrl != null ? longLinkUrl : environment.longLinkUrl;
    }

    public static String getWebSocketUrl() {
        // The long-link override also replaces the WebSocket URL, so after setLongLinkUrl both
        // getters return the same string.
        return longLinkUrl != null ? longLinkUrl : environment.webSocketUrl;
    }

    /** Name of the selected environment. */
    public static String getEnvironment() {
        return environment.name;
    }

    /** The environments ServerSelector offers. */
    public static List<Environment> getEnvironments() {
        // Returns a copy, so callers cannot change the list; the Environment objects are shared,
        // but their fields are final.
        return new ArrayList<>(ENVIRONMENTS);
    }

    /** Selects an environment and remembers it for the next start of every process. */
    public static void setEnvironment(Context context, String name) {
        // An unknown name changes nothing and writes nothing. commit writes synchronously, so the
        // choice is saved before the method returns.
        for (Environment env : ENVIRONMENTS) {
            if (env.name.equals(name)) {
                environment = env;
                prefs(context).edit().putString(PREF_ENVIRONMENT, name).commit();
            }
        }
    }

    /** Reads the remembered environment; CavalierApplication calls this first in onCreate. */
    public static void init(Context context) {
        // A missing or unknown saved name leaves the default first entry in place.
        String saved = prefs(context).getString(PREF_ENVIRONMENT, null);
        for (Environment env : ENVIRONMENTS) {
            if (env.name.equals(saved)) {
                environment = env;
            }
        }
    }

    public static void setBaseUrl(String url) {
        // url must not be null, since endsWith is called on it. Example: "api" is stored as
        // "api/", while "api/" is kept as it is.
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static void setLongLinkUrl(String url) {
        // Stored as given, with no slash handling; null removes the override again.
        longLinkUrl = url;
    }

    private static SharedPreferences prefs(Context context) {
        // The private preferences file shared by init and setEnvironment.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
