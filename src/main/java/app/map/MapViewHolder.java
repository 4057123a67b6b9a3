/*
 * Gives callers the map's View without exposing the holder's type.
 */
package app.map;

import android.view.View;

/**
 * Holds the view a map is drawn in.
 */
public interface MapViewHolder {

    View getView();
}
