/*
 * Implements ViewBinding with a FrameLayout root held in a public, non-final field that getRoot
 * returns as is.
 */
package com.evlero.mcth.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLogOutBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
