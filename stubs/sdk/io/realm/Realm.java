// Stand-in for the Realm database SDK (its Android build needs native code and a bytecode
// transformer, so it cannot run here): a small working object store. Objects added with
// copyToRealm stay in memory as the very instances the app holds ("managed" objects); each
// transaction that completes writes every stored object's fields, as JSON (Gson), to the file
// FILE_NAME in the files dir given to init(Context). init loads that file, so the data outlives
// restarts. A transaction that throws is rolled back by reloading the file. Single store, one lock.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public static final String FILE_NAME = "default.realm.json";

    public interface Transaction {
        void execute(Realm realm);
    }

    static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();
    /** Stored objects by class, in insertion order. Guarded by LOCK. */
    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static File file;
    private static boolean inTransaction;

    private boolean closed;

    private Realm() {
    }

    /** Opens the store in context.getFilesDir() and loads what an earlier run saved there. */
    public static void init(Context context) {
        synchronized (LOCK) {
            file = new File(context.getFilesDir(), FILE_NAME);
            load();
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (file == null) {
                throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
            }
        }
        // Each call returns a new instance that can be used from any thread, while a real Realm
        // caches instances per thread and throws when one is used from another thread.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> all = new ArrayList<>();
        synchronized (LOCK) {
            List<Object> stored = STORE.get(clazz);
            if (stored != null) {
                for (Object o : stored) {
                    all.add(clazz.cast(o));
                }
            }
        }
        // The matches are taken now, so objects added after where() are never seen by this query;
        // a real Realm query runs only when findFirst is called.
        return new RealmQuery<>(clazz, all);
    }

    /** Runs the transaction under the store's lock, then saves; rolls back if it throws. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (LOCK) {
            if (inTransaction) {
                throw new IllegalStateException("A transaction is already running");
            }
            inTransaction = true;
            boolean done = false;
            try {
                transaction.execute(this);
                done = true;
            } finally {
                inTransaction = false;
                if (done) {
                    save();
                } else {
                    load();
                }
            }
        }
    }

    /** Stores the object itself (it becomes managed) and returns it; only inside a transaction. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (LOCK) {
            if (!inTransaction) {
                throw new IllegalStateException("copyToRealm is only allowed inside executeTransaction");
            }
            List<Object> stored = STORE.get(object.getClass());
            if (stored == null) {
                stored = new ArrayList<>();
                STORE.put(object.getClass(), stored);
            }
            // Adding the same instance again does nothing, and separate instances with equal
            // fields are both kept because no primary key is checked, where a real Realm throws
            // for a duplicate @PrimaryKey value.
            for (Object o : stored) {
                if (o == object) {
                    return object;
                }
            }
            stored.add(object);
        }
        return object;
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    // ---- file ----

    private static void load() {
        STORE.clear();
        if (file == null || !file.isFile()) {
            return;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                List<Object> objects = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.add(GSON.fromJson(element, clazz));
                }
                STORE.put(clazz, objects);
            }
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private static void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
            JsonArray array = new JsonArray();
            for (Object o : entry.getValue()) {
                array.add(GSON.toJsonTree(o));
            }
            root.add(entry.getKey().getName(), array);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                GSON.toJson(root, out);
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
