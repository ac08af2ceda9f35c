/*
 * Keeps one TbbTask per key for the process, creating and storing it on first request and
 * returning that same instance afterwards.
 */
package com.selnotor.longlink;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CountlyOwner {

    private static final Map<String, TbbTask> map = new ConcurrentHashMap<>();

    public static TbbTask getTbbTask(String act) {
        TbbTask tbbTask;
        if (map.containsKey(act)) {
            tbbTask = map.get(act);
        } else {
            tbbTask = new TbbTask();
            map.put(act, tbbTask);
        }
        return tbbTask;
    }

}
