/*
 * Keeps one shared tracker that writes events and purchases to the Android log under a single tag.
 * Parameters print through the map's toString, so a null map is logged as "null".
 */
package app.analytics;

import android.util.Log;

import java.util.Map;

/**
 * The app's analytics entry point. The analytics service itself is not part of this build:
 * each event is written to the log.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    /**
     * Created when the class loads, so getInstance needs no locking and always returns the same
     * object.
     */
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void logEventWithParams(String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    public void logPurchase(String orderId, double value, String currency) {
        Log.i(TAG, "purchase " + orderId + " " + value + " " + currency);
    }
}
