/*
 * getRoot returns the public rootView View, which this class never assigns, so callers must set it
 * first.
 */
package com.evlero.mcth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabIndicatorBinding implements ViewBinding {
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
