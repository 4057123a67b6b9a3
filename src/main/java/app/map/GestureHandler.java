/*
 * Turns raw touch events from a map view into AMapGestureListener callbacks and TapHandler calls.
 * onTouchEvent records the highest pointer count and a few flags, passes primary down and up
 * straight to the listener, and then feeds the event to a GestureDetector whose GestureCallback
 * reports taps, double taps, long presses, scrolls and flings. Single taps and long presses are
 * reported only while maxPointers is 1, and maxPointers only grows until reset() is called. The
 * detector runs on a main-looper handler, and a confirmed single tap calls the TapHandler from
 * setCallback without a null check, so setCallback has to come first.
 */
package app.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.maps.AMapGestureListener;

public final class GestureHandler {
    public AMapGestureListener listener;
    public boolean allowTap;
    public TapHandler callback;
    public Context context;
    public GestureDetector detector;
    /**
     * Set when the finger moves during the second tap of a double tap. It is cleared by onDown, by
     * some ends of that drag, and as soon as a second pointer has been seen.
     */
    public boolean doubleTapDragging;
    public Handler mainHandler;
    public MapViewHolder mapView;
    /**
     * The largest pointer count seen since the last reset; a value of 2 or more stops single taps
     * and long presses from being reported and ends double-tap drags.
     */
    public int maxPointers;
    public int moveCount;
    public boolean scrolling;
    public int tapCount;
    public boolean upReceived;

    /**
     * One instance acts as both gesture listener and double-tap listener of the detector.
     */
    public final class GestureCallback implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
        /**
         * The largest pointer count seen during the current double tap.
         */
        public int tapPointers;
        public float lastY;
        public long downTime;

        public GestureCallback() {
            this.tapPointers = 0;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Once two fingers have been down since the last reset, a confirmed tap is not
            // reported.
            if (GestureHandler.this.maxPointers == 1) {
                if (GestureHandler.this.listener != null) {
                    try {
                        // Listener errors are caught so the TapHandler still gets the tap.
                        GestureHandler.this.listener.onSingleTap(motionEvent.getX(), motionEvent.getY());
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                return GestureHandler.this.callback.handleSingleTap(motionEvent);
            }
            return false;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            // Long press is switched off so that holding after the second tap is not seen as a
            // long press; onDoubleTapEvent switches it back on.
            GestureHandler.this.detector.setIsLongpressEnabled(false);
            this.tapPointers = motionEvent.getPointerCount();
            if (GestureHandler.this.listener != null) {
                GestureHandler.this.listener.onDoubleTap(motionEvent.getX(), motionEvent.getY());
            }
            return false;
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
            if (this.tapPointers < motionEvent.getPointerCount()) {
                this.tapPointers = motionEvent.getPointerCount();
            }
            // Masking drops the pointer index bits.
            int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            // Only a one-finger double tap is handled; any other count returns false.
            if (this.tapPointers == 1) {
                if (action == MotionEvent.ACTION_DOWN) {
                    this.lastY = motionEvent.getY();
                    this.downTime = SystemClock.uptimeMillis();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    GestureHandler.this.doubleTapDragging = true;
                    // lastY moves only in steps of at least 20 pixels, e.g. from 100 a move to 121
                    // updates it and a move to 110 does not.
                    if (Math.abs(this.lastY - motionEvent.getY()) >= 20.0f) {
                        this.lastY = motionEvent.getY();
                    }
                } else {
                    // Reached for every action that is neither down nor move, such as up or
                    // cancel.
                    GestureHandler.this.detector.setIsLongpressEnabled(true);
                    if (action == MotionEvent.ACTION_UP) {
                        long heldMillis = SystemClock.uptimeMillis() - this.downTime;
                        // An up returns false unless a drag happened and at least 200 ms passed
                        // since the second down; e.g. a drag released after 150 ms returns false
                        // and leaves doubleTapDragging set, while one released after 350 ms clears
                        // it and returns true.
                        if (!GestureHandler.this.doubleTapDragging || heldMillis < 200) {
                            return false;
                        }
                    }
                    GestureHandler.this.doubleTapDragging = false;
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            // Every new gesture starts without a double-tap drag.
            GestureHandler.this.doubleTapDragging = false;
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
            if (GestureHandler.this.listener != null) {
                // The distances are passed on as the detector gives them; returning false leaves
                // the event unconsumed.
                GestureHandler.this.listener.onScroll(distanceX, distanceY);
            }
            return false;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            if (GestureHandler.this.maxPointers == 1) {
                if (GestureHandler.this.callback != null) {
                    GestureHandler.this.callback.handleLongPress(motionEvent);
                }
                if (GestureHandler.this.listener != null) {
                    GestureHandler.this.listener.onLongPress(motionEvent.getX(), motionEvent.getY());
                }
            }
        }

        @Override
        public final boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY) {
            if (GestureHandler.this.listener != null) {
                GestureHandler.this.listener.onFling(velocityX, velocityY);
            }
            // Flings are always reported as consumed.
            return true;
        }

        @Override
        public final void onShowPress(MotionEvent motionEvent) {
        }
    }

    /**
     * Only counters are cleared; doubleTapDragging, upReceived and allowTap keep their values.
     */
    public final void reset() {
        this.maxPointers = 0;
        this.pointerCount = 0;
        this.flingCount = 0;
        this.tapCount = 0;
        this.moveCount = 0;
    }

    public final void setCallback(TapHandler tapHandler) {
        this.callback = tapHandler;
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.maxPointers < motionEvent.getPointerCount()) {
            this.maxPointers = motionEvent.getPointerCount();
        }
        // The masked check matches only the first finger going down, which starts a new gesture.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            this.upReceived = false;
            this.allowTap = false;
        }
        // Because the comparison is unmasked, it matches ACTION_POINTER_UP only when it is for
        // pointer index 0.
        if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_UP && motionEvent.getPointerCount() > 0) {
            this.upReceived = true;
        }
        // A second pointer ends drag mode for the rest of the gesture.
        if (this.doubleTapDragging && this.maxPointers >= 2) {
            this.doubleTapDragging = false;
        }
        try {
            int[] screenLocation = {0, 0};
            if (!(this.mapView == null || this.mapView.getView() == null)) {
                this.mapView.getView().getLocationOnScreen(screenLocation);
            }
            if (this.listener != null) {
                // Unmasked compare: only primary-pointer down and up are forwarded here.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.listener.onDown(motionEvent.getX(), motionEvent.getY());
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    this.listener.onUp(motionEvent.getX(), motionEvent.getY());
                }
            }
            // The detector's result is returned, and any exception along the way makes the event
            // count as not handled.
            return this.detector.onTouchEvent(motionEvent);
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public int pointerCount;
    public int flingCount;

    /**
     * The detector gets a main-looper handler, so its own timers, such as long press and tap
     * confirmation, run on the main thread.
     */
    public GestureHandler(MapViewHolder mapViewHolder, Context context) {
        this.doubleTapDragging = false;
        this.maxPointers = 0;
        this.pointerCount = 0;
        this.flingCount = 0;
        this.tapCount = 0;
        this.moveCount = 0;
        this.scrolling = false;
        this.upReceived = false;
        this.allowTap = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.mapView = mapViewHolder;
        GestureCallback gestureCallback = new GestureCallback();
        this.detector = new GestureDetector(this.context, gestureCallback, this.mainHandler);
        this.detector.setOnDoubleTapListener(gestureCallback);
    }
}
