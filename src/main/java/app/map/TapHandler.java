/*
 * handleSingleTap answers a boolean to its caller; handleLongPress returns nothing.
 */
package app.map;

import android.view.MotionEvent;

/**
 * Handles the taps on a map that the gesture listener doesn't consume.
 */
public interface TapHandler {

    boolean handleSingleTap(MotionEvent event);

    void handleLongPress(MotionEvent event);
}
