package com.selnotor.cavalier.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Server addresses, held as a setting. Nothing here names a real server: every default points at
 * the local machine.
 *
 * <p>Each value is looked up in this order, the first one set wins:
 * <ol>
 *   <li>a static setter ({@link #setBaseUrl}, {@link #setLongLinkUrl}, {@link #setWebSocketUrl},
 *       or {@link #setServer(String, int)} for all three);</li>
 *   <li>a system property: {@code cavalier.baseUrl}, {@code cavalier.longLinkUrl},
 *       {@code cavalier.webSocketUrl}, or the shorthand {@code cavalier.server=host:port};</li>
 *   <li>the selected environment (see {@link #getEnvironments()}), whose URLs come from the
 *       classpath resource {@value #PROPERTIES_RESOURCE} ({@code environments=a,b},
 *       {@code env.a.baseUrl=…}, {@code env.a.longLinkUrl=…}, {@code env.a.webSocketUrl=…},
 *       {@code environment=a}) or, without it, one environment {@value #DEFAULT_ENVIRONMENT}
 *       at {@value #DEFAULT_HOST}:{@value #DEFAULT_PORT}.</li>
 * </ol>
 * The host:port shorthand makes base URL {@code http://host:port/} and long-link / WebSocket URL
 * {@code ws://host:port}{@value #LONG_LINK_PATH}. The base URL always ends with "/" (paths are
 * appended to it). The long-link URL must carry an explicit port (TbbClient connects to
 * host:port) and is read once, when TbbClient is first loaded.
 */
public final class AppConfig {

    public static final String PROPERTIES_RESOURCE = "cavalier-server.properties";
    public static final String DEFAULT_ENVIRONMENT = "local";
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 8080;
    public static final String LONG_LINK_PATH = "/longlink";

    public static final String PROP_BASE_URL = "cavalier.baseUrl";
    public static final String PROP_LONG_LINK_URL = "cavalier.longLinkUrl";
    public static final String PROP_WEB_SOCKET_URL = "cavalier.webSocketUrl";
    public static final String PROP_SERVER = "cavalier.server";
    public static final String PROP_ENVIRONMENT = "cavalier.environment";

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
            this.baseUrl = withSlash(baseUrl);
            this.longLinkUrl = longLinkUrl;
            this.webSocketUrl = webSocketUrl;
        }

        @Override
        public String toString() {
            return name + " " + baseUrl;
        }
    }

    private static volatile String baseUrl;
    private static volatile String longLinkUrl;
    private static volatile String webSocketUrl;
    private static volatile String environment;
    private static Map<String, Environment> environments;

    private AppConfig() {
    }

    public static String getBaseUrl() {
        if (baseUrl != null) {
            return baseUrl;
        }
        String value = System.getProperty(PROP_BASE_URL);
        if (notEmpty(value)) {
            return withSlash(value);
        }
        String server = System.getProperty(PROP_SERVER);
        if (notEmpty(server)) {
            return "http://" + server.trim() + "/";
        }
        return current().baseUrl;
    }

    public static String getLongLinkUrl() {
        if (longLinkUrl != null) {
            return longLinkUrl;
        }
        String value = System.getProperty(PROP_LONG_LINK_URL);
        if (notEmpty(value)) {
            return value;
        }
        String server = System.getProperty(PROP_SERVER);
        if (notEmpty(server)) {
            return "ws://" + server.trim() + LONG_LINK_PATH;
        }
        return current().longLinkUrl;
    }

    public static String getWebSocketUrl() {
        if (webSocketUrl != null) {
            return webSocketUrl;
        }
        String value = System.getProperty(PROP_WEB_SOCKET_URL);
        if (notEmpty(value)) {
            return value;
        }
        String server = System.getProperty(PROP_SERVER);
        if (notEmpty(server)) {
            return "ws://" + server.trim() + LONG_LINK_PATH;
        }
        return current().webSocketUrl;
    }

    /** Name of the selected environment. */
    public static String getEnvironment() {
        if (environment != null) {
            return environment;
        }
        String value = System.getProperty(PROP_ENVIRONMENT);
        if (notEmpty(value) && environments().containsKey(value.trim())) {
            return value.trim();
        }
        return defaultEnvironment();
    }

    /** The environments ServerSelector offers, in declaration order. */
    public static List<Environment> getEnvironments() {
        return Collections.unmodifiableList(new ArrayList<>(environments().values()));
    }

    /** Selects an environment by name (unknown names are ignored). */
    public static void setEnvironment(String name) {
        if (name != null && environments().containsKey(name)) {
            environment = name;
        }
    }

    /** Selects an environment and remembers it for the next start of every process. */
    public static void setEnvironment(Context context, String name) {
        setEnvironment(name);
        if (name != null && environments().containsKey(name)) {
            prefs(context).edit().putString(PREF_ENVIRONMENT, name).commit();
        }
    }

    /** Reads the remembered environment; CavalierApplication calls this first in onCreate. */
    public static void init(Context context) {
        String saved = prefs(context).getString(PREF_ENVIRONMENT, null);
        if (saved != null && environment == null) {
            setEnvironment(saved);
        }
    }

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? null : withSlash(url);
    }

    public static void setLongLinkUrl(String url) {
        longLinkUrl = url;
    }

    public static void setWebSocketUrl(String url) {
        webSocketUrl = url;
    }

    /** Points base, long-link and WebSocket URLs at one host:port (e.g. a local test server). */
    public static void setServer(String host, int port) {
        setBaseUrl("http://" + host + ":" + port + "/");
        setLongLinkUrl("ws://" + host + ":" + port + LONG_LINK_PATH);
        setWebSocketUrl("ws://" + host + ":" + port + LONG_LINK_PATH);
    }

    /** Drops every setter override (system properties and environments apply again). */
    public static void reset() {
        baseUrl = null;
        longLinkUrl = null;
        webSocketUrl = null;
        environment = null;
    }

    private static Environment current() {
        Environment env = environments().get(getEnvironment());
        return env != null ? env : environments().values().iterator().next();
    }

    private static String defaultEnvironment() {
        String configured = loadProperties().getProperty("environment");
        if (notEmpty(configured) && environments().containsKey(configured.trim())) {
            return configured.trim();
        }
        return environments().keySet().iterator().next();
    }

    private static synchronized Map<String, Environment> environments() {
        if (environments == null) {
            Map<String, Environment> map = new LinkedHashMap<>();
            Properties p = loadProperties();
            String names = p.getProperty("environments");
            if (notEmpty(names)) {
                for (String raw : names.split(",")) {
                    String name = raw.trim();
                    String base = p.getProperty("env." + name + ".baseUrl");
                    if (name.isEmpty() || !notEmpty(base)) {
                        continue;
                    }
                    String longLink = p.getProperty("env." + name + ".longLinkUrl", defaultLongLink());
                    String webSocket = p.getProperty("env." + name + ".webSocketUrl", longLink);
                    map.put(name, new Environment(name, base.trim(), longLink.trim(), webSocket.trim()));
                }
            }
            if (map.isEmpty()) {
                map.put(DEFAULT_ENVIRONMENT, new Environment(DEFAULT_ENVIRONMENT,
                        "http://" + DEFAULT_HOST + ":" + DEFAULT_PORT + "/",
                        defaultLongLink(), defaultLongLink()));
            }
            environments = map;
        }
        return environments;
    }

    private static String defaultLongLink() {
        return "ws://" + DEFAULT_HOST + ":" + DEFAULT_PORT + LONG_LINK_PATH;
    }

    private static Properties loadProperties() {
        Properties p = new Properties();
        ClassLoader loader = AppConfig.class.getClassLoader();
        InputStream in = loader == null ? null : loader.getResourceAsStream(PROPERTIES_RESOURCE);
        if (in != null) {
            try {
                p.load(in);
            } catch (IOException ignored) {
                // an unreadable file counts as absent
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
        return p;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    static String withSlash(String url) {
        String u = url.trim();
        return u.endsWith("/") ? u : u + "/";
    }
}
