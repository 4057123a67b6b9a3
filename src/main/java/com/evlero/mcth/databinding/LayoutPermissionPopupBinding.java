/*
 * getRoot returns the public RelativeLayout rootView, which this class never assigns, so callers
 * must set it before use.
 */
package com.evlero.mcth.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPermissionPopupBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
