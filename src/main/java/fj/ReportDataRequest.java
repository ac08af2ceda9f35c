/*
 * Data holder for one analytics event; its public fields are filled directly and serialised as
 * they stand.
 */
package fj;

import java.util.HashMap;
import java.util.Map;

/**
 * Body of AnalyseService.reportData: one collected event, serialised by Gson.
 */
public class ReportDataRequest {
    /** Name of the reported event. */
    public String event;
    /** Time of the event, in milliseconds since the epoch. */
    public long time;
    /** Free-form values of the event. */
    public Map<String, String> data = new HashMap<>();

    /**
     * Leaves event null and time 0; data still starts as an empty map, because field initializers
     * run for every constructor.
     */
    public ReportDataRequest() {
    }

    /**
     * Stamps the current wall-clock time at creation, not at sending.
     */
    public ReportDataRequest(String event) {
        this.event = event;
        this.time = System.currentTimeMillis();
    }
}
