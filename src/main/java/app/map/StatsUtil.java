/*
 * Both methods write one info line under tag StatsUtil with a fixed prefix, e.g. launch: name=850.
 */
package app.map;

import android.content.Context;
import android.util.Log;

/**
 * Records the web map's time stats in the log.
 */
public final class StatsUtil {

    private StatsUtil() {
    }

    public static void recordRenderTime(Context context, String stat) {
        Log.i("StatsUtil", "first render: " + stat);
    }

    public static void recordLaunchTime(Context context, String stat) {
        Log.i("StatsUtil", "launch: " + stat);
    }
}
