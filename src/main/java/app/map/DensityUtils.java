/*
 * System density, e.g. 3.0 means 10 dp spans 30 pixels; app-level overrides are ignored.
 */
package app.map;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    /** Pixels per density-independent pixel on this screen. */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
