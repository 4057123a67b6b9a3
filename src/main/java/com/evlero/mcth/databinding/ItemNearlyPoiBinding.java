/*
 * getRoot returns the public FrameLayout rootView, which nothing in this class assigns, so callers
 * must set it first.
 */
package com.evlero.mcth.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemNearlyPoiBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
