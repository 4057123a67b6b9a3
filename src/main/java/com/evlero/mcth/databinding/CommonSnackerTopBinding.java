/*
 * Implements ViewBinding with a LinearLayout root held in a public, non-final field that getRoot
 * returns as is.
 */
package com.evlero.mcth.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonSnackerTopBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
