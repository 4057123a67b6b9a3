/*
 * Static logging under tag AMapJS: errors at error level, messages at debug level.
 */
package app.map;

import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/**
 * The web map's error and debug log, and its time stats.
 */
public final class ErrorReporter {

    private static final String TAG = "AMapJS";

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e(TAG, "error", error);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** The stat name with the milliseconds since the process started, e.g. "amap_3dmap_rendertime=850". */
    public static String createTimeStat(String name) {
        // Both clocks count since boot, sleep included; e.g. started at 10000 ms and now 10850
        // gives name=850.
        return name + "=" + (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
}
