/*
 * getRoot returns the public LinearLayout rootView, which this class never assigns, so callers set
 * it before use.
 */
package com.evlero.mcth.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MapBottomMenuBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
