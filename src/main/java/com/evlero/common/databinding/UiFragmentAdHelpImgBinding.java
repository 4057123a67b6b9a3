/*
 * Exposes a ScrollView root through getRoot, which returns null until rootView is assigned.
 */
package com.evlero.common.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class UiFragmentAdHelpImgBinding implements ViewBinding {
  public ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
