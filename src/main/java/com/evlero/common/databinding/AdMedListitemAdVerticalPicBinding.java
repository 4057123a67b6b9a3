/*
 * Exposes a FrameLayout root through getRoot, which returns null until a caller assigns rootView.
 */
package com.evlero.common.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AdMedListitemAdVerticalPicBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
