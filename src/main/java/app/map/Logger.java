/*
 * One debug line per call under the caller's tag, e.g. "12 load: ok" from code 12.
 */
package app.map;

import android.util.Log;

/**
 * Debug log of the web map: a numbered event of a class, with its detail.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(int code, String tag, String event, String detail) {
        Log.d(tag, code + " " + event + ": " + detail);
    }
}
