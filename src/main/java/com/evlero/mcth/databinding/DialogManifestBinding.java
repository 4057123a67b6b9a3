/*
 * Implements ViewBinding with a RelativeLayout root held in a public, non-final field that getRoot
 * returns as is.
 */
package com.evlero.mcth.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogManifestBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
